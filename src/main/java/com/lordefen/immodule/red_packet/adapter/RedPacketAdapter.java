/*
 * Shows the receivers of a red packet in a list, with one row for each
 * HttpResponse.PacketReceiver. getView inflates the row layout only when no recycled view is
 * passed in, and keeps a ButterKnife-bound ViewHolder in the view's tag. It then fills the name,
 * amount, time, avatar and lucky badge from the item at that position.
 */
package com.lordefen.immodule.red_packet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import resources.R;

import dq.HttpResponse;

import java.util.List;

public class RedPacketAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so getCount and getView always read the caller's current
     * list.
     */
    List<HttpResponse.PacketReceiver> items;
    Context context;

    public RedPacketAdapter(List<HttpResponse.PacketReceiver> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A recycled row already carries its holder in its tag, so no layout or view lookup is
        // repeated.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.red_packet_item,null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        HttpResponse.PacketReceiver item = items.get(position);
        vh.it_name.setText(item.getUsername());
        // The yen sign is prepared to the amount as given; an amount of 1.5 shows as ￥1.5.
        vh.it_money.setText("￥" + item.getAmount());
        vh.it_king.setText(context.getString(R.string.icon_king) + " 手气王");
        // The badge is shown only when is_lucky equals 1. GONE also removes the space a recycled
        // row had given it.
        vh.it_king.setVisibility(item.getIs_lucky() == 1 ? View.VISIBLE : View.GONE);
        // The placeholder is shown until the avatar loads.
        Glide.with(context).load(item.getAvatar()).placeholder(R.drawable.default_img).into(vh.it_avatar);
        vh.it_time.setText(item.getDateline());
        return convertView;
    }

    /**
     * ButterKnife fills these fields through the generated
     * RedPacketAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.red_packet_item_avatar)
        ImageView it_avatar;
        @BindView(R.id.red_packet_item_name)
        TextView it_name;

        @BindView(R.id.red_packet_item_king)
        TextView it_king;

        @BindView(R.id.red_packet_item_money)
        TextView it_money;

        @BindView(R.id.red_packet_item_time)
        TextView it_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
