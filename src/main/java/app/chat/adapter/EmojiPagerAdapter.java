/*
 * Shows emoji groups as pages of a RecyclerView, one page per inner list, with each page a
 * seven-column GridView. onBindViewHolder builds a new EmojiGridAdapter over that page's list. It
 * also installs a click listener that finds the tapped emoji by page and cell index and passes its
 * emojiText to the callback set through setOnEmojiItemClickListener. EmojiGridAdapter draws each
 * emoji's icon and uses a delete icon for the entry whose text is the delete marker.
 */
package app.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordefen.imsdk.model.bean.EaseEmojicon;

import java.util.List;

import app.log.LogUtil;
import chat.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmojiPagerAdapter extends RecyclerView.Adapter<EmojiPagerAdapter.EmojiHolder> {
    public final Context context;
    public final List<List<EaseEmojicon>> emojiGroups;
    /**
     * The column count is applied to every page's grid on bind.
     */
    public final int columnCount = 7;
    /**
     * Receives the emojiText of the tapped emoji. While it is null, taps are only logged.
     */
    public Function1<? super String, Unit> emojiClickListener;

    @Override
    public int getItemCount() {
        // There is one page per group, so an empty outer list shows no pages.
        return emojiGroups.size();
    }

    public final void setOnEmojiItemClickListener(@NotNull Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        emojiClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull EmojiPagerAdapter.EmojiHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        GridView gridView = holder.getGridView();
        Intrinsics.checkExpressionValueIsNotNull(gridView, "holder.gridView");
        gridView.setNumColumns(columnCount);
        // A new grid adapter is created on every bind, so a recycled holder shows the group for
        // its current position.
        EmojiPagerAdapter.EmojiGridAdapter emojiAdapter = new EmojiPagerAdapter.EmojiGridAdapter(context, emojiGroups.get(position));
        GridView gridView1 = holder.getGridView();
        Intrinsics.checkExpressionValueIsNotNull(gridView1, "holder.gridView");
        gridView1.setAdapter(emojiAdapter);
        ((GridView) holder.getGridView()).setOnItemClickListener((new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int p, long id) {
                // position is the page from this bind and p is the grid cell. Because
                // EmojiGridAdapter maps the cell index straight to the list index,
                // emojiGroups.get(position).get(p) is the tapped emoji. For example, page 1 and
                // cell 3 give the fourth emoji of the second group.
                LogUtil.INSTANCE.i("EmojiOnItemClick", ((EaseEmojicon)emojiGroups.get(position).get(p)).getEmojiText());
                Function1 listener = emojiClickListener;
                if(listener != null) {
                    String emojiText = ((EaseEmojicon)emojiGroups.get(position).get(p)).getEmojiText();
                    Intrinsics.checkExpressionValueIsNotNull(emojiText, "mData[position][p].emojiText");
                    Unit result = (Unit)listener.invoke(emojiText);
                }
            }
        }));
    }

    @Override
    @NotNull
    public EmojiPagerAdapter.EmojiHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewTyp) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoji_container, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026container, parent, false)");
        return (new EmojiPagerAdapter.EmojiHolder(view));
    }

    public EmojiPagerAdapter(@NotNull Context context, @NotNull List<? extends List<? extends EaseEmojicon>> mData) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mData, "mData");
        this.context = context;
        // An unchecked cast over the wildcard list type: the caller's list object is kept as it
        // is, not copied.
        this.emojiGroups = (List<List<EaseEmojicon>>) (List) mData;
    }

    public static final class EmojiGridAdapter extends BaseAdapter {
        @NotNull
        public final Context context;
        @NotNull
        public final List<EaseEmojicon> emojis;

        @NotNull
        public final Context getContext() {
            return context;
        }

        @Override
        public int getCount() {
            return emojis.size();
        }

        @NotNull
        public final List<EaseEmojicon> getEmojis() {
            return emojis;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        @NotNull
        public EaseEmojicon getItem(int position) {
            return (EaseEmojicon)emojis.get(position);
        }

        @Override
        @NotNull
        public View getView(int position, @Nullable View convertView,
                            @Nullable ViewGroup parent) {
            View view;
            // Reuses the convertView that GridView hands back so cells are not inflated again. The
            // image is still reset on every call because the cell may have shown another emoji.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
            } else {
                view = convertView;
            }

            ImageView emojiView = view.findViewById(R.id.iv_emoji);
            EaseEmojicon item = getItem(position);
            // The entry whose text equals "em_delete_delete_expression" gets the delete drawable;
            // every other entry uses its own icon resource.
            emojiView.setImageResource(Intrinsics.areEqual(item.getEmojiText(), "em_delete_delete_expression") ? R.drawable.icon_emoji_delete : item.getIcon());
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return view;
        }


        public EmojiGridAdapter(@NotNull Context context, @NotNull List<? extends EaseEmojicon> emojis) {
            super();
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(emojis, "emojis");
            this.context = context;
            this.emojis = (List<EaseEmojicon>) emojis;
        }
    }

    public static final class EmojiHolder extends RecyclerView.ViewHolder {
        public final GridView gridView;

        @NotNull
        public final GridView getGridView() {
            return this.gridView;
        }

        public EmojiHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            // Finds the page's GridView once per holder, so each bind only swaps its adapter and
            // listener.
            this.gridView = (GridView) itemView.findViewById(R.id.grid);
        }
    }
}
