package com.lordefen.imcomponent.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.GroupMemberAdapter;

import org.jetbrains.annotations.NotNull;

import com.lordefen.imcomponent.base.BaseTitleActivity;

import io.reactivex.disposables.Disposable;

import com.lordefen.imsdk.model.entity.MemberPOJO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import io.reactivex.Flowable;

import resources.R;

import io.reactivex.functions.Consumer;

import app.common.RxSchedulers;
import app.common.StringUtilsKt;

import viewmodel.GroupMemberViewModel;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\u0018\0 \u000b2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u000bB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\b\u0010\b\u001a\u00020\tH\u0016J\b\u0010\n\u001a\u00020\u0007H\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\f",
        d2 = {"Lcom/lordefen/imcomponent/view/GroupMembersActivity;", "Lcom/lordefen/imcomponent/base/BaseTitleActivity;", "Lcom/lordefen/imcomponent/viewmodel/GroupMemberViewModel;", "()V", "mMemberAdapter", "Lcom/lordefen/imcomponent/adapter/GroupMemberAdapter;", "initData", "", "initLayoutID", "", "initView", "Companion", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
public final class GroupMembersActivity extends BaseTitleActivity<GroupMemberViewModel> {
    public GroupMemberAdapter mMemberAdapter = new GroupMemberAdapter(this);
    public HashMap _$_findViewCache;
    public static final GroupMembersActivity.Companion Companion = new GroupMembersActivity.Companion((DefaultConstructorMarker)null);
    @NotNull
    public static final String EXTRA_GROUP_ID = "extra_group_id";
    @NotNull
    public static final String EXTRA_ALLOW_INVITE = "extra_group_allow_invite";

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        RecyclerView membersView = (RecyclerView)this._$_findCachedViewById(R.id.mRvMembers);
        Intrinsics.checkExpressionValueIsNotNull(membersView, "mRvMembers");
        membersView.setAdapter(this.mMemberAdapter);
        RecyclerView membersGridView = (RecyclerView)this._$_findCachedViewById(R.id.mRvMembers);
        Intrinsics.checkExpressionValueIsNotNull(membersGridView, "mRvMembers");
        membersGridView.setLayoutManager(new GridLayoutManager(this, 5));
        this.mMemberAdapter.setItemClickListener(new MemberItemClickListener(this));
        Flowable groupMembers = ((GroupMemberViewModel)this.getViewModel()).getGroupMembers();
        if(groupMembers != null) {
            Disposable disposable = groupMembers.compose(RxSchedulers.instance.toMain()).subscribe(new Consumer<ArrayList<MemberPOJO>>() {
                @Override
                public final void accept(ArrayList<MemberPOJO> members) {
                    GroupMemberAdapter adapter = GroupMembersActivity.this.mMemberAdapter;
                    Intrinsics.checkExpressionValueIsNotNull(members, "members");
                    adapter.setData(members);
                    TextView titleView = GroupMembersActivity.this.getMTvTitle();
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String format = StringUtilsKt.getResString(R.string.group_members_title);
                    Object[] args = new Object[]{Integer.valueOf(members.size())};
                    String title = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkExpressionValueIsNotNull(title, "java.lang.String.format(format, *args)");
                    titleView.setText(title);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(disposable, "it.compose(RxUtil.toMain\u2026mbers.size)\n            }");
            this.addSubscribe(disposable);
        }

    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_group_members;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
        if(view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
