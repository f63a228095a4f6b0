/*
 * Shows a list of live rooms, each with a checkbox, plus one footer row at the end that reports
 * whether more rooms are loading, and counts how many rooms the user has ticked. getItemViewType
 * marks the position equal to data.size() as the footer, which is why getItemCount adds one.
 * onCreateViewHolder and onBindViewHolder then branch on that type. A row click toggles its
 * checkbox, copies the state into the DataBean, moves the shared checkCount by one and passes the
 * new total to the listener set by setCheckListener. The owner sets hasMoreData before the footer
 * is rebound to choose which footer text appears.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lordefen.imcomponent.bean.DataBean;

import java.util.List;

import app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PushLiveAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Set to true when the footer is bound while more data is expected. Cleared by the delayed hide,
   * setFootShow or hideLoadMoreView. Nothing in this class branches on it; callers read it through
   * getFootShow.
   */
  public boolean footShow;
  /**
   * Read only when the footer is bound, so a change made through setHasMoreData shows on the next
   * bind of the footer row.
   */
  public boolean hasMoreData;

  public PushLiveAdapter(@NotNull Context context, @NotNull List<? extends DataBean> data) {
    super();
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(data, "data");
    this.context = context;
    this.data = (List<DataBean>)data;
    // TYPE_NORMAL keeps its default of 0, so room rows are type 0 and the footer is type 1.
    this.TYPE_FOOT = 1;
  }

  @NotNull
  @Override public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
    Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
    // Any type other than TYPE_NORMAL gets the footer layout.
    if (viewType == TYPE_NORMAL) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_live, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…m_live, viewGroup, false)");
      return new PushLiveHolder(view);
    }
    else {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_live_foot, viewGroup, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…e_foot, viewGroup, false)");
      return new PushLiveFoot(view);
    }
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder recyclerViewHolder, int position) {
    Intrinsics.checkParameterIsNotNull(recyclerViewHolder, "holder");
    int type = recyclerViewHolder.getItemViewType();
    if (type == TYPE_FOOT) {
      final PushLiveFoot holder = (PushLiveFoot) recyclerViewHolder;
      TextView tv_load_more = holder.getMTvLoadMore();
      // The footer is made visible on every bind because the no-more branch below hides it after a
      // delay, and a later bind must undo that.
      if (tv_load_more != null) {
        tv_load_more.setVisibility(View.VISIBLE);
      }
      if (this.hasMoreData) {
        tv_load_more = holder.getMTvLoadMore();
        if (tv_load_more != null) {
          tv_load_more.setText(this.context.getString(R.string.im_text_loading_more_live));
        }
        footShow = true;
      } else {
        tv_load_more = holder.getMTvLoadMore();
        if (tv_load_more != null) {
          tv_load_more.setText(this.context.getString(R.string.im_text_no_more_live));
        }
        // hide the footer shortly after showing the "no more" text
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public final void run() {
            TextView tv_load_more = holder.getMTvLoadMore();
            if (tv_load_more != null) {
              tv_load_more.setVisibility(View.GONE);
            }
            // The flag is cleared in the same step as the hide, so getFootShow matches what is on
            // screen after the 500 ms delay.
            PushLiveAdapter.this.setFootShow(false);
          }
        }, 500L);
        return;
      }
    } else {
      // Holds the room for this position so the click listener created below works on the room
      // bound now.
      final Ref.ObjectRef<DataBean> liveRoom = new Ref.ObjectRef<>();
      // Here position is always below data.size(), because the only other position is the footer.
      liveRoom.element = data.get(position);
      final PushLiveHolder holder = (PushLiveHolder) recyclerViewHolder;
      TextView mTvRoomNum = holder.getMTvRoomNum();
      if (mTvRoomNum != null) {
        mTvRoomNum.setText(String.valueOf(liveRoom.element.getRoom_id()));
      }
      TextView mTvLiveDesc = holder.getMTvLiveDesc();
      if (mTvLiveDesc != null) {
        mTvLiveDesc.setText(liveRoom.element.getBrief());
      }
      TextView mTvLiveTime = holder.getMTvLiveTime();
      if (mTvLiveTime != null) {
        mTvLiveTime.setText(liveRoom.element.getOpen_time());
      }
      CheckBox mCb = holder.getMCb();
      Intrinsics.checkExpressionValueIsNotNull(mCb, "mCb");
      mCb.setChecked(liveRoom.element.isChecked());
      RequestBuilder<Drawable> requestBuilder = Glide.with(this.context)
        .load(liveRoom.element.getImage());
      ImageView mIvImg = holder.getMIvImg();
      // A missing image view fails at once with a NullPointerException instead of a null target
      // being passed to Glide.
      if (mIvImg == null) {
        Intrinsics.throwNpe();
      }
      requestBuilder.into(mIvImg);
      // Each bind replaces the listener, so a recycled row always acts on the room it currently
      // shows.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // at most nine rooms can be selected at once
          if (checkCount == 9) {
            CheckBox mCb = holder.getMCb();
            Intrinsics.checkExpressionValueIsNotNull(mCb, "mCb");
            // At the limit, only a click that unticks a row gets through. A click on an unticked
            // row shows a toast and changes nothing.
            if (!mCb.isChecked()) {
              Toast.makeText(PushLiveAdapter.this.context, (CharSequence)"已到达选择上限", Toast.LENGTH_LONG).show();
              return;
            }
          }
          CheckBox mCb = holder.getMCb();
          Intrinsics.checkExpressionValueIsNotNull(mCb, "mCb");
          CheckBox mCb1 = holder.getMCb();
          Intrinsics.checkExpressionValueIsNotNull(mCb1, "mCb");
          // mCb and mCb1 are the same checkbox, so after this toggle mCb1.isChecked() already
          // reads the new state that is copied into the bean.
          mCb.setChecked(!mCb1.isChecked());
          liveRoom.element.setChecked(mCb1.isChecked());
          int previousCount = checkCount;
          CheckBox mCb2 = holder.getMCb();
          Intrinsics.checkExpressionValueIsNotNull(mCb2, "mCb");
          // For example, with checkCount at 3, ticking a row makes it 4 and unticking makes it 2.
          // The listener then receives that new total.
          checkCount = previousCount + (!mCb2.isChecked() ? -1 : 1);
          Function1<? super Integer, Unit> callback = checkedChange;
          if (callback != null) {
            // If setCheckListener was never called, the count is only kept inside the adapter.
            callback.invoke(checkCount);
          }
        }
      });

    }
  }

  public final void setFootShow(boolean selected) {
    footShow = selected;
  }

  /**
   * Clears the flag and rebinds every row, including the footer, which then takes its text from
   * hasMoreData again.
   */
  public final void hideLoadMoreView() {
    footShow = false;
    notifyDataSetChanged();
  }

  public final void setHasMoreData(boolean hasMoreData) {
    this.hasMoreData = hasMoreData;
  }


  @Override public int getItemCount() {
    // The extra item is the footer, so an empty list still shows one row, the footer at position
    // 0.
    return data.size() + 1;
  }


  public final boolean getFootShow() {
    return footShow;
  }

  public final boolean getHasMoreData() {
    return hasMoreData;
  }

  public final void setCheckListener(@NotNull Function1<? super Integer, Unit> block) {
    Intrinsics.checkParameterIsNotNull(block, "block");
    checkedChange = block;
  }


  @Override
  public int getItemViewType(int position) {
    // With 5 rooms, positions 0 to 4 are rooms and position 5 is the footer.
    return data.size() == position ? TYPE_FOOT : TYPE_NORMAL;
  }

  public final Context context;
  public final List<DataBean> data;



  /**
   * Total of ticked rooms across the whole list. Only the click handler changes it, one step per
   * click, so it matches the beans only while every tick goes through a row click.
   */
  public int checkCount;
  public final int TYPE_FOOT;
  public int TYPE_NORMAL;
  /**
   * Receives the new checkCount after each accepted click. It stays null until setCheckListener is
   * called.
   */
  public Function1<? super Integer, Unit> checkedChange;


  /**
   * Looks up the room number, description, time, image and checkbox views once when the row is
   * created, so binding does not search the layout again.
   */
  public final static class PushLiveHolder
    extends RecyclerView.ViewHolder {
    public PushLiveHolder(@NotNull View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      mTvRoomNum = (TextView) (itemView.findViewById(R.id.live_room_count));
      mTvLiveDesc = (TextView) itemView.findViewById(R.id.live_desc);
      mTvLiveTime = (TextView) itemView.findViewById(R.id.live_time);
      mIvImg = (ImageView) itemView.findViewById(R.id.live_img);
      mCb = (CheckBox) (itemView.findViewById(R.id.live_cb));

    }

    @Nullable
    public final TextView getMTvRoomNum() {
      return mTvRoomNum;
    }

    public final void setMTvRoomNum(@Nullable TextView roomNum) {
      mTvRoomNum = roomNum;
    }

    @Nullable
    public final TextView getMTvLiveDesc() {
      return mTvLiveDesc;
    }

    public final void setMTvLiveDesc(@Nullable TextView liveDesc) {
      mTvLiveDesc = liveDesc;
    }

    @Nullable
    public final TextView getMTvLiveTime() {
      return mTvLiveTime;
    }

    public final void setMTvLiveTime(@Nullable TextView liveTime) {
      mTvLiveTime = liveTime;
    }

    @Nullable
    public final ImageView getMIvImg() {
      return mIvImg;
    }

    public final void setMIvImg(@Nullable ImageView ivImg) {
      mIvImg = ivImg;
    }

    public final CheckBox getMCb() {
      return mCb;
    }

    public final void setMCb(CheckBox cb) {
      mCb = cb;
    }


    @Nullable
    public TextView mTvRoomNum;
    @Nullable
    public TextView mTvLiveDesc;
    @Nullable
    public TextView mTvLiveTime;
    @Nullable
    public ImageView mIvImg;
    public CheckBox mCb;
  }

  /**
   * Holds the single footer text view that shows the loading message or the no-more message.
   */
  public static final class PushLiveFoot
    extends RecyclerView.ViewHolder {
    public PushLiveFoot(@NotNull View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      mTvLoadMore = (TextView) itemView.findViewById(R.id.live_foot);
    }

    @Nullable
    public final TextView getMTvLoadMore() {
      return mTvLoadMore;
    }

    public final void setMTvLoadMore(@Nullable TextView loadMore) {
      mTvLoadMore = loadMore;
    }

    @Nullable
    public TextView mTvLoadMore;
  }
}
