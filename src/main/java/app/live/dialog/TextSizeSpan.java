/*
 * Redraws a run of text at a fixed pixel size, so a single sign can differ in size from the rest
 * of its line. getSize and draw both build their paint through createTextPaint, so the measured
 * width matches the drawn text.
 */
package app.live.dialog;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class TextSizeSpan extends ReplacementSpan {
    public int size;

    public TextSizeSpan(int size) {
        this.size = size;
    }

    // Draws the text at its own size, vertically centred within the line.
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence charSequence = text.subSequence(start, end);
        Paint textPaint = this.createTextPaint(paint);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        // Gap between the text's own centre (the baseline plus the mean of ascent and descent) and
        // the line's centre (the mean of top and bottom); subtracting it from y centres the
        // glyphs.
        int paintY = (y + metrics.descent + y + metrics.ascent) / 2 - (bottom + top) / 2;
        canvas.drawText(charSequence.toString(), x, y - paintY, textPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt metrics) {
        CharSequence charSequence = text.subSequence(start, end);
        Paint textPaint = this.createTextPaint(paint);
        return (int)textPaint.measureText(charSequence.toString());
    }

    private TextPaint createTextPaint(Paint paint) {
        // Copies the caller's paint, so colour and typeface carry over while the shared paint
        // keeps its size.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize((float)this.size);
        return textPaint;
    }
}
