/*
 * Connects UserLabelActivity's three view fields to views in the inflated layout and releases them
 * again. The constructor looks up each view by id through ButterKnife's Utils, which throws if a
 * view is missing or of the wrong type. unbind nulls the fields and the stored target, and a
 * second call throws IllegalStateException.
 */
package com.lordefen.immodule.chat.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lordefen.basemodule.widget.FlowLayout;

import cr.R;

import butterknife.internal.Utils;

public class UserLabelActivity_ViewBinding<T extends UserLabelActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserLabelActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.ll_add_label, "field 'layout'", FlowLayout.class);
        target.labelsLayout = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'labelsLayout'", FlowLayout.class);
        target.tvAllLable = Utils.findRequiredViewAsType(source, R.id.tv_all_labels, "field 'tvAllLable'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layout = null;
        target.labelsLayout = null;
        target.tvAllLable = null;

        this.target = null;
    }
}
