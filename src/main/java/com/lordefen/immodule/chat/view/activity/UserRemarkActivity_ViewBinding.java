/*
 * Connects UserRemarkActivity's remark box, tag layout and clear button to views found by id in
 * the inflated layout, and releases them again. ButterKnife's Utils throws if any view is missing
 * or of the wrong type. unbind nulls the three fields and the target, and throws
 * IllegalStateException if called a second time.
 */
package com.lordefen.immodule.chat.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.lordefen.basemodule.widget.FlowLayout;

import cr.R;

import butterknife.internal.Utils;

public class UserRemarkActivity_ViewBinding<T extends UserRemarkActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserRemarkActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_user_remark, "field 'edRemark'", EditText.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.fl_user_label, "field 'flowLayout'", FlowLayout.class);
        target.btn_clean = Utils.findRequiredViewAsType(source, R.id.img_btn_clean, "field 'btn_clean'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edRemark = null;
        target.flowLayout = null;
        target.btn_clean = null;

        this.target = null;
    }
}
