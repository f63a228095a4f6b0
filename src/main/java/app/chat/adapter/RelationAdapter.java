/*
 * Binds Group2 entries to rows that show a name and an avatar, through the base adapter's onCreate
 * and onBind hooks. Each row inflates item_relation into a ContactsAdapter.RelationHolder. Binding
 * sets the name and loads the avatar with Glide, applying the shared avatar transform and showing
 * default_avatar until the image arrives.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.R;
import app.group.model.Group2;
import imageload.ImageTransformHelper;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import recyclerview.BaseRecyclerViewAdapter;

public final class RelationAdapter
  extends BaseRecyclerViewAdapter<Group2> {

  @NotNull
  @Override public RecyclerView.ViewHolder onCreate(@NotNull ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_relation, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(mCon…_relation, parent, false)");
    // The holder type comes from ContactsAdapter, so the cast in onBind depends on every row being
    // created here.
    return new ContactsAdapter.RelationHolder(view);
  }

  @Override
  public void onBind(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull Group2 data) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(data, "data");
    ContactsAdapter.RelationHolder mHolder = (ContactsAdapter.RelationHolder) holder;
    mHolder.getMTvName().setText(data.getName());
    Glide.with(this.mContext)
      .load(data.getAvatar())
      .transform(ImageTransformHelper.INSTANCE.getAvatarTransform())
      .placeholder(R.drawable.default_avatar)
      .into(mHolder.getMIvAvatar());
  }

  /**
   * Updates delivered with payloads change nothing here beyond the parameter checks.
   */
  @Override
  public void onBind(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Group2> payloads) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Intrinsics.checkParameterIsNotNull(payloads, "payloads");
  }

  /**
   * Used both to inflate rows and as the scope of each Glide request.
   */
  public final Context mContext;

  public RelationAdapter(@NotNull Context mContext) {
    super();
    Intrinsics.checkParameterIsNotNull(mContext, "mContext");
    this.mContext = mContext;
  }


}
