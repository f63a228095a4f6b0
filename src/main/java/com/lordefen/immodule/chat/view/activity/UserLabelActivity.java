/*
 * Lets the user build a set of labels for one contact and send it back to the caller. Typed or
 * picked labels appear as tags in the upper flow layout. Every known contact label, loaded
 * asynchronously through the contact-label presenter, appears in the lower one. comparedLabels
 * keeps the two sides in step by highlighting, unhighlighting or removing the matching tag on the
 * other side. Each side keeps a list of tag views and a parallel list of Boolean flags, and the
 * two must stay index-aligned. Saving joins the tags into a comma-separated string and, on
 * success, returns it as the "label" result extra.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.widget.FlowLayout;
import com.lordefen.commonbase.widget.IconTextView;
import app.widget.LoadingDialog;

import cr.R;

import dq.HttpResponse;

import dt.ContactLabelPresenter;
import dt.ContactLabelView;
import dt.UserPresenter;
import dt.UserPresenterImpl;

import dw.UserLabelView;
import dw.UserView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 标签
 * 用户标签列表和添加标签列表显示
 */
public class UserLabelActivity extends MyBaseActivity implements UserLabelView, UserView {

    @BindView(R.id.ll_add_label)
    public FlowLayout layout;

    @BindView(R.id.ll_labels)
    public FlowLayout labelsLayout;

    @BindView(R.id.tv_all_labels)
    public TextView tvAllLable;

    /**
     * Tags the user has added to the upper layout, in display order. selectedFlags holds, at the
     * same index, whether that tag is armed for deletion (white text, close icon appended). Every
     * add or remove must touch both lists together.
     */
    List<IconTextView> selectedTags = new ArrayList<>();
    List<Boolean> selectedFlags = new ArrayList<>();

    /**
     * One tag per known contact label in the lower layout. labelTagFlags says, at the same index,
     * whether that label is currently among the added tags and shown highlighted.
     */
    List<IconTextView> labelTagViews = new ArrayList<>();
    List<Boolean> labelTagFlags = new ArrayList<>();

    //添加标签
    private EditText inputEdit;

    //已有标签
    private EditText labelsInputEdit;

    /**
     * A single LayoutParams instance is shared by the input box and every tag created here, giving
     * each a 30 px left and top margin.
     */
    private LinearLayout.LayoutParams tagLayoutParams;
    private String userId;
    private UserPresenter labelPresenter;

    private ContactLabelView contactLabelPresenter;

    /**
     * Filled from the contact-label response. labelNames collects their names for
     * refreshLabelViews, which appends to it.
     */
    private List<HttpResponse.ContactLabel> contactLabels;
    private List<String> labelNames = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.act_user_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Results come back through the overridden callbacks below: labelResult for the save and
        // getContactLabelResult for the label list.
        labelPresenter = new UserPresenterImpl(this);

        //标签列表请求回来数据
        contactLabelPresenter = new ContactLabelPresenter(this);

        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        titleBack.setVisibility(View.VISIBLE);
        titleName.setText(getString(R.string.add_user_label));
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setEnabled(true);

        contactLabels = new ArrayList<>();
        // The request is asynchronous, so the lower layout is filled only when
        // getContactLabelResult arrives. The refreshLabelViews call below therefore runs with an
        // empty list and adds no tags.
        contactLabelPresenter.getContactLabel("", "");//获取全部通讯录标签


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
        // inputEdit starts as the only child of the upper layout. addLabel brings it to the front
        // after each new tag so it stays after the tags.
        layout.addView(inputEdit);

        //已有标签
        labelsInputEdit = new EditText(getApplicationContext());
        labelsInputEdit.setMinEms(4);
        labelsInputEdit.setTextSize(14);
        labelsInputEdit.setBackground(null);
        // A borderless trailing box in the lower layout, kept after the label tags by bringToFront
        // in refreshLabelViews.
        labelsLayout.addView(labelsInputEdit);

        //刷新标签界面
        refreshLabelViews();

