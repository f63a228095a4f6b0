/*
 * Binds Conversation records into the rows of a RecyclerView list and forwards row long-presses to
 * a callback together with the screen point where the press began. onCreate inflates the row
 * layout and wraps it in ConversationViewHolder, which looks up each child view once. onBind then
 * fills those views from one Conversation every time a row is bound. Each row's touch listener
 * writes the raw coordinates of the latest touch-down into adapter-wide fields, and its long-click
 * listener reads them later, so the touch must be recorded before the long press fires. The
 * callback is stored through setOnLongClickListener and may stay null.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import app.common.TimeFormatter;
import app.group.model.Conversation;
import app.log.LogUtil;
import chat.R;
import emoji.SmileUtils;
import imageload.ImageTransformHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import recyclerview.BaseRecyclerViewAdapter;

/**
 * 交谈列表适配器
 */
public final class ConversationAdapter extends BaseRecyclerViewAdapter<Conversation> {
    /**
     * Receives the pressed row view, the raw x and y of the last touch-down and that row's
     * Conversation. While it is null, long presses are consumed without calling anything.
     */
    public Function4<? super View, ? super Float, ? super Float, ? super Conversation, Unit> longClickListener;
    /**
     * Shared by all rows rather than kept per holder: it holds the raw screen x of the most recent
     * touch-down on any row, and it stays null until the first touch.
     */
    public Float lastTouchX;
    public Float lastTouchY;
    public final Context context;


    /**
     * The Context is used only in onCreate, to obtain the LayoutInflater.
     */
    public ConversationAdapter(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }


    @Override
    public void onBind(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull Conversation data) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        ConversationViewHolder conversationHolder= (ConversationViewHolder)holder;
        TextView mTvName = conversationHolder.getMTvName();
        Intrinsics.checkExpressionValueIsNotNull(mTvName, "mTvName");
        mTvName.setText(data.getName());
        TextView mTvTimeStamp = conversationHolder.getMTvTimeStamp();
        Intrinsics.checkExpressionValueIsNotNull(mTvTimeStamp, "mTvTimeStamp");
        // lastMsgTime is multiplied by 1000 before the Date is built, so it is read as seconds;
        // for example, 90 becomes 90000 ms. A value of zero shows an empty string instead of a
        // formatted time.
        mTvTimeStamp.setText(data.getLastMsgTime() != 0L?TimeFormatter.INSTANCE.getTimestampString(new Date(data.getLastMsgTime() * 1000)):"");
        ImageView mIvLastMsgStatus = conversationHolder.getMIvLastMsgStatus();
        Intrinsics.checkExpressionValueIsNotNull(mIvLastMsgStatus, "mIvLastMsgStatus");
        // Recycled rows keep their previous visibility, so the status icon is set to shown or gone
        // on every bind.
        mIvLastMsgStatus.setVisibility(data.getTipType() == 2?View.VISIBLE:View.GONE);
        CharSequence lastMsg;
        // Only tipType 1 puts the "[草稿] " label in front of the emoji-converted text. Every other
        // value shows the converted text alone.
        if (data.getTipType() != 1) {
            lastMsg = SmileUtils.getSmiledText(data.getLastMsg());
        } else {
            lastMsg = "[草稿] " + SmileUtils.getSmiledText(data.getLastMsg());
        }

