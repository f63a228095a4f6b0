package com.lordefen.imcomponent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.R
import app.binding.VoiceRecorderBinding

/**
 * The tips shown over the chat while a voice message is recorded (voice_recorder): a microphone
 * whose level follows the sound, or a cancel sign while the finger is slid up.
 */
class RecorderTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: VoiceRecorderBinding =
        VoiceRecorderBinding.bind(LayoutInflater.from(context).inflate(R.layout.voice_recorder, this, true).let { getChildAt(0) })

    /** The last level given to [setSoundLevel], 0..9. */
    var soundLevel = 0
        private set

    fun showRecordView() {
        binding.micImage.visibility = View.VISIBLE
        binding.micImageCancel.visibility = View.GONE
        binding.recordingHint.setText(R.string.im_text_slide_up_to_cancel)
    }

    fun showCancelView() {
        binding.micImage.visibility = View.GONE
        binding.micImageCancel.visibility = View.VISIBLE
        binding.recordingHint.setText(R.string.im_text_release_to_cancel)
    }

    fun setSoundLevel(level: Int) {
        soundLevel = level.coerceIn(0, 9)
        // the microphone image grows with the level
        binding.micImage.imageAlpha = 80 + soundLevel * 19
    }
}