        setupListeners();

    }

    /**
     * Style of an added tag at rest. createUnselectedTag below gives the grey style for a known
     * label not yet added.
     */
    private IconTextView createNormalTag(String label) {
        IconTextView tag = new IconTextView(getApplicationContext());
        tag.setTextSize(14);
        tag.setBackgroundResource(R.drawable.tag_label_normal);
        tag.setTextColor(getResources().getColor(R.color.chat_send_normal));
        tag.setText(label);
        tag.setLayoutParams(tagLayoutParams);

        return tag;
    }

    private IconTextView createUnselectedTag(String label) {
        IconTextView tag = new IconTextView(getApplicationContext());
        tag.setTextSize(14);
        tag.setBackgroundResource(R.drawable.tag_label_unselect);
        tag.setTextColor(getResources().getColor(R.color.second_font_color));
        tag.setText(label);
        tag.setLayoutParams(tagLayoutParams);

        return tag;
    }

    /**
     * Builds one grey tag per contact label in the lower layout. Clicking a tag whose flag is
     * false adds the label above through addLabel, which also turns this flag on via
     * comparedLabels. Clicking a flagged tag greys it again and removes the matching upper tag
     * (isNullTag true).
     */
    private void refreshLabelViews() {
        for (HttpResponse.ContactLabel contactLabel : contactLabels) {
            labelNames.add(contactLabel.getName());
        }//获取 标签
        for (final String labelName : labelNames) {
            final IconTextView tag = createUnselectedTag(labelName);
            labelTagViews.add(tag);
            labelTagFlags.add(false);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = labelTagViews.indexOf(tag);
                    if (!labelTagFlags.get(index)) {
                        addLabel(labelName, inputEdit, layout, selectedTags, selectedFlags);
                    } else {
                        labelTagFlags.set(index, false);
                        tag.setBackgroundResource(R.drawable.tag_label_unselect);
                        tag.setTextColor(getResources().getColor(R.color.second_font_color));
                        comparedLabels(labelName, selectedTags, selectedFlags, layout, true);
                    }

                }
            });
            labelsLayout.addView(tag);
            // Moves the trailing input box back to the end of the child order after each tag is
            // added.
            labelsInputEdit.bringToFront();
        }
    }

    private void setupListeners() {

        // Only key-down events are handled. ENTER turns the typed text into a tag and returns
        // addLabel's result, which is always true, so the key is consumed. DEL works on the last
        // tag in two steps and leaves isAdd false, so the EditText still handles the key. With the
        // input empty, the first press arms the last tag; the next press removes it and
        // unhighlights its label below.
        inputEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    String text;
                    boolean isAdd = false;
                    int index;
                    IconTextView tag;
                    switch (keyCode) {

                        case KeyEvent.KEYCODE_ENTER:
                            text = inputEdit.getText().toString();
                            isAdd = addLabel(text, inputEdit, layout, selectedTags, selectedFlags);
                            break;

                        case KeyEvent.KEYCODE_DEL:
                            index = selectedTags.size() - 1;
                            if (index >= 0) {
                                tag = selectedTags.get(index);
                                if (selectedFlags.get(index)) {
                                    text = selectedTags.get(index).getText().toString();
                                    // Removes the last character before matching; with a
                                    // single-character close icon this yields the bare label name.
                                    text = text.substring(0, text.length() - 1);
                                    //将上方已有标签做对应标签将其删除处理
                                    comparedLabels(text, labelTagViews, labelTagFlags, labelsLayout, false);
                                    // The tag is removed by reference and its flag by index, so
                                    // both lists shrink together.
                                    selectedTags.remove(tag);
                                    selectedFlags.remove(index);
                                    layout.removeView(tag);
                                } else {
                                    // A tag is armed only when nothing is typed, so DEL still
                                    // deletes characters normally while text is present.
                                    if (inputEdit.getText().toString().equals("")) {
                                        tag.setText(tag.getText() + getString(R.string.icon_dialog_close));
                                        tag.setBackgroundResource(R.drawable.tag_label_selected);
                                        tag.setTextColor(getResources().getColor(R.color.white));
                                        selectedFlags.set(index, true);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    return isAdd;
                }
                return false;
            }

        });

        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the input disarms every armed tag: the close-icon text is stripped
                // and the normal style restored. A later DEL then starts the two-step removal
                // again.
                for (int i = 0; i < selectedFlags.size(); i++) {
                    if (selectedFlags.get(i)) {
                        IconTextView tag = selectedTags.get(i);
                        String text = tag.getText().toString().replace(getString(R.string.icon_dialog_close), "");
                        tag.setText(text);
                        selectedFlags.set(i, false);
                        tag.setBackgroundResource(R.drawable.tag_label_normal);
                        tag.setTextColor(getResources().getColor(R.color.chat_send_normal));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //保存标签
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins each added tag's text, then any text still in the input, each followed by
                // a comma, and drops the last comma. Tags A and B with C typed give "A,B,C";
                // nothing at all gives an empty string.
                String label = "";
                Iterator<IconTextView> iterator = selectedTags.iterator();
                while (iterator.hasNext()) {
                    label = label
                            + iterator.next().getText().toString() + ",";
                }

                if (!TextUtils.isEmpty(inputEdit.getText().toString())) {
                    label += inputEdit.getText().toString() + ",";
                }

                if (!TextUtils.isEmpty(label)) {
                    label = label.substring(0, label.length() - 1);
                }

                final String finalLabel = label;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.Companion.show(UserLabelActivity.this, getString(R.string.user_label) + getString(R.string.save));
                    }
                });


                // Completion arrives in labelResult, which dismisses the loading dialog.
                labelPresenter.saveUserLabel(userId, finalLabel);

            }
        });
    }

    @Override
    public void remarkResult(final String state, String msg) {

    }

    /**
     * On state "1" the saved label string is passed back as the "label" extra with RESULT_OK and
     * the screen closes. Any other state goes to resultCode with the message.
     */
    @Override
    public void labelResult(String state, String msg) {
        LoadingDialog.dismiss(this);
        if (state.equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("label", msg);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            resultCode(state, msg);
        }
    }

    /**
     * Appends a tag for text to baseLl and its lists, unless text is empty or a tag with exactly
     * that text already exists (then the input is only cleared). Always returns true. A new tag
     * also toggles its matching label below on through comparedLabels. The tag's own listener arms
     * it on the first click; on the second it removes it and toggles the label below off.
     */
    public boolean addLabel(String text, EditText baseEdt, final FlowLayout baseLl, List<IconTextView> baseTagList, List<Boolean> baseTagFlag) {
        if (text.equals("")) {
            return true;
        }
        for (IconTextView view : baseTagList) {//标签重复判断
            if (view.getText().toString().equals(text)) {
                baseEdt.setText("");
                baseEdt.requestFocus();
                return true;//不做重复输入
            }
        }
        final IconTextView tag = createNormalTag(text);
        baseTagList.add(tag);
        baseTagFlag.add(false);
        final List<IconTextView> tags = baseTagList;
        final List<Boolean> flags = baseTagFlag;
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up on each click, since earlier removals shift positions in
                // the shared lists.
                int index = tags.indexOf(tag);
                if (!flags.get(index)) {
                    tag.setText(tag.getText() + getString(R.string.icon_dialog_close));
                    tag.setBackgroundResource(R.drawable.tag_label_selected);
                    tag.setTextColor(getResources().getColor(R.color.white));
                    flags.set(index, true);
                } else {
                    String text = tags.get(index).getText().toString();
                    // Same last-character trim as the DEL path before matching the label below.
                    text = text.substring(0, text.length() - 1);
                    //对应标签做处理
                    comparedLabels(text, labelTagViews, labelTagFlags, labelsLayout, false);
                    baseLl.removeView(tag);
                    tags.remove(index);
                    flags.remove(index);
                }
            }
        });
        comparedLabels(text, labelTagViews, labelTagFlags, labelsLayout, false);
        baseLl.addView(tag);
        // Keeps the input box after the newly added tag and ready for the next entry.
        baseEdt.bringToFront();
        baseEdt.setText("");
        baseEdt.requestFocus();
        return true;
    }


    /**
     * 标签对应相互预处理
     * @param text            标签名称
     * @param baseTagList    系统传过来的标签
     * @param baseTagFlag    标签
     * @param baseLabelsLl   上方已有标签layout
     * @param isNullTag      只是删除上去有移除标签操作时使用
     */
    public void comparedLabels(String text, List<IconTextView> baseTagList, List<Boolean> baseTagFlag, FlowLayout baseLabelsLl, boolean isNullTag) {
        // Finds the first tag whose trimmed text equals text; if none matches, nothing changes.
        // With isNullTag true, that tag's view, list entry and flag are removed. Otherwise its
        // flag is toggled, switching between the grey unselected style and the highlighted one.
        int labelIndex = -1;
        for (int i = 0; i < baseTagList.size(); i++) {
            if (text.equals(baseTagList.get(i).getText().toString().trim())) {
                labelIndex = i;
                break;
            }
        }
        if (labelIndex != -1) {
            if (isNullTag) {
                baseLabelsLl.removeView(baseTagList.get(labelIndex));
                baseTagList.remove(labelIndex);
                baseTagFlag.remove(labelIndex);
            } else {
                if (baseTagFlag.get(labelIndex)) {
                    baseTagFlag.set(labelIndex, false);
                    baseTagList.get(labelIndex).setBackgroundResource(R.drawable.tag_label_unselect);
                    baseTagList.get(labelIndex).setTextColor(getResources().getColor(R.color.second_font_color));
                } else {
                    baseTagFlag.set(labelIndex, true);
                    baseTagList.get(labelIndex).setBackgroundResource(R.drawable.tag_label_select_unbg);
                    baseTagList.get(labelIndex).setTextColor(getResources().getColor(R.color.chat_send_normal));
                }
            }
        }

    }

    @Override
    public void deleteLabelResult(String state, String msg) {

    }

    @Override
    public void getContactLabelResult(String state, Object obj) {
        if (state.equals("1")) {

            // On success obj is the result model; on failure it is an error message string.
            HttpResponse.HttpResultData model = (HttpResponse.HttpResultData) obj;
            if (contactLabels != null) {
                contactLabels.clear();
            }
            if (model.getLabels() != null) {
                contactLabels.addAll(model.getLabels());
            }
            // The all-labels heading is hidden when there are no labels; otherwise the lower tags
            // are built.
            if (contactLabels == null || contactLabels.size() == 0) {
                tvAllLable.setVisibility(View.GONE);
            } else {
                tvAllLable.setVisibility(View.VISIBLE);
                refreshLabelViews();
            }
        } else {
            String desc = (String) obj;
            resultCode(state, desc);
        }
    }


    @Override
    public void updateLabelResult(String state, String msg) {

    }
}
