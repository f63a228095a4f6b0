/*
 * Draws the fixed letters A to Z and # down the view and, on touch, finds the touched letter among
 * the sections of the attached ListView's adapter and jumps there. Without setListView, or when
 * the adapter is not a SectionIndexer, touches do nothing.
 */
package com.lordefen.immodule.ease.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/** The letter bar beside a contact list: touching a letter scrolls the list to that section. */
public class EaseSidebar extends View {
    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets an equal slice of the height, text at 80% of it; e.g. height 540 gives
        // step 20, size 16, and A drawn on baseline 16.
        float step = getHeight() / (float) LETTERS.length;
        paint.setTextSize(step * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, step * (i + 1) - step * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. y 45 on height 540 gives 45/540*27 = 2.25, index 2, letter C; the checks drop
        // touches outside the bar or before layout.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (getHeight() > 0 && index >= 0 && index < LETTERS.length) {
            scrollTo(LETTERS[index]);
        }
        // Returning true keeps the following move events coming, so dragging changes the section.
        return true;
    }

    /** Moves the list to the first section whose header is {@code letter}. */
    public void scrollTo(String letter) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (!(adapter instanceof SectionIndexer)) {
            return;
        }
        Object[] sections = ((SectionIndexer) adapter).getSections();
        for (int i = 0; i < sections.length; i++) {
            // Sections are compared by their string form, so the first section equal to the letter
            // wins.
            if (letter.equals(String.valueOf(sections[i]))) {
                listView.setSelection(((SectionIndexer) adapter).getPositionForSection(i));
                return;
            }
        }
    }
}
