package app.util

import android.media.MediaPlayer
import android.media.MediaRecorder
import com.lordefen.commonsdk.CommonApplication
import java.io.File

/** Voice messages: records AMR files into the cache, reports the input level, plays a file back. */
class MBCRecorder {
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var startedAt = 0L

    /** The input level since the last read, or -1 when not recording. */
    val amplitude: Int
        get() = try {
            recorder?.maxAmplitude ?: -1
        } catch (e: IllegalStateException) {
            -1
        }

    /** Starts recording; returns the file being written. */
    fun startRecord(): String {
        releaseRecorder()
        val dir = File(CommonApplication.context.cacheDir, "voice").apply { mkdirs() }
        val file = File(dir, "record_${System.currentTimeMillis()}.amr")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            r.release()
            throw e
        }
        recorder = r
        startedAt = System.currentTimeMillis()
        return file.absolutePath
    }

    /** Stops recording; the length in seconds, or -1 when nothing usable was recorded (under a second or a failure). */
    fun stopRecord(): Long {
        val r = recorder ?: return -1L
        val duration = System.currentTimeMillis() - startedAt
        val ok = try {
            r.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        releaseRecorder()
        return if (ok && duration >= 1000) duration / 1000 else -1L
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    fun playRecord(path: String, onComplete: MediaPlayer.OnCompletionListener) {
        stopPlay()
        val p = MediaPlayer()
        try {
            p.setDataSource(path)
            p.setOnCompletionListener {
                onComplete.onCompletion(it)
                stopPlay()
            }
            p.prepare()
            p.start()
        } catch (e: Exception) {
            p.release()
            throw e
        }
        player = p
    }

    fun stopPlay() {
        player?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        player = null
    }

    fun releaseRecord() {
        releaseRecorder()
        stopPlay()
    }

    private fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }
}
