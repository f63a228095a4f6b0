package com.lordefen.commonsdk.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a pager: one per page, the current one dark.
 */
public class PageControl extends LinearLayout {
    private int current;

    public PageControl(Context context) {
        this(context, null);
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageSize(int size) {
        removeAllViews();
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            View v = new View(getContext());
            LayoutParams lp = new LayoutParams(dot, dot);
            lp.setMargins(dot / 2, 0, dot / 2, 0);
            addView(v, lp);
        }
        current = 0;
        onPageChange(0);
    }

    public void onPageChange(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFF666666 : 0xFFCCCCCC);
            getChildAt(i).setBackground(d);
        }
    }

    public int getCurrentPage() {
        return current;
    }
}
