package video

import com.shuyu.gsyvideoplayer.GSYVideoManager

/** The app's handle on the video player library's manager. */
object VideoPlayerManager {
    @JvmStatic
    fun releaseAllVideos() = GSYVideoManager.releaseAllVideos()
}
