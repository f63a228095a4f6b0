/* Stand-in for the SVGA player's drawable (no vector renderer here): draws the dynamic images it
   was given, else nothing. */
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Draws each dynamic bitmap unscaled at the canvas origin and ignores its key, whereas the library
 * renders the clip's frames and places each image by its key.
 */
public class SVGADrawable extends Drawable {
    final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    @Override
    public void draw(Canvas canvas) {
        for (Bitmap bitmap : dynamicItem.images.values()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
