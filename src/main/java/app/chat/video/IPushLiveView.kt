package app.chat.video

import com.lordefen.imcomponent.bean.DataBean

/** The live list screen that PushLivePresenter fills. */
interface IPushLiveView {
    fun onGetLiveSuccess(liveInfo: List<@JvmWildcard DataBean>?, moreData: Boolean)
    fun onGetLiveFailed(msg: String)
    fun onLoadMoreSuccess(hasMoreData: Boolean)
    fun onLoadMoreFailed()
}
