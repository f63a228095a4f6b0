/*
 * A RecyclerView adapter over a list of LogItem that the caller passes in, with one bare TextView
 * per row. It keeps that list by reference, so the caller must notify the adapter after the list
 * changes.
 */
package com.lordefen.basemodule.debug;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.log.LogItem;

import java.util.List;

/** One row per kept log line: time, module and text. */
final class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<LogItem> logs;

    LogAdapter(Context context, List<LogItem> logs) {
        this.context = context;
        this.logs = logs;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The TextView is built in
        // code and has no layout resource.
        return new RecyclerView.ViewHolder(new TextView(context)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes straight into logs, so it must stay below getItemCount.
        LogItem item = logs.get(position);
        ((TextView) holder.itemView).setText(item.time + " " + item.moduleName + " " + item.desc);
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }
}
