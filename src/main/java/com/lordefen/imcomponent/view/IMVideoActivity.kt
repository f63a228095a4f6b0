/*
 * Plays a single video whose location arrives in the EXTRA_VIDEO_URI extra. onCreate runs
 * setContentView, initView and initData in that order, because initData uses the player that
 * initView looks up. The lifecycle callbacks then forward pause and resume to the player and hand
 * teardown to VideoPlayerManager.
 */
package com.lordefen.imcomponent.view

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import base.R

import video.VideoPlayerManager

/**
 * 视频播放页面
 */

class IMVideoActivity : AppCompatActivity() {

    private lateinit var mVideoPlayer: StandardGSYVideoPlayer

    fun initData() {
        val uri = intent.getStringExtra(EXTRA_VIDEO_URI)
        // A missing or empty extra shows a toast and returns without setting up the player,
        // leaving the screen open.
        if (uri == null || uri.isEmpty()) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show()
            return
        }
        var u=uri
        if (!uri.contains("http")) {
            u = "file://" + uri
        }
        mVideoPlayer.setUp(u, false, "测试视频")
        mVideoPlayer.titleTextView.visibility = View.GONE
        mVideoPlayer.startPlayLogic()

    }

    fun initLayoutID(): Int {
        return R.layout.activity_imvideo
    }

    fun initView() {
        mVideoPlayer = findViewById(R.id.video_player)

        val back = mVideoPlayer.findViewById<View>(R.id.back)
        back.setOnClickListener { finish() }

        val fullscreenButton = mVideoPlayer.findViewById<View>(R.id.fullscreen)
        fullscreenButton.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Detaches the player's callback before the default back handling runs.
        mVideoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initLayoutID())
        initView()
        initData()

    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayer.onVideoResume()
    }

    companion object {

        const val EXTRA_VIDEO_URI = "video_uri"

        const val EXTRA_VIDEO_SNAPSHOT = "video_snapshot"
    }
}
