package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lordefen.imsdk.model.bean.MemberState;
import com.lordefen.imsdk.model.bean.Pair;
import app.group.model.Friend;
import imcomponent.R;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import recyclerview.BaseRecyclerViewAdapter;
import ui.DensityUtil;

import java.util.List;

/**
 * 管理组成员情况，包括在组内和组外的成员
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\u0001:\u0001!B\r\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J,\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\t2\u0012\u0010\u0018\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u0002H\u0016J2\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\t2\u0018\u0010\u0019\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\u001aH\u0016J\u0018\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\tH\u0016J>\u0010\u001f\u001a\u00020\u001326\u0010 \u001a2\u0012\u0013\u0012\u00110\u0003\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u0010\u0012\u0013\u0012\u00110\u0011\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u0012\u0012\u0004\u0012\u00020\u00130\rR\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR@\u0010\f\u001a4\u0012\u0013\u0012\u00110\u0003\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u0010\u0012\u0013\u0012\u00110\u0011\u00a2\u0006\f\b\u000e\u0012\b\b\u000f\u0012\u0004\b\b(\u0012\u0012\u0004\u0012\u00020\u0013\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\""}, d2 = {"Lcom/lordefen/imcomponent/adapter/ManagerGroupMemberAdapter;", "Lcom/lordefen/commonsdk/recyclerview/BaseRecyclerViewAdapter;", "Lcom/lordefen/imsdk/model/bean/Pair;", "Lcom/lordefen/imsdk/model/entity/Friend;", "Lcom/lordefen/imsdk/model/bean/MemberState;", "mContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "expectToken", "", "getMContext", "()Landroid/content/Context;", "onMemberClickListener", "Lkotlin/Function2;", "Lkotlin/ParameterName;", "name", "friend", "", "choose", "", "onBind", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "data", "payloads", "", "onCreate", "parent", "Landroid/view/ViewGroup;", "viewType", "setOnMemberClickListener", "block", "ManageMemberViewHolder", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class ManagerGroupMemberAdapter extends BaseRecyclerViewAdapter<Pair<Friend, MemberState>> {
    @NotNull
    public final Context mContext;
    public final int expectToken;
    public Function2<? super Friend, ? super Boolean, Unit> onMemberClickListener;

    public static final class ManageMemberViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView mTvName;
        @NotNull
        public final ImageView mIvAvatar;
        @NotNull
        public final CheckBox mCbState;

        public ManageMemberViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.name)");
            this.mTvName = (TextView) view;
            view = itemView.findViewById(R.id.avatar);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.avatar)");
            this.mIvAvatar = (ImageView) view;
            view = itemView.findViewById(R.id.checkbox);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.checkbox)");
            this.mCbState = (CheckBox) view;
        }

        @NotNull
        public final TextView getMTvName() {
            return this.mTvName;
        }

        @NotNull
        public final ImageView getMIvAvatar() {
            return this.mIvAvatar;
        }

        @NotNull
        public final CheckBox getMCbState() {
            return this.mCbState;
        }
    }

    @NotNull
    public final Context getMContext() {
        return this.mContext;
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreate(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_manage_relation, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon\u2026_relation, parent, false)");
        return new ManageMemberViewHolder(view);
    }

    public final void setOnMemberClickListener(@NotNull Function2<? super Friend, ? super Boolean, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.onMemberClickListener = block;
    }

    @Override
    public void onBind(@NotNull final RecyclerView.ViewHolder holder, int position, @NotNull final Pair<Friend, MemberState> data) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        ManagerGroupMemberAdapter.ManageMemberViewHolder vh = (ManagerGroupMemberAdapter.ManageMemberViewHolder)holder;
        MultiTransformation avatarTransform = new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(DensityUtil.dp2px(4)));
        Glide.with(this.mContext).load(data.getFirst().getFriendAvatar()).transform(avatarTransform).into(vh.getMIvAvatar());
        TextView nameView = vh.getMTvName();
        CharSequence alias = (CharSequence)data.getFirst().getAlias();
        nameView.setText((CharSequence)((alias == null || alias.length() == 0) ^ true ? data.getFirst().getAlias() : data.getFirst().getFriendName()));
        vh.getMCbState().setChecked((data.getSecond().getValue() & this.expectToken) != 0);
        if (data.getSecond() == MemberState.STATE_IN) {
            vh.getMCbState().setEnabled(false);
            holder.itemView.setEnabled(false);
        } else {
            // a recycled holder may still be disabled from an in-group member
            vh.getMCbState().setEnabled(true);
            holder.itemView.setEnabled(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    boolean newState = !((ManagerGroupMemberAdapter.ManageMemberViewHolder)holder).getMCbState().isChecked();
                    ((ManagerGroupMemberAdapter.ManageMemberViewHolder)holder).getMCbState().setChecked(newState);
                    data.setSecond(newState ? MemberState.STATE_CHOOSE : MemberState.STATE_UN_CHOOSE);
                    Function2 listener = ManagerGroupMemberAdapter.this.onMemberClickListener;
                    if (listener != null) {
                        Unit result = (Unit)listener.invoke(data.getFirst(), newState);
                    }

                }
            });
        }

    }

    @Override
    public void onBind(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Pair<Friend, MemberState>> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    }

    public ManagerGroupMemberAdapter(@NotNull Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.mContext = mContext;
        this.expectToken = MemberState.STATE_IN.getValue() | MemberState.STATE_CHOOSE.getValue();
    }
}
