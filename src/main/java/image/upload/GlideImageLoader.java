/*
 * Adapts the image picker's ImageLoader interface to Glide, turning each local path into a file
 * Uri before loading. Thumbnails show the default avatar as placeholder and on error, while
 * previews show nothing until loaded; both cache all data on disk. The width and height arguments
 * go unused, so the ImageView decides the size.
 */
package image.upload;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import app.common.R;

import java.io.File;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.lzy.imagepicker.loader.ImageLoader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            // Passing the activity ties the request to that activity's lifecycle, so the load
            // stops with the activity.
            RequestBuilder requestBuilder = Glide.with(activity).load(Uri.fromFile(new File(path)))
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

        requestBuilder.into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestBuilder requestBuilder = Glide.with(activity).load(Uri.fromFile(new File(path)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        requestBuilder.into(imageView);
    }


    @Override
    public void clearMemoryCache() {

    }
}
