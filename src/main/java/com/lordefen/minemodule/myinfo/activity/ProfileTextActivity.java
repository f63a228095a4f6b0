package com.lordefen.minemodule.myinfo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.profile.ProfileContract;

import common.EmojiUtils;

import com.lordefen.commonbase.mvp.MBCTitleActivity;

import entity.User;

import app.widget.LoadingDialog;

import java.util.HashMap;

import app.mine.config.R;

import app.binding2.ProfileTextBinding;

import minemodule.qrcode.ProfileImpl;

/**
 * Edits the one text profile field chosen by the "type" extra. On success it returns the saved
 * text in the "content" result extra.
 */
public final class ProfileTextActivity extends MBCTitleActivity<ProfileTextBinding, ProfileContract.ProfilePresenter> implements ProfileContract.ProfileView {
    public String type;
    public String content;
    public HashMap _$_findViewCache;
    /**
     * 更新用户头像
     */
    @Override
    public void updateAvatar(String code, String result) {

    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserProfile(String code, User obj) {

    }

    /**
     * 更新用户性别
     */
    @Override
    public void updateGender(String code, String result) {

    }



    private final void initData() {
        this.type = this.getIntent().getStringExtra("type");
        this.content = this.getIntent().getStringExtra("content");
        // Prefills the current value and puts the cursor at its end.
        if (!TextUtils.isEmpty(this.content)) {
            this.getMBinding().etProfile.setText(this.content);
            EditText editText = this.getMBinding().etProfile;
            String currentContent = this.content;
            editText.setSelection(currentContent != null ? currentContent.length() : 0);
        }

        String profileType = this.type;
        TextView hintText;
        if (profileType != null) {
            // Each case constant is the hashCode of the string checked below. equals guards
            // against hash collisions. A null or unknown type keeps the default title and hint.
            switch(profileType.hashCode()) {
            case -1463707567:
                if (profileType.equals("art_account")) {
                    this.getMTitleBinding().titleName.setText(this.getString(R.string.mine_text_collection_id));
                    hintText = this.getMBinding().tvProfileHint;
                    hintText.setText(this.getString(R.string.mine_text_set_account_tip));
                }
                break;
            case 3373707:
                if (profileType.equals("name")) {
                    this.getMTitleBinding().titleName.setText(this.getString(R.string.mine_text_change_nick));
                    hintText = this.getMBinding().tvProfileHint;
                    hintText.setText(this.getString(R.string.mine_text_change_nick_hint));
                }
                break;
            case 1073584312:
                if (profileType.equals("signature")) {
                    this.getMTitleBinding().titleName.setText(this.getString(R.string.mine_text_personal_sign_style));
                    hintText = this.getMBinding().tvProfileHint;
                    // 8 is View.GONE, so the signature field shows no hint.
                    hintText.setVisibility(8);
                }
            }
        }

        this.getMBinding().etProfile.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                EditText editText = ProfileTextActivity.this.getMBinding().etProfile;
                // index points at the character just before the cursor, which is the one just
                // typed. On an empty field it is -1.
                int index = editText.getSelectionStart() - 1;
                // 刚输入的字符未通过 isEmojiCharacter 检查时将其删除
                if (index >= 0 && !EmojiUtils.instance.isEmojiCharacter(s.charAt(index))) {
                    editText = ProfileTextActivity.this.getMBinding().etProfile;
                    // Deleting here runs this watcher again on the shortened text.
                    editText.getText().delete(index, index + 1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Button saveButton = ProfileTextActivity.this.getMTitleBinding().btnRight;
                // Save is enabled only for non-empty text that differs from the original content.
                saveButton.setEnabled(!TextUtils.isEmpty(s) && !TextUtils.equals(s.toString(), ProfileTextActivity.this.content));
            }
        });
    }

    public final void execute(View v) {
        // The loading dialog is shown before the update is sent. getUpdateResult dismisses it.
        this.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LoadingDialog.Companion loadingDialog = LoadingDialog.Companion;
                Activity activity = ProfileTextActivity.this;
                loadingDialog.show(activity, activity.getString(R.string.common_text_saving));
            }
        });
        EditText editText = this.getMBinding().etProfile;
        String obj = editText.getText().toString();
        if (!TextUtils.isEmpty(obj)) {
            ProfileContract.ProfilePresenter presenter = this.getMPresenter();
            String profileType = this.type;
            // A missing type is sent as an empty string.
            if (profileType == null) {
                profileType = "";
            }

            presenter.updateProfile(profileType, obj);
        }

    }

    @Override
    public void getUpdateResult(String code, String result) {
        LoadingDialog.Companion.dismiss(this);
        // Code "1" means success. Any other code goes to the base class handling.
        if (TextUtils.equals(code, "1")) {
            EditText editText = this.getMBinding().etProfile;
            String obj = editText.getText().toString();
            String message = this.getString(R.string.mine_text_save_success);
            this.toast(message);
            Intent intent = new Intent();
            intent.putExtra("content", obj);
            // -1 is RESULT_OK. The caller reads the saved text from the "content" extra.
            this.setResult(-1, intent);
            this.finish();
        } else {
            super.resultCode(code, result);
        }

    }

    public final void initView() {
        TextView titleBack = this.getMTitleBinding().titleBack;
        titleBack.setVisibility(View.VISIBLE);
        Button rightButton = this.getMTitleBinding().btnRight;
        rightButton.setVisibility(View.VISIBLE);
        rightButton = this.getMTitleBinding().btnRight;
        rightButton.setText(this.getString(R.string.mine_text_save));
        this.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initView();
    }

    @Override
    public ProfileImpl initPresenter() {
        return new ProfileImpl(this);
    }



    public static final ProfileTextActivity.Companion Companion = new ProfileTextActivity.Companion();

    /**
     * Builds the launch intent. initData reads its "type" and "content" extras.
     */
    public static final Intent getIntent(Activity activity) {
        return Companion.getIntent(activity);
    }

    public static final class Companion {
        public final Intent getIntent(Activity context) {
            return new Intent(context, ProfileTextActivity.class);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Lazy view cache keyed by id. A view that is not found is stored as null and looked up
        // again on the next call.
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

}
