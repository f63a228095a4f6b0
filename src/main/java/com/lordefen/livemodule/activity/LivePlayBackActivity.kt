/*
 * Plays back a recorded live session in SuperPlayerView and shows the anchor's room details around
 * it. onCreate first finds the views. It then uses reflection to swap parts of the player's
 * private small controller, and only after that builds LivePlaybackPresenter from the "data"
 * intent extra and fills the labels from its liveInfo. The presenter calls back through
 * LivePlayerView to start playback, hide the follow button or show a toast. Lifecycle callbacks
 * pass pause, resume and reset on to the player view.
 */
package com.lordefen.livemodule.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig
import com.tencent.liteav.demo.play.SuperPlayerModel
import com.tencent.liteav.demo.play.SuperPlayerView
import com.tencent.liteav.demo.play.controller.TCVodControllerBase
import com.tencent.liteav.demo.play.controller.TCVodControllerSmall
import com.tencent.liteav.demo.play.view.TCVideoQulity
import app.live.audience.LivePlaybackPresenter
import app.live.dialog.UserInfoDialog
import app.liveroom.ui.LivePlayerView
import log.LiveLog
import livemodule.R

@Route(path = "/live/playback")
class LivePlayBackActivity : AppCompatActivity(), LivePlayerView {

    /**
     * Created in initData. The click listeners set in initView only read it when clicked, so they
     * rely on initData having run in onCreate.
     */
    private lateinit var mPresenter: LivePlaybackPresenter

    private lateinit var mSuperPlayerView: SuperPlayerView
    private lateinit var mTvFocus: TextView
    private lateinit var mAnchorContainer: RelativeLayout
    private lateinit var mTvRoomCount: TextView
    private lateinit var mTvRoomNum: TextView
    private lateinit var mTvShopName: TextView
    private fun initView() {
        mSuperPlayerView = findViewById(R.id.live_play_back_view)
        mAnchorContainer = findViewById(R.id.live_avatar_container)
        mTvRoomCount = findViewById(R.id.live_room_count)
        mTvRoomNum = findViewById(R.id.live_room_num)
        mTvShopName = findViewById(R.id.live_shop_name)
        mTvFocus = findViewById(R.id.live_tv_focus)

        // The small controller is a private field of SuperPlayerView, so it is read by reflection
        // to hide its fullscreen icon. INVISIBLE keeps the icon's space in the layout.
        val declaredField = mSuperPlayerView.javaClass.getDeclaredField("mVodControllerSmall")
        declaredField.isAccessible = true
        val mVodControllerSmall = declaredField.get(mSuperPlayerView) as TCVodControllerSmall
        val viewById = mVodControllerSmall.findViewById<View>(R.id.iv_fullscreen)
        viewById.visibility = View.INVISIBLE

        // 显示控制区域
        mVodControllerSmall.show()

        // 点击 [返回] 按钮就会回调  onQuit() 方法，可以在这里finish
        mSuperPlayerView.setPlayerViewCallback(object : SuperPlayerView.PlayerViewCallback {
            // Closes the activity when the player's back button is pressed, whatever play mode is
            // reported.
            override fun onQuit(playMode: Int) {
                finish()
            }

            override fun hideViews() {}
            override fun showViews() {}
        })

        mTvFocus.setOnClickListener {
            mPresenter.focusMaster()
        }

        // Opens the anchor's profile dialog with the anchor and url from the current liveInfo.
        mAnchorContainer.setOnClickListener {
            UserInfoDialog(this).showDialog(mPresenter.liveInfo.anchor, true, mPresenter.liveInfo.url)
        }
    }

    /**
     * Replaces three pieces of the small controller's private state by reflection, in this order:
     * its VodController, its hide runnable and the double-tap listener of its gesture detector.
     * All steps share one try, so a failure at any step keeps the earlier replacements and skips
     * the later ones.
     */
    private fun hookVodController() {
        try {
            val clazz: Class<*> = mSuperPlayerView::class.java
            var declaredField = clazz.getDeclaredField("mVodControllerSmall")
            declaredField.isAccessible = true
            val mVodControllerSmall = declaredField[mSuperPlayerView] as TCVodControllerSmall
            // 修改VodController
            declaredField = clazz.getDeclaredField("mVodController")
            declaredField.isAccessible = true
            val mVodController = declaredField[mSuperPlayerView] as TCVodControllerBase.VodController
            // The wrapper keeps the original controller for delegation, so playback calls still
            // reach the player.
            mVodControllerSmall.setVodController(
                HookedVodController(
                    mVodController, mVodControllerSmall
                )
            )

            // 修改mHideViewRunnable
            val mVodControllerSmallClass: Class<*> = mVodControllerSmall::class.java
            // mHideViewRunnable and mGestureDetector are declared on the parent class, and
            // getDeclaredField does not search superclasses, so the lookup is done on superclass.
            val superclass = mVodControllerSmallClass.superclass
            declaredField = superclass?.getDeclaredField("mHideViewRunnable")
            declaredField?.isAccessible = true
            val hideViewRunnable1 = Class.forName(declaredField?.type?.name ?: "")
            val declaredConstructor = hideViewRunnable1.getConstructor(
                TCVodControllerBase::class.java
            )
            declaredConstructor.isAccessible = true
            // Builds a new object of the field's declared runnable type through its constructor
            // that takes a TCVodControllerBase, passing null as that argument. The new object
            // replaces the stored runnable.
            val declaredConstructorObject = declaredConstructor.newInstance(null as Any?)
            declaredField?.set(mVodControllerSmall, declaredConstructorObject)

            // 修改GestureDetector.SimpleOnGestureListener
            declaredField = superclass?.getDeclaredField("mGestureDetector")
            declaredField?.isAccessible = true
            val mGestureDetector = declaredField?.get(mVodControllerSmall)
            val mVodControllerSmallClass2: Class<*>? = mGestureDetector?.javaClass
            // mDoubleTapListener is looked up on the detector's runtime class.
            declaredField = mVodControllerSmallClass2?.getDeclaredField("mDoubleTapListener")
            declaredField?.isAccessible = true
            // If the stored listener is not a SimpleOnGestureListener, the cast throws and the
            // catch below receives it.
            val oldDoubleTapListener =
                declaredField?.get(mGestureDetector) as GestureDetector.SimpleOnGestureListener
            declaredField?.set(mGestureDetector, HookedSimpleOnGestureListener(oldDoubleTapListener))
        } catch (e: Exception) {
            // Reflection errors are only logged. The activity keeps running with the player's
            // default behaviour for any hook not yet applied.
            LiveLog.e("反射mDoubleTapListener失败", e.toString())
        }
    }

