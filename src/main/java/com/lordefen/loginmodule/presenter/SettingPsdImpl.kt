/*
 * Presenter that posts a password reset request and reports the outcome to its view as a code and
 * message pair. The view is held until detachView nulls it, after which results are dropped.
 */
package com.lordefen.loginmodule.presenter

import app.common.parseJSON
import app.log.Logger
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.loginmodule.contract.SettingPwdContract
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class SettingPsdImpl(
	private var iSetPsdView: SettingPwdContract.SettingPwdView?
) : SettingPwdContract.SettingPwdPresenter {

	override fun detachView() {
		this.iSetPsdView = null
	}

	override fun resetPassword(token: String, password: String, confirm: String) {
		val params = HashMap<String, Any>()
		params["token"] = token
		params["pwd"] = password
		params["pwd_repeat"] = confirm

		ApiClient.instance.generatePostRequest(
			"https://core.example/apiCenter/resetPassword",
			0,
			params,
			object : Callback {

				override fun onFailure(call: Call, e: IOException) {
					Logger.e("重置密码失败", e.toString())
					// "-1" is the code reported when the request fails before any response
					// arrives or the response cannot be parsed.
					iSetPsdView?.onSettingPwdResult("-1", e.toString())
				}

				@Throws(IOException::class)
				override fun onResponse(call: Call, response: Response) {
					val resultModel = try {
						// A null body, unparsable JSON, or a result of another type all become
						// null here and are reported with code "-1".
						response.body().let { it?.string().parseJSON(NormalResult::class.java) } as? NormalResult
					} catch (e: Exception) {
						Logger.e("重置密码失败", e.toString())
						null
					}
					if (resultModel == null) {
						// Uses the HTTP status message, since there is no parsed result message.
						iSetPsdView?.onSettingPwdResult("-1", response.message())
						return
					}
					// Passes the server's own code and message straight through.
					iSetPsdView?.onSettingPwdResult(resultModel.code, resultModel.result.msg)
				}
			}
		)
	}

}
