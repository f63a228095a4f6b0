/*
 * Hands capture to whatever app handles ACTION_VIDEO_CAPTURE and relays the returned content uri
 * to its caller, or RESULT_CANCELED on a cancel or an answer without data.
 */
package com.lordefen.imcomponent.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Records a video for the chat with the device's camera app (the recorder is the device's) and
 * answers with the recorded video's "uri", as VideoGridFragment reads it.
 */
class RecorderVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the capture started earlier still answers here, so it is not launched
        // a second time.
        if (savedInstanceState != null) return
        val capture = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // No app handles the capture intent: a toast tells the user and the screen closes without
        // a result.
        if (capture.resolveActivity(packageManager) == null) {
            Toast.makeText(this, app.R.string.im_text_temporary_does_not_support, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        @Suppress("DEPRECATION")
        startActivityForResult(capture, REQUEST_CAPTURE)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored and leave the screen open.
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == Activity.RESULT_OK && data?.data != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("uri", data.data))
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }
    }

    companion object {
        const val REQUEST_CAPTURE = 1
    }
}
