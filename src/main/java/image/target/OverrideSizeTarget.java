/*
 * Supplies a fixed size instead of measuring a view: getSize hands the width and height given at
 * construction straight to the callback, or throws when they are invalid. Subclasses supply the
 * rest of the target's behaviour.
 */
package image.target;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

@Deprecated
public abstract class OverrideSizeTarget<Z> extends BaseRequest<Z> {
    public final int width;
    public final int height;

    public OverrideSizeTarget() {
        // With no arguments, both dimensions use the SIZE_ORIGINAL marker, so the resource keeps
        // its own size.
        this(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public OverrideSizeTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(@NonNull SizeReadyCallback cb) {
        // The error message states the rule: each dimension must be positive or SIZE_ORIGINAL, so
        // 200 by 100 is reported at once, while 0 by 100 throws.
        if (Util.isValidDimensions(width,height)) {
            cb.onSizeReady(width, height);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
                    + " but given width: " + width + " and height: " + height
                    + ", either provide dimensions in the constructor or call override()");
        }
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        // Do nothing, we don't retain a reference to our callback.
    }
}
