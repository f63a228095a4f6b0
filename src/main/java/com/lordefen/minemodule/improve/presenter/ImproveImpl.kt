/*
 * Saves a profile on the IO dispatcher and reports a code and a message back on the main thread.
 * detachView clears the view, so a reply arriving after detachment is dropped.
 */
package com.lordefen.minemodule.improve.presenter

import app.mine.improve.ImproveContract
import app.repository.IMRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Saves the completed profile (`completeUserInfo`) and hands the reply's code and msg back. */
class ImproveImpl(private var view: ImproveContract.ImproveView?) : ImproveContract.ImprovePresenter {

    override fun detachView() {
        view = null
    }

    override fun updateUserInfo(nick: String, gender: Int, serverId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // A thrown exception, such as a failed request, yields code "0" with a fixed retry
            // message. A missing code also becomes "0", and a missing msg becomes an empty string.
            val (code, msg) = try {
                val result = withContext(Dispatchers.IO) { IMRepository.completeUserInfo(nick, serverId, gender) }
                (result.code ?: "0") to (result.result?.msg ?: "")
            } catch (e: Exception) {
                "0" to "网络在开小差，请稍候重试！"
            }
            view?.getResult(code, msg)
        }
    }
}
