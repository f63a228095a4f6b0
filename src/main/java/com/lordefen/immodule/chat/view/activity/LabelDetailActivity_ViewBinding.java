/*
 * ButterKnife binding for LabelDetailActivity. The constructor writes the three views straight
 * into the activity's fields, which is why those fields are not private. unbind nulls them and
 * drops the target, so this binding object can be used only once.
 */
package com.lordefen.immodule.chat.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseExpandGridView;

import resources.R;

/**
 * Binds the three views by R ids. findRequiredViewAsType throws if a view
 * is missing or of another type, so the layout must contain all three.
 */
public class LabelDetailActivity_ViewBinding<T extends LabelDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LabelDetailActivity_ViewBinding(T target, View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.ed_label = Utils.findRequiredViewAsType(source, R.id.ed_label_name, "field 'ed_label'", EditText.class);
    target.gv_member = Utils.findRequiredViewAsType(source, R.id.gv_label_members, "field 'gv_member'", EaseExpandGridView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete_label, "field 'btnDelete'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ed_label = null;
    target.gv_member = null;
    target.btnDelete = null;

    this.target = null;
  }
}
