/*
 * Shows one user's profile and changes its layout and actions by a numeric type held in the view
 * model: stranger, friend, self, group member, or a friend request that is pending, refused,
 * expired, agreed or being accepted. initData observes the view model's user LiveData, and each
 * emission runs lateInitView, which looks up views and sets labels by type, and then one of the
 * init*Data methods, which fill those views from the user. The view fields are shared between
 * these steps, so the lookup must run before the data is written. Bottom-sheet and confirm dialogs
 * are built lazily and reused. Results for request handling go back through setResult.
 */
package com.lordefen.imcomponent.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lordefen.commonbase.widget.IconTextView;
import app.log.LogUtil;
import com.lordefen.imcomponent.R;
import com.lordefen.imcomponent.base.BaseTitleActivity;
import viewmodel.UserInfoViewModel;
import model.FriendDetail;
import app.group.model.UserInfo;

import imageload.ImageTransformHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Route(path = "/im/userInfo")
public final class UserInfoActivity extends BaseTitleActivity<UserInfoViewModel> {
    /**
     * Type codes stored through the view model's setType and read with getType; both switch
     * statements in this class match them by their literal numbers.
     */
    public static final int USER_STRANGER = 0;
    public static final int USER_FRIEND = 1;
    public static final int USER_SELF = 2;
    public static final int USER_FROM_GROUP = 3;
    public static final int USER_REQUEST_ADD = 4;
    public static final int USER_REFUSED = 5;
    public static final int USER_EXPIRED = 6;
    public static final int USER_ACCEPT = 7;
    public static final int USER_QR = 8;
    public static final int USER_OPERATION_APPLY = 9;
    /**
     * Keys for intent extras; EXTRA_REASON supplies the request text shown by initApplyData.
     */
    @NotNull
    public static final String USER_TYPE = "user_type";
    @NotNull
    public static final String EXTRA_ID = "extraID";
    @NotNull
    public static final String EXTRA_QR = "extraQR";
    @NotNull
    public static final String EXTRA_REQUEST_ID = "extraRequestID";
    @NotNull
    public static final String EXTRA_REASON = "extraReason";
    /**
     * Single shared instance of the nested Companion class, which holds no state or behavior of
     * its own.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * View references are filled by lateInitView, initBaseApplyView or applyFriendRequest
     * depending on the type, so a field can still be null for a type that never looks it up; that
     * is why most uses check for null first.
     */
    public TextView mTvRemarkSymbol;
    public TextView mTvRemark;
    public TextView mTvApplyReason;
    public TextView mTvName;
    public Button mBtn;
    public Button mBtnAgree;
    public IconTextView mItGender;
    /**
     * mDialog holds the action sheet built by initDialog, and mDialogDeleteConfirm holds the
     * delete confirmation built by showDeleteConfirmDialog; each is created once and then shown
     * again on later requests.
     */
    public Dialog mDialog;
    public Dialog mDialogDeleteConfirm;
    public IconTextView mItStarred;
    public ImageView mIvAvatar;
    public TextView mTvYmAccount;
    public TextView mTvSignature;
    public TextView mTvSetRemark;

    /**
     * Left empty because the views are looked up in lateInitView, which runs on every user
     * emission once the type is known.
     */
    @Override
    public void initView() {
    }

