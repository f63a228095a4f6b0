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
import com.lordefen.imcomponent.bean.GoodsListBean;
import com.lordefen.imsdk.model.bean.Pair;
import imageload.ImageTransformHelper;
import imcomponent.R;
import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import recyclerview.BaseRecyclerViewAdapter;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\0L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010!\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\u0001:\u0001\u001eB\r\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J,\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0012\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u0002H\u0016J2\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u00152\u0018\u0010\u0016\u001a\u0014\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00040\u00020\u0017H\u0016J\u0018\u0010\u0018\u001a\u00020\u00132\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u0015H\u0016J>\u0010\u001c\u001a\u00020\u001126\u0010\u001d\u001a2\u0012\u0013\u0012\u00110\u0003\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000f\u0012\u0004\u0012\u00020\u00040\u000bR\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR@\u0010\n\u001a4\u0012\u0013\u0012\u00110\u0003\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000e\u0012\u0013\u0012\u00110\u0004\u00a2\u0006\f\b\f\u0012\b\b\r\u0012\u0004\b\b(\u000f\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f"}, d2 = {"Lcom/lordefen/imcomponent/adapter/PushItemAdapter;", "Lcom/lordefen/commonsdk/recyclerview/BaseRecyclerViewAdapter;", "Lcom/lordefen/imsdk/model/bean/Pair;", "Lcom/lordefen/imcomponent/bean/GoodsListBean;", "", "mContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getMContext", "()Landroid/content/Context;", "onItemClickListener", "Lkotlin/Function2;", "Lkotlin/ParameterName;", "name", "data", "check", "onBind", "", "holder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "position", "", "payloads", "", "onCreate", "parent", "Landroid/view/ViewGroup;", "viewType", "setOnItemClickListener", "block", "PushItemViewHolder", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class PushItemAdapter extends BaseRecyclerViewAdapter<Pair<GoodsListBean, Boolean>> {
    @NotNull
    public final Context mContext;
    public Function2<? super GoodsListBean, ? super Boolean, Boolean> onItemClickListener;

    public static final class PushItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView mTvName;
        public final TextView mTvPrice;
        public final ImageView mIv;
        public final CheckBox mCb;

        public PushItemViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            this.mTvName = (TextView)itemView.findViewById(R.id.tv_item_name);
            this.mTvPrice = (TextView)itemView.findViewById(R.id.tv_item_price);
            this.mIv = (ImageView)itemView.findViewById(R.id.iv_item);
            this.mCb = (CheckBox)itemView.findViewById(R.id.cb_item);
        }

        public final CheckBox getMCb() {
            return this.mCb;
        }

        public final ImageView getMIv() {
            return this.mIv;
        }

        public final TextView getMTvName() {
            return this.mTvName;
        }

        public final TextView getMTvPrice() {
            return this.mTvPrice;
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
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_push, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon\u2026item_push, parent, false)");
        return new PushItemViewHolder(view);
    }

    public final void setOnItemClickListener(@NotNull Function2<? super GoodsListBean, ? super Boolean, Boolean> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.onItemClickListener = block;
    }

    @Override
    public void onBind(@NotNull final RecyclerView.ViewHolder holder, int position, @NotNull final Pair<GoodsListBean, Boolean> data) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        PushItemAdapter.PushItemViewHolder vh = (PushItemAdapter.PushItemViewHolder)holder;
        TextView nameView = vh.getMTvName();
        Intrinsics.checkExpressionValueIsNotNull(nameView, "holder.mTvName");
        nameView.setText((CharSequence)data.getFirst().getGoods_name());
        TextView priceView = vh.getMTvPrice();
        Intrinsics.checkExpressionValueIsNotNull(priceView, "holder.mTvPrice");
        priceView.setText((CharSequence)data.getFirst().getGoods_price());
        Glide.with(this.mContext).load(data.getFirst().getGoods_image()).transform(ImageTransformHelper.INSTANCE.getAvatarTransform()).into(vh.getMIv());
        CheckBox checkBox = vh.getMCb();
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "holder.mCb");
        checkBox.setChecked(((Boolean)data.getSecond()).booleanValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CheckBox itemCheckBox = ((PushItemAdapter.PushItemViewHolder)holder).getMCb();
                Intrinsics.checkExpressionValueIsNotNull(itemCheckBox, "holder.mCb");
                boolean newState = !itemCheckBox.isChecked();
                Function2 listener = PushItemAdapter.this.onItemClickListener;
                boolean result = false;
                if (listener != null) {
                    Boolean handled = (Boolean)listener.invoke(data.getFirst(), newState);
                    if (handled != null) {
                        result = handled;
                    }
                }

                // the listener returns true to keep the current check state
                if (!result) {
                    CheckBox targetCheckBox = ((PushItemAdapter.PushItemViewHolder)holder).getMCb();
                    Intrinsics.checkExpressionValueIsNotNull(targetCheckBox, "holder.mCb");
                    targetCheckBox.setChecked(newState);
                    data.setSecond(newState);
                }

            }
        });
    }

    @Override
    public void onBind(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Pair<GoodsListBean, Boolean>> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
    }

    public PushItemAdapter(@NotNull Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.mContext = mContext;
    }
}
