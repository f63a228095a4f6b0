/*
 * Edits the remark shown for one contact, passed in as the Serializable "user" extra, and shows
 * that contact's labels as tags. Saving sends the remark through the user presenter and, on
 * success, returns it as the "remark" extra. Tapping the tag area opens UserLabelActivity for a
 * result. The comma-separated string it returns is split into labels and the tags are rebuilt,
 * with a non-focusable placeholder box shown only while there are none.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.widget.FlowLayout;
import com.lordefen.basemodule.widget.IconTextView;
import com.lordefen.basemodule.widget.LoadingDialog;
import com.lordefen.guoshi.R;

import cv.Contact;

import dt.UserPresenter;
import dt.UserPresenterImpl;

import dw.UserView;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注
 */
public class UserRemarkActivity extends MyBaseActivity implements UserView {

    /**
     * Request code that onActivityResult matches for the label screen.
     */
    private static int requestLabel = 1;

    @BindView(R.id.ed_label_name)
    public EditText edRemark;
    @BindView(R.id.gv_label_members)
    public FlowLayout flowLayout;

    @BindView(R.id.textView6)
    public ImageButton btn_clean;

    private LinearLayout.LayoutParams tagLayoutParams;
    private EditText inputEdit;

    /**
     * Label names currently shown, replaced on each result from the label screen.
     */
    List<String> labels = new ArrayList<>();

    private String userAccount;
    private UserPresenter presenter;
    private Contact user;
    private String remark;

    @Override
    protected int initLayoutId() {
        return R.layout.act_user_remarks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserPresenterImpl(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        user = (Contact) getIntent().getSerializableExtra("user");
        userAccount = user.getAccount();
        //备注为空时使用名称
        remark = !TextUtils.isEmpty(user.getRemark()) ? user.getRemark() : user.getName();

        titleBack.setVisibility(View.VISIBLE);
        titleName.setText(getString(R.string.user_remark_title));
        btnRight.setVisibility(View.VISIBLE);

        btnRight.setEnabled(true);

        // This runs before initListener attaches the watcher, so the first setText does not change
        // btn_clean's visibility. The cursor is placed at the end of the text.
        edRemark.setText(!TextUtils.isEmpty(remark) ? remark : "");//获取备注
        edRemark.setSelection(!TextUtils.isEmpty(remark) ? remark.length() : 0);
        initListener();

        initFlowLayout();
        // labels is still empty here, so only the placeholder box is shown.
        refreshLabelViews();
    }

    public void initListener() {

        edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while there is text to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    btn_clean.setVisibility(View.GONE);
                } else {
                    btn_clean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                edRemark.getText().clear();
            }
        });

        //备注修改接口
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRemark();
            }
        });

        // Opens the label screen for this contact's account; its result is handled in
        // onActivityResult.
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(UserRemarkActivity.this, UserLabelActivity.class).putExtra("userId", userAccount), requestLabel);
            }
        });

    }


    /**
     * Sends the current text, which may be empty. Without an account the save is not attempted: a
     * toast is shown and the screen closes.
     */
    private void saveRemark() {
        String newRemark = !edRemark.getText().toString().isEmpty() ? edRemark.getText().toString() : "";
        if (!TextUtils.isEmpty(userAccount)) {
            LoadingDialog.show(UserRemarkActivity.this, getString(R.string.loading_message));
            presenter.saveUserRemark(userAccount, newRemark);
        } else {
            showToast(getString(R.string.error_friend_info));
            finish();
        }
    }


    @Override
    public void remarkResult(String state, String msg) {

        LoadingDialog.dismiss(UserRemarkActivity.this);
        // State "1" means success, and the returned message becomes the "remark" result extra.
        if (state.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("remark", msg);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            resultCode(state, msg);
        }
    }

    @Override
    public void labelResult(String state, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestLabel && resultCode == RESULT_OK) {
            // A missing or empty label extra becomes "", whose split gives one empty piece that
            // the loop skips, leaving no labels. "A,B" yields A and B.
            String labelStr = TextUtils.isEmpty(data.getStringExtra("label")) ? "" : data.getStringExtra("label");
            String[] split = labelStr.split(",");
            if (labels != null) {
                labels.clear();
            }

            Log.e("TAG", "split = " + split + " split.size = " + split.length);

            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    labels.add(split[i]);
                }
            }
            refreshLabelViews();
        }

    }


    /**
     * Placeholder box shown when there are no labels. It is not focusable, so it cannot be typed
     * into here.
     */
    public void initFlowLayout() {
        tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayoutParams.setMargins(30, 30, 0, 0);

        // 编辑框设置开始
        inputEdit = new EditText(getApplicationContext());
        inputEdit.setHint(getString(R.string.add_user_label));
        inputEdit.setMinEms(4);
        inputEdit.setTextSize(14);
        inputEdit.setHintTextColor(getResources().getColor(R.color.second_font_color));
        inputEdit.setBackgroundResource(R.drawable.tag_label_edit);
        inputEdit.setTextColor(getResources().getColor(R.color.first_font_color));
        inputEdit.setLayoutParams(tagLayoutParams);
        inputEdit.setFocusable(false);
        flowLayout.addView(inputEdit);
    }


    /**
     * Rebuilds the tag area from labels: the placeholder goes in first, one tag is added per
     * label, and the placeholder is removed again if any label exists.
     */
    private void refreshLabelViews() {
        flowLayout.removeAllViews();
        flowLayout.addView(inputEdit);
        for (final String labelName : labels) {
            final IconTextView tag = createLabelTag(labelName);
            flowLayout.addView(tag);
        }
        if (labels != null && labels.size() != 0) {
            flowLayout.removeView(inputEdit);
        }
    }

    private IconTextView createLabelTag(String name) {
        IconTextView tag = new IconTextView(getApplicationContext());
        tag.setTextSize(14);
        tag.setBackgroundResource(R.drawable.tag_label_normal);
        tag.setTextColor(getResources().getColor(R.color.chat_send_normal));
        tag.setText(name);
        tag.setLayoutParams(tagLayoutParams);
        return tag;
    }
}
