/*
 * Shows each viewer's name in a plain TextView row built in code, plus one extra row while
 * hasMoreData is set. setHasMoreData refreshes the whole list, so that row appears or goes at
 * once.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import imbean.AudienceInfo;

/** A live room's viewers by name; while more pages follow, a last "loading" row (the footer). */
public class AudienceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so changes the caller makes to its list show after a notify.
     */
    private final List<AudienceInfo> data;
    private boolean hasMoreData;

    public AudienceListAdapter(Context context, List<AudienceInfo> data) {
        this.context = context;
        this.data = data;
    }

    public boolean getHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        notifyDataSetChanged();
    }

    public boolean getFootShow() {
        return hasMoreData;
    }

    @Override
    public int getItemCount() {
        // For example, 20 viewers with more to load give 21 rows, and row 20 is the footer.
        return data.size() + (getFootShow() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // In pixels.
        row.setPadding(32, 32, 32, 32);
        // ViewHolder is abstract, hence the empty subclass; one view type serves both the data
        // rows and the footer.
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(position < data.size() ? data.get(position).getName() : "加载中…");
    }
}
