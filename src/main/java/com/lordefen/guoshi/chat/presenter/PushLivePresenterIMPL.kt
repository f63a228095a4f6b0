/*
 * Pages through LiveApi.PUSH_LIVE_LIST by POSTing the next page number through ApiClient and
 * appending each page's rooms to one shared list. Results reach IPushLiveView on the main thread.
 * getLiveList resets the counter and list before loading, loadMoreLive fetches the next page on
 * top, and getCheckList copies out the rooms whose checked flag is set. Both paths share load,
 * which advances the page only after a successful reply, so a failed page is requested again next
 * time.
 */
package com.lordefen.guoshi.chat.presenter

import android.os.Handler
import android.os.Looper
import app.chat.video.IPushLiveView
import app.config3.LiveApi
import app.net.ApiClient
import com.alibaba.fastjson.JSON
import com.lordefen.imcomponent.bean.DataBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Reads LiveApi.PUSH_LIVE_LIST into one list that the screen's adapter shows (ticks live on the rooms). */
class PushLivePresenterIMPL(private val view: IPushLiveView) : PushLivePresenter {
    /**
     * The same list instance goes to onGetLiveSuccess, so the view sees later pages appended to
     * it.
     */
    private val lives = ArrayList<DataBean>()
    private var page = 1

    override fun getLiveList() {
        page = 1
        lives.clear()
        load { error, more -> if (error != null) view.onGetLiveFailed(error) else view.onGetLiveSuccess(lives, more) }
    }

    override fun loadMoreLive() {
        load { error, more -> if (error != null) view.onLoadMoreFailed() else view.onLoadMoreSuccess(more) }
    }

    override fun getCheckList(): ArrayList<DataBean> = ArrayList(lives.filter { it.isChecked })

    private fun load(done: (String?, Boolean) -> Unit) {
        // Replies are posted through this handler so list changes and view calls happen on the
        // main thread.
        val main = Handler(Looper.getMainLooper())
        ApiClient.getInstance().generatePostRequest(LiveApi.PUSH_LIVE_LIST, 1, hashMapOf<String, Any>("page" to page), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { done("网络在开小差，请稍候重试！", false) }
            }

            override fun onResponse(call: Call, response: Response) {
                // An unreadable body or non-JSON text gives a null reply, which is handled below
                // like a failed code.
                val reply = try { JSON.parseObject(response.body()?.string() ?: "{}") } catch (e: Exception) { null }
                val result = reply?.getJSONObject("result")
                main.post {
                    // Success needs code "1" and a result object. Otherwise the result's msg is
                    // reported, or the fixed network message when there is none.
                    if (reply?.getString("code") != "1" || result == null) {
                        done(result?.getString("msg") ?: "网络在开小差，请稍候重试！", false)
                    } else {
                        page++
                        lives.addAll(JSON.parseArray(result.getString("data") ?: "[]", DataBean::class.java))
                        // A more_data of 1 tells the view another page exists; any other value or
                        // a missing key ends paging.
                        done(null, result.getIntValue("more_data") == 1)
                    }
                }
            }
        })
    }
}
