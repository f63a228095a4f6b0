/*
 * Pages a ViewPager over a list of ImageViews, using each ImageView itself as the page key.
 * instantiateItem adds the view at the given position to the container and returns that same view.
 * isViewFromObject then matches the returned key against the view. destroyItem removes the view at
 * that position again, so the count, adding and removing all index the one list.
 */
package gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Held by reference, not copied; after changing this list, notifyDataSetChanged must be
     * called, as PagerAdapter requires.
     */
    public final ArrayList<ImageView> imageViews;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // These checks throw on a null argument before any view is removed.
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(object, "object");
        container.removeView(this.imageViews.get(position));
    }

    @Override
    public int getCount() {
        return this.imageViews.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        container.addView(this.imageViews.get(position));
        Object item = this.imageViews.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "imageViews[position]");
        return item;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        Intrinsics.checkParameterIsNotNull(view, "p0");
        Intrinsics.checkParameterIsNotNull(object, "p1");
        // The page key is the view itself, so equality of key and view is enough to tell which
        // view belongs to which page.
        return Intrinsics.areEqual(view, object);
    }

    public ImagePagerAdapter(@NonNull Context context, @NonNull ArrayList<ImageView> imageViews) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(imageViews, "imageViews");
        this.context = context;
        this.imageViews = imageViews;
    }
}