    /**
     * Wraps the detector's original double-tap listener so double taps still reach it while single
     * taps are cut off.
     */
    class HookedSimpleOnGestureListener(var listener: GestureDetector.SimpleOnGestureListener) :
        GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return listener.onDoubleTap(e)
        }

        /**
         * Returning true without calling the wrapped listener consumes every confirmed single tap,
         * so whatever the original listener did on a single tap no longer happens.
         */
        override fun onSingleTapConfirmed(e: MotionEvent)
                = true
    }

    /**
     * Passes each VodController call to the original controller, with two exceptions: onReplay
     * also blanks the title, and onRequestPlayMode does nothing.
     */
    class HookedVodController(
        var controller: TCVodControllerBase.VodController,
        var mVodControllerSmall: TCVodControllerSmall
    ) : TCVodControllerBase.VodController {

        override fun getCurrentPlaybackTime(): Float {
            return controller.currentPlaybackTime
        }

        override fun getDuration(): Float {
            return controller.duration
        }

        override fun isPlaying(): Boolean {
            return controller.isPlaying
        }

        override fun onBackPress(currentMode: Int) {
            return controller.onBackPress(currentMode)
        }

        override fun onDanmuku(danmuku: Boolean) {
            return controller.onDanmuku(danmuku)
        }

        override fun onFloatUpdate(mode: Int, currentMode: Int) {
            return controller.onFloatUpdate(mode, currentMode)
        }

        override fun onHWAcceleration(isAccelerate: Boolean) {
            return controller.onHWAcceleration(isAccelerate)
        }

        override fun onMirrorChange(isMirror: Boolean) {
            return controller.onMirrorChange(isMirror)
        }

        override fun onQualitySelect(quality: TCVideoQulity?) {
            return controller.onQualitySelect(quality)
        }

        /**
         * Replay goes through the original controller first. The title is then set to a single
         * space, the same blank title that play uses.
         */
        override fun onReplay() {
            controller.onReplay()
            mVodControllerSmall.updateTitle(" ")
        }

        override fun onSnapshot() {
            return controller.onSnapshot()
        }

        override fun onSpeedChange(speedLevel: Float) {
            return controller.onSpeedChange(speedLevel)
        }

        /**
         * Play-mode change requests are dropped, so the player stays in its current mode. The
         * fullscreen icon is also hidden in initView.
         */
        override fun onRequestPlayMode(requestPlayMode: Int) {
        }

        override fun pause() {
            return controller.pause()
        }

        override fun resume() {
            return controller.resume()
        }

        override fun resumeLive() {
            return controller.resumeLive()
        }

        override fun seekTo(position: Int) {
            return controller.seekTo(position)
        }
    }

    private fun initData() {
        // The presenter parses this extra. A missing extra gives null, which is passed on as is.
        val liveInfo = intent.getStringExtra("data")
        mPresenter = LivePlaybackPresenter(this)
        mPresenter.initLiveInfo(liveInfo)
        // An isFavorite of 1 hides the follow button; any other value shows it.
        mTvFocus.visibility = if (mPresenter.liveInfo.isFavorite == 1) View.GONE else View.VISIBLE
        // The displayed room number is offset by 10000, so a roomNum of 25 shows as 10025.
        mTvRoomNum.text = (mPresenter.liveInfo.roomNum.toInt() + 10000).toString()
        mTvRoomCount.text = mPresenter.liveInfo.audiNum
        mTvShopName.text = mPresenter.liveInfo.anchor.name
    }

    override fun hideFocusBtn() {
        mTvFocus.visibility = View.GONE
    }

    /**
     * initView must run first because hookVodController and initData both use the views it
     * assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_play_back)
        initView()
        hookVodController()

        initData()
        val config = SuperPlayerGlobalConfig.getInstance()
        config.renderMode = 1
        // Turns off the floating-window mode in the shared player config.
        config.enableFloatWindow = false
    }

    override fun onPause() {
        // Pauses the player before the activity's own onPause runs.
        mSuperPlayerView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mSuperPlayerView.onResume()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Resets the player before the activity is torn down, so playback does not continue after
        // the screen is gone.
        mSuperPlayerView.resetPlayer()
        super.onDestroy()
    }

    /**
     * Builds the model from appid and fileId only. The title argument is not used, and a single
     * space is set instead.
     */
    override fun play(appid: Int, fileId: String, title: String) {
        val superPlayerModel = SuperPlayerModel()
        superPlayerModel.appid = appid
        superPlayerModel.fileid = fileId
        superPlayerModel.title = " "
        // play with model
        mSuperPlayerView.playWithMode(superPlayerModel)
    }

    override fun toast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}
