/*
 * Binds eight views of the red-packet list screen into the target activity's fields, and clears
 * them again later. The constructor looks up each view by id in the source view and casts it to
 * the field's type. unbind nulls the same eight fields and then drops the target, so a binding can
 * be released only once.
 */
package com.lordefen.immodule.red_packet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordefen.basemodule.widget.ScrollListView;

import res.R;

public class RedPacketListActivity_ViewBinding<T extends RedPacketListActivity> implements Unbinder {
  /**
   * Held only between construction and unbind. Its being null is how unbind detects a second call.
   */
  protected T target;

  @UiThread
  public RedPacketListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has
    // another type. Binding therefore fails as a whole rather than leaving a field null.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_red_packet_avatar, "field 'img_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.red_packet_name, "field 'tv_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.red_packet_msg, "field 'tv_msg'", TextView.class);
    target.lv_red_packet = Utils.findRequiredViewAsType(source, R.id.red_packet_list, "field 'lv_red_packet'", ScrollListView.class);
    target.ll_red_packet_money = Utils.findRequiredViewAsType(source, R.id.ll_red_packet_money, "field 'll_red_packet_money'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.red_packet_money, "field 'tv_money'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.reuse_view_title_layout, "field 'rl_title'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_avatar = null;
    target.tv_name = null;
    target.tv_msg = null;
    target.lv_red_packet = null;
    target.ll_red_packet_money = null;
    target.tv_money = null;
    target.rl_title = null;
    target.tv_num = null;

    // Releasing the activity reference here keeps a lingering binding from holding on to the
    // screen.
    this.target = null;
  }
}
