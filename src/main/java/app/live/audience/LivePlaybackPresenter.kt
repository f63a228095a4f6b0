package app.live.audience

import android.os.Handler
import android.os.Looper
import app.config3.LiveApi
import app.live.LiveTab
import app.liveroom.ui.LivePlayerView
import app.net.ApiClient
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.lordefen.livemodule.livebean.LiveInfo
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Presenter of a finished live's playback: the recorded file, the store card, follow. */
class LivePlaybackPresenter(private val view: LivePlayerView) {

    var liveInfo: LiveInfo = LiveInfo()

    fun initLiveInfo(data: String?) {
        try {
            liveInfo = JSON.parseObject(data, LiveInfo::class.java) ?: return
        } catch (e: JSONException) {
            LiveTab.instance.e("回放信息解析出错", e.toString())
            return
        }
        view.play(PLAYBACK_APP_ID, liveInfo.filedId ?: "", liveInfo.share?.title ?: "")
    }

    /** Follows the room's store, as the live room does. */
    fun focusMaster() {
        val storeId = liveInfo.store_id
        if (storeId.isNullOrEmpty()) return
        val params = HashMap<String, Any>()
        params["type"] = "store"
        params["store_id"] = storeId
        ApiClient.getInstance().generatePostRequest(LiveApi.SET_FAVOURITE, 1, params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Handler(Looper.getMainLooper()).post { view.toast("关注失败") }
            }

            override fun onResponse(call: Call, response: Response) {
                LiveTab.instance.i("关注结果", response.body()?.string() ?: "")
                Handler(Looper.getMainLooper()).post { view.hideFocusBtn() }
            }
        })
    }

    companion object {
        /** The video service's app id for recorded lives; none is set up for this build. */
        const val PLAYBACK_APP_ID = 0
    }
}
