/*
 * A ListView that swaps the parent's height constraint for a very large AT_MOST limit before
 * measuring, so ListView sizes itself to its full content height while width measuring is passed
 * through unchanged.
 */
package com.lordefen.commonsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
      super(context);
   }

   public ScrollListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ScrollListView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Measure with an AT_MOST height so the list shows all items inside a scrolling parent
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE);
      // Integer.MIN_VALUE is the AT_MOST mode bit pattern, and 536870911 equals Integer.MAX_VALUE
      // >> 2, which fits in the spec's size bits, so whatever height the parent offered is
      // discarded.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }
}
