/*
 * Binds the five views of a red packet row into a RedPacketAdapter.ViewHolder and clears them
 * again. The constructor looks up each id under source and stores the view in the holder field
 * named in the message. unbind sets those fields and the target to null, so a second unbind
 * throws.
 */
package com.lordefen.immodule.red_packet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import resources.R;

import butterknife.internal.Utils;

public class RedPacketAdapter$ViewHolder_ViewBinding<T extends RedPacketAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RedPacketAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // This lookup fails with an error naming the field if the id is missing from the row layout or
    // the view has a different type.
    target.it_avatar = Utils.findRequiredViewAsType(source, R.id.red_packet_item_avatar, "field 'it_avatar'", ImageView.class);
    target.it_name = Utils.findRequiredViewAsType(source, R.id.red_packet_item_name, "field 'it_name'", TextView.class);
    target.it_king = Utils.findRequiredViewAsType(source, R.id.red_packet_item_king, "field 'it_king'", TextView.class);
    target.it_money = Utils.findRequiredViewAsType(source, R.id.red_packet_item_money, "field 'it_money'", TextView.class);
    target.it_time = Utils.findRequiredViewAsType(source, R.id.red_packet_item_time, "field 'it_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.it_avatar = null;
    target.it_name = null;
    target.it_king = null;
    target.it_money = null;
    target.it_time = null;

    this.target = null;
  }
}
