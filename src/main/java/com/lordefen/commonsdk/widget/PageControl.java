/*
 * Draws a centred horizontal row of round dots, one per page, with the current page's dot dark
 * grey and the rest light grey. The count comes from the pageSize layout attribute at construction
 * or from setPageSize. Either way, addDots rebuilds every dot and ends by colouring them through
 * onPageChange. A pager's page-change callback should call onPageChange so the dark dot follows
 * the shown page; setPageSize also resets the current page to 0.
 */
package com.lordefen.commonsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lordefen.guoshi.R;

/**
 * A row of dots, one per page of a pager; the dot of the current page is dark. The page count
 * comes from setPageSize or the layout attribute pageSize.
 */
public class PageControl extends LinearLayout {
    /**
     * Number of dots; 0 when the attribute is absent, which leaves the row empty.
     */
    private int pageSize;
    private int current;

    public PageControl(Context context) {
        this(context, null);
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageControl);
            pageSize = a.getInt(R.styleable.PageControl_pageSize, 0);
            a.recycle();
        }
        addDots();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // Reset before addDots so the rebuilt row marks the first dot instead of keeping an old
        // position.
        current = 0;
        addDots();
    }

    /** Marks the dot of the page now shown. */
    public void onPageChange(int position) {
        // A position outside 0..childCount-1 is stored but leaves every dot light grey; the cast
        // below holds because addDots gives each child a GradientDrawable background.
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == current ? Color.DKGRAY : Color.LTGRAY);
        }
    }

    private void addDots() {
        removeAllViews();
        // 8 dp in pixels. For example, at density 2.0 each dot is 16 px square with 8 px margins
        // on each side, so neighbouring dots sit 16 px apart.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pageSize; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // New dots are created without a colour, so this gives them their first colours.
        onPageChange(current);
    }
}
