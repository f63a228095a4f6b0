/*
 * Binds the title bar and the group count row of the send-red-packet screen into the activity's
 * fields, and clears them on unbind. Each lookup throws when its id is missing or has another
 * type. Because target is nulled at the end of unbind, a second call throws.
 */
package com.lordefen.immodule.red_packet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import res.R;

public class SendRedPacketActivity_ViewBinding<T extends SendRedPacketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SendRedPacketActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.reuse_view_title_layout, "field 'rl_title'", RelativeLayout.class);
    target.rl_num = Utils.findRequiredViewAsType(source, R.id.rl_group_red_num, "field 'rl_num'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_title = null;
    target.rl_num = null;

    this.target = null;
  }
}