        TextView mTvLastMsg = conversationHolder.getMTvLastMsg();
        Intrinsics.checkExpressionValueIsNotNull(mTvLastMsg, "mTvLastMsg");
        mTvLastMsg.setText(lastMsg);
        // There are four visibility combinations. Muted with unread messages shows the disturb
        // icon and the status view but no count. Muted with none shows the disturb icon only.
        // Unmuted with unread shows the count text, such as "3". Unmuted with none shows neither
        // unread view. Both unread views are set in every branch because holders are reused.
        if (data.isMuteNOTE()) {
            ImageView mIvDistrub = conversationHolder.getMIvDistrub();
            Intrinsics.checkExpressionValueIsNotNull(mIvDistrub, "mIvDistrub");
            mIvDistrub.setVisibility(View.VISIBLE);
            if (data.getUnreadCount() != 0) {
                TextView mTvUnreadCount = conversationHolder.getMTvUnreadCount();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadCount, "mTvUnreadCount");
                mTvUnreadCount.setVisibility(View.GONE);
                TextView mTvUnreadStatus = conversationHolder.getMTvUnreadStatus();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadStatus, "mTvUnreadStatus");
                mTvUnreadStatus.setVisibility(View.VISIBLE);
            } else {
                TextView mTvUnreadStatus = conversationHolder.getMTvUnreadStatus();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadStatus, "mTvUnreadStatus");
                mTvUnreadStatus.setVisibility(View.GONE);
                TextView mTvUnreadCount = conversationHolder.getMTvUnreadCount();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadCount, "mTvUnreadCount");
                mTvUnreadCount.setVisibility(View.GONE);
            }
        } else {
            ImageView mIvDistrub = conversationHolder.getMIvDistrub();
            Intrinsics.checkExpressionValueIsNotNull(mIvDistrub, "mIvDistrub");
            mIvDistrub.setVisibility(View.GONE);
            if (data.getUnreadCount() != 0) {
                TextView mTvUnreadStatus = conversationHolder.getMTvUnreadStatus();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadStatus, "mTvUnreadStatus");
                mTvUnreadStatus.setVisibility(View.GONE);
                TextView mTvUnreadCount = conversationHolder.getMTvUnreadCount();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadCount, "mTvUnreadCount");
                mTvUnreadCount.setVisibility(View.VISIBLE);
                TextView mTvUnreadCount1 = conversationHolder.getMTvUnreadCount();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadCount1, "mTvUnreadCount");
                mTvUnreadCount1.setText(String.valueOf(data.getUnreadCount()));
            } else {
                TextView mTvUnreadStatus = conversationHolder.getMTvUnreadStatus();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadStatus, "mTvUnreadStatus");
                mTvUnreadStatus.setVisibility(View.GONE);
                TextView mTvUnreadCount = conversationHolder.getMTvUnreadCount();
                Intrinsics.checkExpressionValueIsNotNull(mTvUnreadCount, "mTvUnreadCount");
                mTvUnreadCount.setVisibility(View.GONE);
            }
        }
        // A new listener is installed on every bind, so the closure captures this row's current
        // data and replaces the one left on a recycled view. Returning true consumes the long
        // press even when no callback is set.
        conversationHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                Function4 callback4 = ConversationAdapter.this.longClickListener;
                if (callback4 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(holder.itemView, "holder.itemView");
                    // The coordinates come from the touch listener below, which ran on the
                    // touch-down that started this press.
                    Unit result = (Unit) callback4.invoke(holder.itemView, lastTouchX, lastTouchY, data);
                }
                return true;
            }
        });
        View itemView = conversationHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Turns off haptic feedback for the row, including the vibration on long press.
        itemView.setHapticFeedbackEnabled(false);
        conversationHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View it, MotionEvent event) {
                Intrinsics.checkExpressionValueIsNotNull(event, "event");
                // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is recorded.
                // getRawX and getRawY give screen coordinates, not coordinates relative to the
                // row.
                if (event.getAction() == 0) {
                    String message = event.getX() + " " + event.getY() + " " + event.getRawX() + " " + event.getRawY();
                    LogUtil.INSTANCE.i("itemView", message);
                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();
                }

                // Returning false leaves the event unconsumed, so the view's own long-click
                // detection still runs and can reach the listener above.
                return false;
            }
        });
        // Sticky conversations get a different background selector. It is set on each bind so a
        // recycled row does not keep the other background.
        conversationHolder.itemView.setBackgroundResource(data.isSticky() ? R.drawable.bg_conversation_sticky_selector : R.drawable.bg_conversation_normal_selector);
        (com.bumptech.glide.Glide.with(conversationHolder.itemView)
                .load(data.getAvatar())
                .transform(ImageTransformHelper.INSTANCE.getAvatarTransform()))
                .into(conversationHolder.getMIvAvatar());
    }


    /**
     * This payload-based partial bind checks its arguments and changes no views.
     */
    @Override
    public void onBind(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Conversation> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    }
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreate(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ConversationViewHolder(view);
    }

    /**
     * Replaces any earlier callback, so only the most recent block is invoked.
     */
    public final void setOnLongClickListener(@NotNull Function4<? super View, ? super Float, ? super Float, ? super Conversation, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        longClickListener = block;
    }



    /**
     * Caches the row's child views, found once by id in the constructor, so onBind does no view
     * lookups. The getters return them under the names onBind uses.
     */
    public static final class ConversationViewHolder extends RecyclerView.ViewHolder {
        
        public final ImageView avatarView;
        
        public final TextView nameView;
        
        public final TextView timeView;
        
        public final TextView lastMsgView;
        
        public final ImageView lastMsgStatusView;
        
        public final ImageView disturbView;
        
        public final TextView unreadCountView;
        
        public final TextView unreadStatusView;

        @NotNull
        public final ImageView getMIvAvatar() {
            return avatarView;
        }


        @NotNull
        public final TextView getMTvName() {
            return nameView;
        }


        @NotNull
        public final TextView getMTvTimeStamp() {
            return timeView;
        }


        @NotNull
        public final TextView getMTvLastMsg() {
            return lastMsgView;
        }


        @NotNull
        public final ImageView getMIvLastMsgStatus() {
            return lastMsgStatusView;
        }


        @NotNull
        public final ImageView getMIvDistrub() {
            return disturbView;
        }


        @NotNull
        public final TextView getMTvUnreadCount() {
            return unreadCountView;
        }


        @NotNull
        public final TextView getMTvUnreadStatus() {
            return unreadStatusView;
        }


        /**
         * Each field is resolved from the inflated item_conversation layout passed in by onCreate.
         */
        public ConversationViewHolder(@NotNull View itemView) {
            super(itemView);

            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

            avatarView = itemView.findViewById(R.id.iv_conversation_avatar);

            nameView = itemView.findViewById(R.id.tv_conversation_name);

            timeView = itemView.findViewById(R.id.tv_conversation_time);

            lastMsgView = itemView.findViewById(R.id.tv_conversation_last_msg);

            lastMsgStatusView = itemView.findViewById(R.id.iv_conversation_last_msg_status);

            disturbView = itemView.findViewById(R.id.iv_conversation_disturb);

            unreadCountView = itemView.findViewById(R.id.tv_unread_count);

            unreadStatusView = itemView.findViewById(R.id.tv_unread_status);

        }
    }
}
