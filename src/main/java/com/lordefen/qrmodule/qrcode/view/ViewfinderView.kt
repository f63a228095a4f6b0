package com.lordefen.qrmodule.qrcode.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/** The scan frame drawn over the camera preview: a square in the middle where the code goes. */
class ViewfinderView(context: Context) : View(context) {
    private val paint = Paint().apply { color = Color.GREEN; style = Paint.Style.STROKE; strokeWidth = 4f }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height) * 2 / 3f
        canvas.drawRect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2, paint)
    }
}
