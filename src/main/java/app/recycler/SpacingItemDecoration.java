package app.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given spacing below every item and above the first item.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Vertical gap in pixels, applied as an item offset.
     */
    public final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = space;
        // Only adapter position 0 also gets a top gap, so the first item sits as far from the top
        // as items sit from each other.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }

    }
}
