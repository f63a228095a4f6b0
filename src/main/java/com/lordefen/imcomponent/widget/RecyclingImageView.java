/*
 * ImageView that tells RecyclableDrawable images when they start and stop being shown, so their
 * owner can tell which ones are still on screen. Each setImageDrawable marks the new drawable as
 * displayed and the previous one as not displayed. Detaching from the window clears the image, so
 * the last drawable is released as well.
 */
package com.lordefen.imcomponent.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import imagecache.RecyclableDrawable;

public class RecyclingImageView extends ImageView {
    public RecyclingImageView(Context context) {
        super(context);
    }

    public RecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null goes through the override below, so the current drawable is marked as no
        // longer displayed.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    @Override public void setImageDrawable(Drawable drawable) {
        Drawable previousDrawable = getDrawable();
        super.setImageDrawable(drawable);
        setDrawableDisplayed(drawable, true);
        setDrawableDisplayed(previousDrawable, false);
    }
    /**
     * Recurses into every layer of a LayerDrawable. Any other kind of drawable is left alone.
     */
    private static void setDrawableDisplayed(Drawable drawable, boolean isDisplayed) {
        if (drawable instanceof RecyclableDrawable) {
            ((RecyclableDrawable) drawable).setIsDisplayed(isDisplayed);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable parent = (LayerDrawable) drawable;
            int layerCount = parent.getNumberOfLayers();
            for (int layer = 0; layer < layerCount; layer++) {
                setDrawableDisplayed(parent.getDrawable(layer), isDisplayed);
            }
        }
    }
}
