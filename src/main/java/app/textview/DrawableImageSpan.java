/*
 * Inline span that places one drawable in a text line, centred vertically on the font. getSize
 * reserves the width and, when given line metrics, rewrites them so the line is tall enough; draw
 * then shifts the canvas to the computed spot, draws and restores. Both methods read the
 * drawable's bounds, so these must be set before layout.
 */
package app.textview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableImageSpan extends DynamicDrawableSpan {

    public final Drawable drawable;

    public DrawableImageSpan(@NonNull Drawable drawable) {
        super(ALIGN_BOTTOM);
        this.drawable = drawable;
    }

    //获取当前的图片资源
    @Override
    public @NonNull Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * 根据drawable的高度和字体的高度设置行的FontMetrics，返回drawable的宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, @Nullable CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Rect drawableBounds = this.drawable.getBounds();
        // fm is null when only the width is asked for; the line metrics then stay as they are.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            //计算出字体的高度
            int fontHeight = fmPaint.bottom - fmPaint.top;
            //drawable高度的一半
            int halfDrawableHeight = (drawableBounds.bottom - drawableBounds.top) / 2;
            int quarterFontHeight = fontHeight / 4;
            // Drawable 40 high, font 20: ascent -(20+5) = -25, descent 20-5 = 15, so the line
            // spans the drawable's 40 pixels.
            int descent = halfDrawableHeight - quarterFontHeight;
            fm.ascent = -(halfDrawableHeight + quarterFontHeight);
            fm.top = fm.ascent;
            fm.bottom = descent;
            fm.descent = descent;
        }
        return drawableBounds.right;
    }


    /**
     * 绘制drawable，使其在文字行内垂直居中
     * @param canvas Canvas
     * @param text CharSequence
     * @param start Int
     * @param end Int
     * @param x Float
     * @param top Int
     * @param y Int
     * @param bottom Int
     * @param paint Paint
     */
    @Override
    public void draw(@NonNull Canvas canvas, @Nullable CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        //计算绘制的纵向偏移量，让drawable的中心对齐文字的中心
        Drawable drawable = this.drawable;
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int halfDrawableHeight = drawable.getBounds().bottom / 2;
        // Middle of the ascent-descent band around baseline y, less half the bounds' bottom: y
        // 100, ascent -20, descent 5, half 10 gives 185/2-10 = 82.
        int offsetY = (y  + y  + fmPaint.descent + fmPaint.ascent)/ 2 - halfDrawableHeight;
        //移动Canvas为这个drawable对象设置绘制的位置
        canvas.save();
        canvas.translate(x, offsetY);
        this.drawable.draw(canvas);
        // Restoring undoes the translation for whatever the canvas draws next.
        canvas.restore();
    }

}
