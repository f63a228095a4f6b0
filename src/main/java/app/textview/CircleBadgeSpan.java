/*
 * Text span that paints a filled circle behind its characters, then the characters over it, while
 * reserving only the text's measured width in the line. Both getSize and draw measure with the
 * paint they are given, so the circle centres on the same width that was reserved.
 */
package app.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class CircleBadgeSpan extends ReplacementSpan {

    /**
     * Static, so changing it affects every badge drawn afterwards.
     */
    public static int circleRadius = 18;

    public int backgroundColor = 0;
    public int textColor = 0;

    private float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    public CircleBadgeSpan(Context context) {
        // The public colour fields can still be reassigned after construction.
        backgroundColor = Color.rgb(204, 145, 21);
        textColor = Color.BLACK;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Text bounds
        RectF rect = new RectF(x, top, x + measureTextWidth(paint, text, start, end), bottom);

        // Circle behind the text
        paint.setColor(backgroundColor);
        // Centred on the text horizontally; vertically at the middle of the line plus 2, so top 0
        // and bottom 60 gives 32.
        canvas.drawCircle((int) (rect.left + (rect.right - rect.left) / 2), rect.top + ((rect.bottom - rect.top) / 2) + 2, circleRadius, paint);

        // Text in Badge
        paint.setColor(textColor);
        // Text is drawn last so the circle does not cover it.
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }
}
