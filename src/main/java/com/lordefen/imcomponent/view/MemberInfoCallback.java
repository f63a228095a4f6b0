/*
 * Opens the user info screen for a tapped group member: MemberItemClickListener hands this to the
 * view model's performIntent, and invoke builds an Intent holding the given user type and the
 * member's user ID, started from the listener's activity.
 */
package com.lordefen.imcomponent.view;

import android.content.Intent;

import app.group.model.GroupMember;
import com.lordefen.imsdk.model.entity.MemberPOJO;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberInfoCallback extends Lambda implements Function1 {
    public final MemberItemClickListener listener;
    public final MemberPOJO data;

    @Override
    public Object invoke(Object userType) {
        // Unboxes the generic argument as a Number; any other type throws ClassCastException.
        this.invoke(((Number)userType).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int userType) {
        Intent intent = new Intent(this.listener.activity, UserInfoActivity.class);
        intent.putExtra("user_type", userType);
        GroupMember member = this.data.getMember();
        // A missing member throws before any activity starts.
        if(member == null) {
            Intrinsics.throwNpe();
        }

        intent.putExtra("extraID", member.getUserID());
        this.listener.activity.startActivity(intent);
    }

    public MemberInfoCallback(MemberItemClickListener listener, MemberPOJO data) {
        super(1);
        this.listener = listener;
        this.data = data;
    }
}
