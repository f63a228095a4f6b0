package com.lordefen.imcomponent.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.imcomponent.base.BaseTitleActivity;

import app.group.model.Group2;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import resources.R;

import viewmodel.GroupInfoViewModel;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\b\u0007\u0018\0 \u00112\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\rH\u0016R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006\u0012", d2 = {"Lcom/lordefen/imcomponent/view/GroupInfoActivity;", "Lcom/lordefen/imcomponent/base/BaseTitleActivity;", "Lcom/lordefen/imcomponent/viewmodel/GroupInfoViewModel;", "()V", "mBtnGroup", "Landroid/widget/Button;", "mIvGroupAvatar", "Landroid/widget/ImageView;", "mTvGroupIntro", "Landroid/widget/TextView;", "mTvGroupMemberCount", "mTvGroupName", "initData", "", "initLayoutID", "", "initView", "Companion", "imcomponent_release"}, k = 1, mv = {1, 1, 15})
@Route(
        path = "/im/groupInfo"
)
public final class GroupInfoActivity extends BaseTitleActivity<GroupInfoViewModel> {
    public TextView mTvGroupName;
    public ImageView mIvGroupAvatar;
    public TextView mTvGroupMemberCount;
    public TextView mTvGroupIntro;
    public Button mBtnGroup;
    public HashMap _$_findViewCache;
    public static final GroupInfoActivity.Companion Companion = new GroupInfoActivity.Companion((DefaultConstructorMarker)null);
    @NotNull
    public static final String EXTRA_GROUP_ID = "groupID";
    @NotNull
    public static final String EXTRA_GROUP_QR = "groupQR";
    @NotNull
    public static final String EXTRA_GROUP = "group";
    @NotNull
    public static final String EXTRA_GROUP_TYPE = "groupType";
    @NotNull
    public static final String TYPE_QR = "qr";
    @NotNull
    public static final String TYPE_MEMBER = "member";
    @NotNull
    public static final String TYPE_STRANGER = "stranger";
    @NotNull
    public static final String TYPE_HOST = "host";

    @Override
    public void initView() {
        View view = this.findViewById(R.id.tv_group_name);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_group_name)");
        this.mTvGroupName = (TextView)view;
        view = this.findViewById(R.id.iv_group_avatar);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.iv_group_avatar)");
        this.mIvGroupAvatar = (ImageView)view;
        view = this.findViewById(R.id.tv_group_member_count);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_group_member_count)");
        this.mTvGroupMemberCount = (TextView)view;
        view = this.findViewById(R.id.tv_group_intro);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.tv_group_intro)");
        this.mTvGroupIntro = (TextView)view;
        view = this.findViewById(R.id.btn_group);
        Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.btn_group)");
        this.mBtnGroup = (Button)view;
        this.getMTvTitle().setText(this.getString(R.string.group_info_title));
    }

    @Override
    public void initData() {
        LiveData<Group2> groupData = ((GroupInfoViewModel)this.getViewModel()).getGroup();
        LifecycleOwner owner = this;
        Observer<Group2> observer = new Observer<Group2>() {
            @Override
            public final void onChanged(@Nullable final Group2 it) {
                if(it == null) {
                    GroupInfoActivity.this.toast(R.string.im_text_group_not_exist);
                } else {
                    Glide.with(GroupInfoActivity.this).load(it.getAvatar()).into(GroupInfoActivity.this.mIvGroupAvatar);
                    GroupInfoActivity.this.mTvGroupName.setText(it.getName());
                    GroupInfoActivity.this.mTvGroupMemberCount.setText(String.valueOf(it.getMemberCount()));
                    GroupInfoActivity.this.mTvGroupIntro.setText(it.getIntro());
                    String status = it.getStatus();
                    switch(status.hashCode()) {
                        case -1077769574:
                            if(!status.equals("member")) {
                                return;
                            }
                            break;
                        case 3208616:
                            if(!status.equals("host")) {
                                return;
                            }
                            break;
                        case 1787621494:
                            if(!status.equals("stranger")) {
                                return;
                            }

                            GroupInfoActivity.this.mBtnGroup.setText(GroupInfoActivity.this.getString(R.string.text_join_group));
                            GroupInfoActivity.this.mBtnGroup.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Intent intent = new Intent(GroupInfoActivity.this, LargeTextActivity.class);
                                    intent.putExtra("extra_type", "group_request");
                                    intent.putExtra("extra_target_id", String.valueOf(it.getId()));
                                    GroupInfoActivity.this.startActivity(intent);
                                }
                            });
                            return;
                        default:
                            return;
                    }

                    // Members and hosts can open the group chat
                    GroupInfoActivity.this.mBtnGroup.setText(GroupInfoActivity.this.getString(R.string.text_send_message));
                    GroupInfoActivity.this.mBtnGroup.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Intent intent = new Intent(GroupInfoActivity.this, ChatActivity.class);
                            intent.putExtra("conversationType", 2);
                            intent.putExtra("conversationID", it.getGroupID());
                            GroupInfoActivity.this.startActivity(intent);
                        }
                    });
                }

            }
        };
        groupData.observe(owner, observer);
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_gruop_info;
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
