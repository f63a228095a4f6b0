/*
 * Draws a centered time label over each message that starts a time group in a chat list, and
 * reserves vertical space for it. getItemOffsets and onDraw both map the child's adapter position
 * through getRealPosition and ask isGroupStart. isGroupStart compares the message's timestamp with
 * the one before it. Both methods do nothing unless the adapter is a BaseRecyclerViewAdapter,
 * whose getMData list they index directly.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import androidx.annotation.NonNull;

import app.R;
import app.common.TimeFormatter;
import app.group.model.Message2;
import kotlin.jvm.internal.Intrinsics;
import recyclerview.BaseRecyclerViewAdapter;
import ui.DensityUtil;

/*----
    绘制消息的时间戳
 ----*/
public final class TimestampDecoration extends RecyclerView.ItemDecoration {

    public final Context   context;
    /**
     * This is the unit for all offsets: the first item gets twice this height above it, a group
     * start gets it once, and every item gets it below.
     */
    public final int       labelHeight;
    public final TextPaint labelPaint;

    public TimestampDecoration(@NonNull Context mContext)
    {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");

        this.context    = mContext;
        this.labelHeight = context.getResources().getDimensionPixelSize(R.dimen.back_contacts_label_height);

        this.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);{
            labelPaint.setColor(ContextCompat.getColor(context, R.color.im_chat_decoration_deep_gray));
            labelPaint.setTextSize( context.getResources().getDimension(R.dimen.text_contacts_label_size) );
        }
    }

    private boolean isGroupStart(BaseRecyclerViewAdapter<Message2> adapter, int position)
    {
        // Position -1 returns before any list access, so getMData is never indexed with -1 or, for
        // position 0, with index -1.
        if(position == -1)
            return true;
        if(position == 0 )
            return true;
        // A gap of more than 300 seconds starts a group. For example, 1000 then 1301 differ by
        // 301, a new group; 1000 then 1300 differ by exactly 300, the same group.
        boolean
        isNewGroup = adapter.getMData().get(position).getTimestamp()
          - adapter.getMData().get(position - 1).getTimestamp() >  (/*msgSendTime = 5min*/ 5 * 60);

        return isNewGroup;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        Intrinsics.checkParameterIsNotNull (outRect,"outRect");
        Intrinsics.checkParameterIsNotNull ( view,  "view");
        Intrinsics.checkParameterIsNotNull (parent, "parent");
        Intrinsics.checkParameterIsNotNull (state,  "state" );

        // The base call zeroes outRect, so for any other adapter the early return below leaves no
        // offsets.
        super.getItemOffsets(outRect, view, parent, state);

        BaseRecyclerViewAdapter<Message2> adapter = ((recyclerview.BaseRecyclerViewAdapter<Message2>) (!(parent.getAdapter() instanceof recyclerview.BaseRecyclerViewAdapter ) ? null : parent.getAdapter()));
        if (!(adapter instanceof recyclerview.BaseRecyclerViewAdapter)) {
            return;
        }

        int realPosition = adapter.getRealPosition(parent.getChildAdapterPosition(view));
        // With a labelHeight of 40px, the first item gets top 80 and bottom 40.
        if (realPosition == 0) {
            outRect.top    = labelHeight * 2;
            outRect.bottom = labelHeight;
        } else {
            outRect.top    = (isGroupStart(adapter, realPosition) ?  labelHeight : 0);
            outRect.bottom = labelHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        Intrinsics.checkParameterIsNotNull (c,      "c");
        Intrinsics.checkParameterIsNotNull (parent, "parent");
        Intrinsics.checkParameterIsNotNull (state,  "state");

        RecyclerView.Adapter adapter = parent.getAdapter();{
            adapter = !(adapter instanceof BaseRecyclerViewAdapter) ? null : adapter;
        }
        BaseRecyclerViewAdapter<Message2> adapter2 = (recyclerview.BaseRecyclerViewAdapter<Message2>) adapter;
        if (!(adapter2 instanceof recyclerview.BaseRecyclerViewAdapter)){
            return;
        }

        int childCount = parent.getChildCount();
        super.onDraw(c, parent, state);

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");

            int top   = view.getTop();
            int width = parent.getWidth() ;
            // Children with a real position of -1 are skipped, so no label is drawn for them.
            int realPosition = adapter2.getRealPosition( parent.getChildAdapterPosition(view) );
            if (realPosition != -1)
            {
                Intrinsics.checkExpressionValueIsNotNull(adapter2.getMData().get(realPosition), "adapter.mData[realPosition]");
                {
                    Message2 message2 = adapter2.getMData().get(realPosition);
                    // The timestamp is taken as seconds, and multiplying by 1000 gives the
                    // milliseconds that Date expects.
                    Date date = new java.util.Date(message2.getTimestamp() * 1000);
                    String date2 = TimeFormatter.instance.getTimestampString(date);

                    //text绘制居中 - 文本的宽度
                    float textWidth = this.labelPaint.measureText(date2) / (float) 2;

                    if (this.isGroupStart( adapter2, realPosition)) {
                        // The label is drawn only at a group start, with its baseline 12dp
                        // (converted to pixels) above the view's top edge.
                        c.drawText(date2, (float) ((width / 2) - textWidth), (float) top - (float) DensityUtil.dp2px(12), this.labelPaint);
                    }
                }
            }
        }
        super.onDraw(c, parent, state);
    }

}
