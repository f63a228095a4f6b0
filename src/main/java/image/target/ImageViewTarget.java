package image.target;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * A {@link image.target.ViewTarget} that displays resources in an {@link ImageView}, sized to the
 * view's layout params when both width and height are set.
 *
 * @param <T> The  type of resource that will be displayed in the {@link ImageView} wrapped by this
 *            target.
 */
public abstract class ImageViewTarget<T> extends ViewTarget<T> {

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void setResource(@Nullable T resource) {
        // Both constructors take an ImageView, so this cast relies on view being the one passed to
        // super.
        ImageView imageView = (ImageView) view;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Drawable drawable = toDrawable(resource);
        if (layoutParams != null) {
            // Only explicit pixel sizes qualify. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
            // negative, so those layouts display the drawable unwrapped.
            if (layoutParams.width > 0 && layoutParams.height > 0) {
                // The layout's own numbers are passed on. For example, params of 200 by 100 give a
                // SizedDrawable built with 200 and 100.
                drawable = new SizedDrawable(drawable,
                        layoutParams.width, layoutParams.height);
            }
        }
        imageView.setImageDrawable(drawable);
    }

    @Deprecated
    public ImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    /**
     * Returns the drawable to display in the {@link ImageView}.
     *
     * @param resource The new resource to convert to an {@link Drawable}.
     */
    public abstract Drawable toDrawable(T resource);

}