    /**
     * Builds the bottom action sheet only once per activity. The star/unstar title is read from
     * the user at build time and refreshed each time the sheet is shown.
     */
    private final void initDialog() {
        // Later emissions return here, so listeners are not attached a second time. The dialog is
        // assigned before its views are wired, so the click handlers below can dismiss it.
        if (mDialog != null) {
            return;
        }else {
            mDialog = new Dialog(this, R.style.TransDialog);
        }

        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_user_info, (ViewGroup)null, false);
        LinearLayout mDialogStar = mDialogView.findViewById(R.id.ll_dialog_star);
        LinearLayout mDialogDelete = mDialogView.findViewById(R.id.ll_dialog_delete);
        LinearLayout mDialogCancel = mDialogView.findViewById(R.id.ll_dialog_cancel);
        TextView mTvStarTitle = mDialogView.findViewById(R.id.tv_user_dialog_star);
        // When the user value is still null, the title falls back to the "starred" label.
        FriendDetail it = getViewModel().getUser().getValue();
        mTvStarTitle.setText(it != null && it.isStart()? getString(R.string.remove_star): getString(R.string.starred));
        mDialogStar.setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                // The user LiveData may have no value yet; in that case a toast is shown and the
                // sheet is closed without touching the view model.
                if (getViewModel().getUser().getValue() == null) {
                    toast("网络在开小差，请稍候重试！");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    return;
                }else {
                    getViewModel().setStar();
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                }
            }
        }));
        mDialogDelete.setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                if (getViewModel().getUser().getValue() == null) {
                    toast("网络在开小差，请稍候重试！");
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    return;
                }else {
                    // The sheet is dismissed before the confirmation opens, so the two dialogs are
                    // never on screen together.
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
                    showDeleteConfirmDialog();
                }


            }
        }));
        mDialogCancel.setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }));
        mDialog.setContentView(mDialogView);
        Window gravityWindow = mDialog.getWindow();
        if (gravityWindow != null) {
            // Gravity 80 is Gravity.BOTTOM, and the layout of -1 by -2 is MATCH_PARENT width by
            // WRAP_CONTENT height, which gives a full-width sheet pinned to the bottom.
            gravityWindow.setGravity(80);
        }
        Window layoutWindow = mDialog.getWindow();
        if (layoutWindow != null) {
            layoutWindow.setLayout(-1, -2);
        }
    }

    /**
     * Runs when the view model's refuse action emits for type 4. It turns the main button into a
     * disabled refused label, hides the agree button, and returns RESULT_OK (-1) with
     * extra_handle_result 2, the same code that is passed to handleFriendRequest for a refusal.
     */
    private final void refuseFriendRequest() {
        if (mBtn != null) {
            mBtn.setText("已拒绝");
        }
        if (mBtn != null) {
            mBtn.setEnabled(false);
        }
        if (mBtnAgree != null) {
            mBtnAgree.setVisibility(View.GONE);
        }
        Intent intent = new Intent();
        intent.putExtra("extra_handle_result", 2);
        setResult(-1, intent);
    }

    /**
     * On later calls the existing dialog is shown again, so its listeners are attached only on the
     * first call.
     */
    private final void showDeleteConfirmDialog() {
        if (this.mDialogDeleteConfirm != null) {
            if(mDialogDeleteConfirm!=null){
                mDialogDeleteConfirm.show();
            }
            return;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_friend_confirm, (ViewGroup)null, false);
        mDialogDeleteConfirm = new Dialog(this, R.style.TransDialog);
        if(mDialogDeleteConfirm!=null){
            mDialogDeleteConfirm.setContentView(view);
        }

        view.findViewById(R.id.btn_disagree).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                if (mDialogDeleteConfirm != null) {
                    mDialogDeleteConfirm.dismiss();
                }
            }
        }));
        view.findViewById(R.id.btn_agree).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                // Only the delete request is sent from here. The dialog is closed, and the
                // activity finished, by the delete-subject subscriber once it receives true.
                getViewModel().deleteFriend();
            }
        }));
        if(mDialogDeleteConfirm!=null)
            mDialogDeleteConfirm.show();
    }

    /**
     * Opens a one-to-one chat (conversationType 1) keyed by the user's ID, then finishes, so this
     * profile does not remain under the chat. If the user or its inner UserInfo is missing, only a
     * toast is shown and the screen stays open.
     */
    private final void startChatActivity() {
        FriendDetail it = getViewModel().getUser().getValue();
        if ((it!=null? it.getUser(): null) == null) {
            this.toast(R.string.im_text_user_no_exist_tips);
        }else {
            Intent chatIntent = new Intent(this, ChatActivity.class);
            if(it!=null) {
                UserInfo user = it.getUser();
                if(user!=null) {
                    chatIntent.putExtra("conversationID", user.getUserID());
                    chatIntent.putExtra("conversationType", 1);
                    startActivity(chatIntent);
                }
            }

            finish();
        }
    }

    @Override
    public void initData() {
        // Type and time are joined with no separator; for example, type 2 at time 12345 is logged
        // as "212345".
        LogUtil.INSTANCE.i("USER_TYPE", String.valueOf(this.getViewModel().getType()) + String.valueOf(System.currentTimeMillis()));
        // Runs on every emission, so the view lookups and the per-type branch repeat each time; in
        // cases 1, 2 and 4 every emission adds one more subscription to addSubscribe.
        this.getViewModel().getUser().observe(this, new Observer<FriendDetail>() {
            @Override
            public final void onChanged(final FriendDetail it) {
                lateInitView();
                //set data to views
                switch(getViewModel().getType()) {
                    // Stranger: the user's UserInfo is required, and a null value throws a
                    // NullPointerException from the observer.
                    case 0: {
                        UserInfo user = it.getUser();
                        if(user!=null) {
                            initStrangerData(user);
                        }else {
                            throw new NullPointerException();
                        }
                         break;
                     }
                    case 1:
                    case 2: {
                        // initDialog runs before initFriendData, so the title-right click listener
                        // set there finds a built sheet.
                        initDialog();
                        initFriendData(it);
                        // A true emission means the delete went through: the confirmation closes
                        // and the profile finishes. A false emission is ignored.
                        addSubscribe(getViewModel().getDeleteSubject().subscribe(new Consumer<Boolean>() {
                            @Override
                            public final void accept(Boolean it) {
                                if (it) {
                                    if (mDialogDeleteConfirm != null) {
                                        mDialogDeleteConfirm.dismiss();
                                    }
                                    finish();
                                }
                            }
                        }));
                        break;
                     }
                    case 3: {
                        UserInfo user = it.getUser();
                        if(user!=null) {
                            initBaseStrangerData(user);
                        }else {
                            throw new NullPointerException();
                        }
                        break;
                    }
                    case 4: {
                        UserInfo user = it.getUser();
                        if(user!=null) {
                            initApplyData(user);
                        }else {
                            throw new NullPointerException();
                        }
                        // Each time the view model reports a refusal, the button state is switched
                        // by refuseFriendRequest.
                        addSubscribe(getViewModel().getRefuseAction()
                                .subscribe(
                                        new Consumer<Boolean>() {
                            @Override
                            public final void accept(Boolean it) {
                                refuseFriendRequest();
                            }
                        }));
                        break;
                    }

                    // Refused, expired and agreed requests share the apply data fill. Their main
                    // button was disabled in lateInitView, so the handleFriendRequest listener
                    // attached by initApplyData does not receive clicks.
                    case 7:
                    case 5:
                    case 6: {
                    UserInfo user = it.getUser();
                    if(user!=null) {
                        initApplyData(user);
                    }else {
                        throw new NullPointerException();
                    }
                    break;
                     }

                    // Accepting a request turns the apply layout into the friend layout in place.
                    // setType(1) sends later emissions through the friend branches of both
                    // switches.
                    case 9: {
                    applyFriendRequest();
                    initDialog();
                    initFriendData(it);
                    getViewModel().setType(1);
                    break;
                  }

                }
            }
        });
    }

    @Override
    public int initLayoutID() {
        return R.layout.activity_user_info;
    }

    /**
     * Must run before any init*Data method, since those write to the fields assigned here. Views
     * shared by every type are looked up first; then visibility, labels and button state are set
     * for the current type.
     */
    public final void lateInitView() {
        getMTvTitle().setText(getString(R.string.user_info_title));
        View ivAvatar = findViewById(R.id.iv_avatar);
        mIvAvatar = (ImageView)ivAvatar;
        View tvName = findViewById(R.id.tv_name);
        mTvName = (TextView)tvName;
        View itGender = findViewById(R.id.it_gender);
        mItGender = (IconTextView)itGender;
        View tvYmAccount = findViewById(R.id.tv_ym_account);
        mTvYmAccount = (TextView)tvYmAccount;
        View tvSignature = findViewById(R.id.tv_signature);
        mTvSignature = (TextView)tvSignature;
        View itStarred = findViewById(R.id.icon_star);
        mItStarred = (IconTextView)itStarred;
        switch(getViewModel().getType()) {
            case 0: {
                ((TextView)findViewById(R.id.tv_set_remark)).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.tv_remark_symbol)).setVisibility(View.GONE);
                ((TextView)findViewById(R.id.tv_remark)).setVisibility(View.GONE);
                Button button = (Button)findViewById(R.id.btn_user);
                mBtn = button;
                mBtn.setText(getString(R.string.im_text_add_friend));
                break;
            }
            // Friend: the remark views are only looked up here, and initFriendData decides whether
            // they are shown based on the alias. The title-right icon is shown as the entry point
            // to the action sheet.
            case 1: {
                ((TextView)findViewById(R.id.tv_set_remark)).setVisibility(View.VISIBLE);

                TextView tvRmSyb = findViewById(R.id.tv_remark_symbol);
                mTvRemarkSymbol = tvRmSyb;

                TextView tvRm = findViewById(R.id.tv_remark);
                mTvRemark =tvRm;
               TextView setRemark =  (TextView)findViewById(R.id.tv_set_remark);
                mTvSetRemark = setRemark;

                Button button = (Button)findViewById(R.id.btn_user);
                mBtn = button;
                if(mBtn!=null)
                    mBtn.setText(getString(R.string.im_text_send_message) );

               this.getMItTitleRight().setVisibility(View.VISIBLE);


                this.getMItTitleRight().setText(getString(R.string.im_icon_share_to_more));
                break;
            }
            // Self: the remark setter and the main button are hidden, and mBtn is not assigned. An
            // invite icon that opens AddFriendActivity is shown instead.
            case 2: {
                View remarkSymbol = findViewById(R.id.tv_remark_symbol);
                mTvRemarkSymbol = (TextView)remarkSymbol;

                View remark = findViewById(R.id.tv_remark);
                mTvRemark = (TextView)remark;

                findViewById(R.id.tv_set_remark).setVisibility(View.GONE);
                 findViewById(R.id.iv_invite_friend).setVisibility(View.VISIBLE);
                 findViewById(R.id.btn_user).setVisibility(View.GONE);
                ((ImageView)findViewById(R.id.iv_invite_friend)).setOnClickListener((OnClickListener)(new OnClickListener() {
                    public final void onClick(View it) {
                        startActivity(new Intent(UserInfoActivity.this, AddFriendActivity.class));
                    }
                }));
                break;
            }
            // Group member: no remark views are shown, and the button is disabled with a label
            // saying adding is not allowed.
            case 3: {
                findViewById(R.id.tv_set_remark).setVisibility(View.GONE);

                 findViewById(R.id.tv_remark_symbol).setVisibility(View.GONE);

                findViewById(R.id.tv_remark).setVisibility(View.GONE);

                Button button = (Button)findViewById(R.id.btn_user);
                mBtn = button;
                if(mBtn!=null) {
                    mBtn.setEnabled(false);
                }
                mBtn.setText(getString(R.string.im_text_group_not_allow_add));
                break;
            }
            // Pending request: initBaseApplyView assigns mBtn, which then becomes the refuse
            // button; the separate agree button is found and made visible.
            case 4: {
                this.initBaseApplyView();

                if(mBtn!=null) {
                    mBtn.setText(getString(R.string.text_refuse_add));
                }
                Button button = (Button)findViewById(R.id.btn_agree);
                mBtnAgree =button;

                if(mBtnAgree!=null) {
                    mBtnAgree.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 5:
            case 6:
            case 7: {
                initBaseApplyView();
                if (mBtn != null) {
                    String text;
                    // Chooses the label by type: 5 gives refused, 6 gives expired, and 7 falls to
                    // the default agreed label.
                    switch (getViewModel().getType()) {
                        case USER_REFUSED: {
                            text = getString(R.string.text_refused);

                            break;
                        }
                        case USER_EXPIRED: {
                            text = getString(R.string.text_expired);

                            break;
                        }
                        default: {
                            text = getString(R.string.text_agreed);
                            break;
                        }
                    }
                    mBtn.setText(text);
                }

                if(mBtn!=null)
                    mBtn.setEnabled(false);
                break;
            }
        }

    }

    /**
     * Adds to the shared stranger fill a button that opens LargeTextActivity with extra_type
     * "friend" and the user's numeric id as a string; for example, id 42 is sent as "42".
     */
    private void initStrangerData(UserInfo user) {
        this.initBaseStrangerData(user);
       if(mBtn!=null) {
           mBtn.setOnClickListener((OnClickListener) (new OnClickListener() {
               public final void onClick(View it) {
                   Intent intent = new Intent(UserInfoActivity.this, LargeTextActivity.class);
                   intent.putExtra("extra_type", "friend");
                   intent.putExtra("extra_target_id", String.valueOf(user.getId()));
                   startActivity(intent);
               }
           }));
       }

    }

    /**
     * Expects friend.getUser() to be non-null, since it is dereferenced without a check. A
     * non-empty alias goes in the name view and the real name in the remark; with alias "Bob" and
     * name "Robert", the name shows Bob and the remark shows Robert. With an empty alias, the
     * remark views are hidden.
     */
    private void initFriendData(FriendDetail friend) {
        if (!TextUtils.isEmpty((CharSequence)friend.getAlias())) {
            TextView tvName = mTvName;
            tvName.setText(friend.getAlias());

            TextView tvRem = mTvRemark;
            tvRem.setText(friend.getUser().getName());
            mTvRemark.setVisibility(View.VISIBLE);
            mTvRemarkSymbol.setVisibility(View.VISIBLE);
        } else {
            TextView tvName = mTvName;
            tvName.setText(friend.getUser().getName());
            mTvRemark.setVisibility(View.GONE);
         mTvRemarkSymbol.setVisibility(View.GONE);
        }

        TextView tvStar = mItStarred;
        tvStar.setVisibility(friend.isStart()? View.VISIBLE: View.GONE);
        // Gender 1 shows the boy icon and color, any other non-zero value shows the girl icon and
        // color, and 0 hides the icon.
        int gender = friend.getUser().getGender();
        if (gender != 0) {
            TextView tvGen = mItGender;
            tvGen.setVisibility(View.VISIBLE);


            tvGen.setText(getString(gender == 1 ? R.string.im_icon_boy : R.string.im_icon_girl));
            tvGen.setTextColor(gender == 1 ? ContextCompat.getColor(this, R.color.im_icon_boy_color): ContextCompat.getColor(this, R.color.im_icon_girl_color));
        } else {
            TextView tvGen = mItGender;
            tvGen.setVisibility(View.GONE);
        }

        TextView tvYm = mTvYmAccount;
        // A null account or signature is shown as the "not set" string instead of being left
        // blank.
        tvYm.setText(friend.getUser() == null || friend.getUser().getArtAccount() == null? getString(R.string.text_not_set): friend.getUser().getArtAccount());


        TextView tvSig = mTvSignature;
        tvSig.setText(friend.getUser() == null || friend.getUser().getSignature() == null? getString(R.string.text_not_set): friend.getUser().getSignature());


        // Glide rejects loads started for a destroyed activity, and an emission can arrive after
        // destruction.
        if (!isDestroyed()) {
            RequestBuilder<Drawable> reqU = Glide.with(this).load(friend.getUser().getAvatar()).placeholder(R.drawable.default_avatar);
            ImageView imgV = mIvAvatar;
            reqU.into(imgV);
        }



        if(mTvSetRemark!=null) {
            mTvSetRemark.setOnClickListener((OnClickListener) (new OnClickListener() {
                public final void onClick(View it) {
                    if (getViewModel().getUser().getValue() == null) {
                        toast("网络在开小差，请稍候重试！");
                    } else {
                        Intent intent = new Intent(UserInfoActivity.this, UserRemarkActivity.class);
                        // The current FriendDetail is passed whole under the key "extra", and the
                        // cast needs it to be Serializable.
                        intent.putExtra("extra", (Serializable) getViewModel().getUser().getValue());
                        startActivity(intent);
                    }

                }
            }));
        }

            this.getMItTitleRight().setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View it) {
                    // The sheet was built once, so its star title is refreshed from the current
                    // user before showing. A sheet that is already showing is left as it is.
                    if( mDialog != null &&  !mDialog.isShowing() && mDialog!=null) {
                        TextView starTitle = (TextView) mDialog.findViewById(R.id.tv_user_dialog_star);
                        FriendDetail current = getViewModel().getUser().getValue();
                        if (starTitle != null) {
                            starTitle.setText(current != null && current.isStart()? getString(R.string.remove_star): getString(R.string.starred));
                        }
                        mDialog.show();
                    }

                }
            }));

        if(mBtn!=null) {
            mBtn.setOnClickListener((OnClickListener) (new OnClickListener() {
                public final void onClick(View it) {
                    // The user is checked again at click time because the LiveData value may have
                    // changed since the views were filled.
                    FriendDetail value = (FriendDetail) getViewModel().getUser().getValue();

                    if ((value != null ? value.getUser() : null) == null) {
                        UserInfoActivity.this.toast(R.string.im_text_user_no_exist_tips);
                    } else {
                        startChatActivity();
                    }
                }
            }));
        }

    }

    /**
     * Shared fill for the stranger, group and apply types. Unlike initFriendData, it applies the
     * avatar transform from ImageTransformHelper, and it uses the same gender and "not set" rules.
     */
    private void initBaseStrangerData(UserInfo user) {
  TextView textView = mTvName;
  textView.setText(user.getName());

   textView = mTvYmAccount;
    textView.setText(user.getArtAccount() == null? getString(R.string.text_not_set): (CharSequence)user.getArtAccount());


    textView = mTvSignature;
    textView.setText(user.getSignature() == null? getString(R.string.text_not_set): user.getSignature());

    if (user.getGender() != 0) {
         textView = mItGender;
        textView.setVisibility(View.VISIBLE);

        textView.setText(getString( user.getGender() == 1? R.string.im_icon_boy: R.string.im_icon_girl));
        textView.setTextColor( user.getGender() == 1? ContextCompat.getColor(this, R.color.im_icon_boy_color):ContextCompat.getColor(this, R.color.im_icon_girl_color));

    } else {
         textView = mItGender;
        textView.setVisibility(View.GONE);
    }

    if (!this.isDestroyed()) {
        Glide.with(this).load(user.getAvatar()).placeholder(R.drawable.default_avatar).transform(ImageTransformHelper.INSTANCE.getAvatarTransform()).into(mIvAvatar);
    }

}

    /**
     * Runs for type 9. It returns early once the apply reason is hidden, so only the first call
     * converts the views. It shows the remark setter, turns the button into an enabled
     * send-message button that starts a chat, wires the action sheet, and returns RESULT_OK with
     * extra_handle_result 1.
     */
    private  void applyFriendRequest() {
        if(mTvApplyReason.getVisibility()==View.GONE) {return;}


        View remarkSymbol = findViewById(R.id.tv_remark_symbol);
            mTvRemarkSymbol = (TextView)remarkSymbol;
            View mark = findViewById(R.id.tv_remark);
            mTvRemark = (TextView)mark;
            View setMark = findViewById(R.id.tv_set_remark);
            mTvSetRemark = (TextView)setMark;
            if(mTvSetRemark!=null)
                mTvSetRemark.setVisibility(View.VISIBLE);
            if(mBtn!=null)
                mBtn.setText(getString(R.string.im_text_send_message));
            if(mBtn!=null)
                mBtn.setEnabled(true);
            mTvApplyReason.setVisibility(View.GONE);
        if(mBtnAgree!=null)
            mBtnAgree.setVisibility(View.GONE);

        if(mTvSetRemark!=null) {
            mTvSetRemark.setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View it) {
                    if (getViewModel().getUser().getValue() == null) {
                        toast("网络在开小差，请稍候重试！");
                    } else {
                        Intent intent = new Intent(UserInfoActivity.this, UserRemarkActivity.class);
                        intent.putExtra("extra", (Serializable)getViewModel().getUser().getValue());
                        startActivity(intent);
                    }
                }
            }));
        }
        // Same delete handling as the friend branch in initData: a true value closes the
        // confirmation and finishes.
        Disposable disposable = getViewModel().getDeleteSubject().subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean it) {
                if (it) {
                    if (mDialogDeleteConfirm != null) {
                        mDialogDeleteConfirm.dismiss();
                    }

                    finish();
                }

            }
        });
        addSubscribe(disposable);
        getMItTitleRight().setVisibility(View.VISIBLE);
        getMItTitleRight().setText(this.getString(R.string.im_icon_share_to_more));
        getMItTitleRight().setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                if(mDialog!=null) {
                    if (!mDialog.isShowing() ) {
                        if (mDialog != null) {
                            mDialog.show();
                        }
                    }
                }

            }
        }));
        if(mBtn!=null) {
            this.mBtn.setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View it) {
                    startChatActivity();
                }
            }));
        }
        Intent subIntent = new Intent();
        subIntent.putExtra("extra_handle_result", 1);
        setResult(-1, subIntent);
    }


    /**
     * Expects initBaseApplyView to have assigned mTvApplyReason. The reason reads name, a colon,
     * then the EXTRA_REASON extra; for example, "Ann" and "hi" give "Ann:hi", and a missing extra
     * gives "Ann:null" under Java string concatenation. Agree sends handleFriendRequest(1), and
     * the main button sends 2.
     */
    private void initApplyData(UserInfo user) {

        this.initBaseStrangerData(user);
        mTvApplyReason.setText(user.getName() + ':' + getIntent().getStringExtra(EXTRA_REASON));
        if(mBtnAgree!=null) {
            mBtnAgree.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getViewModel().handleFriendRequest(1);
                }
            });
        }
        if(mBtn!=null) {
            mBtn.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getViewModel().handleFriendRequest(2);
                }
            });
        }
    }


    /**
     * Hides the remark views, shows the apply reason and assigns mBtn. Both fields are needed by
     * the apply branches that follow.
     */
    private  void initBaseApplyView() {
        ((TextView)findViewById(R.id.tv_remark_symbol)).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_remark)).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_set_remark)).setVisibility(View.GONE);
        mTvApplyReason =(TextView) findViewById(R.id.tv_apply_reason);
        mTvApplyReason.setVisibility(View.VISIBLE);
        mBtn = (Button)findViewById(R.id.btn_user);
    }

    /**
     * Holds no fields or methods; both constructors only create the instance, and the marker
     * argument is ignored.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
