/*
 * Computes each grid cell's offsets so the columns share the gap evenly, reading spanCount,
 * spacing and includeEdge on every getItemOffsets call.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局的item间距
 * <pre>
 *     spanCount : 列数
 *     spacing   : item间距
 *     includeEdge : item是否包含边缘
 * </pre>
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;//每行展示几个
    public int spacing;// item之间间隔是多少
    public boolean includeEdge;// item边是否包含边缘

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With 3 columns and spacing 30, columns 0,1,2 get left/right 30/10, 20/20 and 10/30,
            // so each cell is inset by 40 in total and the outer edges stay 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets a top gap; every row gets a bottom gap.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Same 3 and 30 example: left/right become 0/20, 10/10 and 20/0, so no spacing lands
            // on the outer edges.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
