/*
 * Holds shared Glide bitmap transformations and a plain image-loading helper, reached through the
 * INSTANCE singleton or the static fields.
 */
package imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import ui.DensityUtil;

public final class ImageTransformHelper {

    public static final ImageTransformHelper INSTANCE = new ImageTransformHelper();

    /**
     * Center-crops first, then rounds all four corners with a radius of 4 dp converted to pixels.
     */
    @NotNull
    public static final MultiTransformation<Bitmap> avatarTransform = new MultiTransformation<>(new CenterCrop(),new RoundedCorners(DensityUtil.dp2px(4)));

    /**
     * Center-crops and rounds only the bottom corners, since CenterCropRoundCorners paints over
     * the top corners to square them off.
     */
    @NotNull
    public static final MultiTransformation<Bitmap> locationSnapTransform = new MultiTransformation<>(new CenterCropRoundCorners(DensityUtil.dp2px(4)));

    @NotNull
    public final MultiTransformation<Bitmap> getAvatarTransform() {
        return avatarTransform;
    }

    @NotNull
    public final MultiTransformation<Bitmap> getLocationSnapTransform() {
        return locationSnapTransform;
    }


    /**
     * Loads the url with no transformation; Glide ties the request to the lifecycle of the view's
     * context.
     */
    public final void loadImage(@NotNull String url,@NotNull ImageView iv) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(iv, "iv");
        Glide.with(iv.getContext())
                .load(url)
                .into(iv);
    }
}
