package com.lordefen.imcomponent.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter index at the side of the contacts list: touching a letter reports it to
 * [onLetterTouched] so the list can jump to that section.
 */
class ContactIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var letters: List<String> = ('A'..'Z').map { it.toString() } + "#"
        set(value) { field = value; invalidate() }
    var onLetterTouched: ((String) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 11 * resources.displayMetrics.scaledDensity
        color = 0xFF666666.toInt()
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, s -> canvas.drawText(s, width / 2f, cell * i + cell * 0.75f, paint) }
    }

    /** The letter under [y] (view coordinates), or null when the view is empty. */
    fun letterAt(y: Float): String? {
        if (letters.isEmpty() || height == 0) return null
        val i = (y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        return letters[i]
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> letterAt(event.y)?.let { onLetterTouched?.invoke(it) }
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
