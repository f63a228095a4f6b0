/*
 * Stacks a ViewfinderView over a SurfaceView and opens the camera once both camera permission and
 * a live surface exist. It feeds each preview frame's luminance to one MultiFormatReader and
 * finishes with RESULT_OK at the first successful decode. The reader's hints send result points to
 * the viewfinder. Permission can arrive after the surface exists, so the grant callback opens the
 * camera itself, while a denial finishes the activity.
 */
package com.lordefen.qrmodule.qrcode

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.qr.QrTab
import app.qrcode.ViewfinderResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.lordefen.qrmodule.qrcode.view.ViewfinderView

/**
 * QR scan: decodes the camera's preview frames with ZXing; the first code read is returned as the
 * result's "result" extra.
 */
@Route(path = "/qr/scan")
class ScanActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {
    private lateinit var preview: SurfaceView
    private lateinit var reader: MultiFormatReader
    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preview = SurfaceView(this)
        val viewfinder = ViewfinderView(this)
        reader = MultiFormatReader().apply {
            // NEED_RESULT_POINT_CALLBACK makes ZXing report the points it finds while decoding to
            // this callback.
            setHints(mapOf(DecodeHintType.NEED_RESULT_POINT_CALLBACK to ViewfinderResultCallback(viewfinder)))
        }
        setContentView(FrameLayout(this).apply { addView(preview); addView(viewfinder) })
        preview.holder.addCallback(this)
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Without permission no camera is opened here. onRequestPermissionsResult calls this
        // method again once access is granted and the surface is valid.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        camera = Camera.open()?.apply {
            setPreviewDisplay(holder)
            setPreviewCallback(this@ScanActivity)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The preview callback is cleared before stopping and releasing, so onPreviewFrame is no
        // longer fed by a released camera.
        camera?.apply { setPreviewCallback(null); stopPreview(); release() }
        camera = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant with a valid surface opens the camera at once. A grant before the surface exists
        // leaves the opening to surfaceCreated.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED && preview.holder.surface.isValid) {
            surfaceCreated(preview.holder)
        } else if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            finish()
        }
    }

    override fun onPreviewFrame(data: ByteArray, cam: Camera) {
        val size = cam.parameters.previewSize
        // The crop spans the whole frame (0, 0, width, height), and only the first width × height
        // bytes, the luminance plane of the preview data, are read.
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // A frame without a readable code simply returns and waits for the next frame; the
            // finally block still runs.
            return
        } finally {
            // decodeWithState keeps state between calls, so resetting after every frame starts
            // each decode fresh.
            reader.reset()
        }
        QrTab.instance.i("scan", text)
        setResult(RESULT_OK, Intent().putExtra("result", text))
        finish()
    }
}
