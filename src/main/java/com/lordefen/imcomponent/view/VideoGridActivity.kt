package com.lordefen.imcomponent.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.VideoGridLayoutBinding
import app.chat.video.VideoGridFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The video picker (chat menu "video", web pages): hosts [VideoGridFragment], which lists the
 * device's videos and a record cell, and answers with extras "path" and "dur".
 */
@Route(path = "/im/chooseVideo")
class VideoGridActivity : AppCompatActivity() {
    lateinit var binding: VideoGridLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoGridLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportFragmentManager.findFragmentByTag(VideoGridFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.videoCenter.id, VideoGridFragment(), VideoGridFragment.TAG)
                .commit()
        }
    }
}
