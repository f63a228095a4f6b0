package com.lordefen.imcomponent.view;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import app.group.model.GroupMember;
import com.lordefen.imsdk.model.entity.MemberPOJO;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

import recyclerview.OnItemClickListener;

import com.lordefen.imcomponent.base.BaseTitleActivity;
import viewmodel.MemberClickModel;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001d\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0002H\u0016\u00a8\u0006\b",
        d2 = {"com/lordefen/imcomponent/view/GroupMembersActivity$initData$1", "Lcom/lordefen/commonsdk/recyclerview/OnItemClickListener;", "Lcom/lordefen/imsdk/model/entity/MemberPOJO;", "onClick", "", "position", "", "data", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class MemberItemClickListener implements OnItemClickListener<MemberPOJO> {
    public final BaseTitleActivity<? extends MemberClickModel> activity;

    @Override
    public void onClick(int position, @NotNull MemberPOJO data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        switch(data.getType()) {
            case MEMBER_NORMAL:
                MemberClickModel viewModel = this.activity.getViewModel();
                GroupMember member = data.getMember();
                if(member == null) {
                    Intrinsics.throwNpe();
                }

                viewModel.performIntent(member.getUserID(), new MemberInfoCallback(this, data));
                break;
            case MEMBER_ADD:
                Intent intent = new Intent(MemberItemClickListener.this.activity, ManageGroupMemberActivity.class);
                intent.putExtra("manage_type", "add");
                intent.putExtra("group_id", MemberItemClickListener.this.activity.getViewModel().getGroupID());
                MemberItemClickListener.this.activity.startActivity(intent);
                break;
            case MEMBER_DELETE:
                intent = new Intent(MemberItemClickListener.this.activity, ManageGroupMemberActivity.class);
                intent.putExtra("manage_type", "remove");
                intent.putExtra("group_id", MemberItemClickListener.this.activity.getViewModel().getGroupID());
                MemberItemClickListener.this.activity.startActivity(intent);
                break;
            default:
                break;
        }

    }

    public MemberItemClickListener(BaseTitleActivity<? extends MemberClickModel> activity) {
        this.activity = activity;
    }
}
