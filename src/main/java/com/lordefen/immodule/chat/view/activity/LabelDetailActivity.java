/*
 * Edits an existing contact label or creates a new one from a picked set of friends. The label
 * name sits in an EditText, and the members sit in one list that feeds a grid adapter. After the
 * real members (type 0), that list holds an add placeholder (type 2) and a delete placeholder
 * (type 1). The presenter loads, saves and deletes labels and answers through the three result
 * callbacks, each of which dismisses the loading dialog. Back, the title back button and the save
 * button all end in presenter.updateContactLabel with the members' accounts joined by commas.
 * Adding members, deleting members and tapping grid items all edit the members list in place. They
 * rely on the two placeholders being its last entries.
 */
package com.lordefen.immodule.chat.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lordefen.basemodule.common.MyBaseActivity;
import app.alert.MBCAlertDialog;
import app.widget.LoadingDialog;
import com.lordefen.imsdk.model.db.IMDatabase;
import com.hyphenate.easeui.utils.UserFriendEventHelper;
import dao.UserDao;
import com.hyphenate.easeui.widget.EaseExpandGridView;

import resources.R;

import com.lordefen.imsdk.model.compatible_bean.UserFriend;

import dq.HttpResponse;

import dt.ContactLabelPresenter;
import dt.ContactLabelView;

import dw.UserLabelView;

import labeladapter.ContactMemberAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LabelDetailActivity extends MyBaseActivity implements UserLabelView {
    /**
     * Id of the label being edited, read from the intent only when type is "label".
     */
    private String labelId;


    @BindView(R.id.btn_delete_label)
    Button btnDelete;
    ContactLabelView presenter;
    UserDao userDao;
    @BindView(R.id.gv_label_members)
    EaseExpandGridView gv_member;
    @BindView(R.id.ed_label_name)
    EditText ed_label;
    private ContactMemberAdapter memberAdapter;
    private List<UserFriend> members;
    private List<UserFriend> newMembers;
    private String labelName;
    /**
     * "label" edits an existing label; "addLabel" creates one. Any other value skips the save
     * call.
     */
    private String type;
    /**
     * Set only after a successful load, and required by deleteDialogListener; it stays null when
     * creating a label.
     */
    private HttpResponse.ContactLabel contactLabel;
    /**
     * Collects members tapped away in delete mode.
     */
    private List<UserFriend> removedMembers;
    private static final int REQUEST_CODE_ADD_MEMBERS = 1001;
    /**
     * While true, tapping a real member removes it instead of opening its profile.
     */
    private boolean inDeleteMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Binding must run first because every @BindView field is null until this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String intentType = intent.getStringExtra("type");
        // A missing or empty type falls back to "label", meaning edit mode.
        type = TextUtils.isEmpty(intentType) ? "label" : intentType;
        presenter = new ContactLabelPresenter(this);
        members = new ArrayList<>();
        newMembers = new ArrayList<>();
        if (type.equals("label")) {
            labelId = getIntent().getStringExtra("labelId");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.Companion.show(LabelDetailActivity.this, getString(R.string.loading_message));
                }
            });
            // Edit mode fetches the label asynchronously; getContactLabelResult fills the name and
            // members later.
            presenter.getContactLabel("1", labelId);
            titleName.setText(getString(R.string.edit_contact_label));
            btnRight.setEnabled(true);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            // Create mode takes the pre-picked friends from the intent, which may be absent;
            // addData accepts null. Save stays disabled until a name is typed.
            newMembers = (List<UserFriend>) getIntent().getSerializableExtra("newmembers");
            titleName.setText(getString(R.string.save_label));
            btnRight.setEnabled(false);
            btnDelete.setVisibility(View.GONE);
        }
        removedMembers = new ArrayList<>();
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(getString(R.string.save));
        titleBack.setVisibility(View.VISIBLE);
        userDao = IMDatabase.getInstance(this).userDao();
        // The adapter wraps members itself, so every later change to members must be followed by
        // notifyDataSetChanged.
        memberAdapter = new ContactMemberAdapter(this, R.layout.chat_group_member_grid, members);
        gv_member.setAdapter(memberAdapter);
        // In edit mode newMembers is still the empty list here, so this only refreshes the grid
        // until the load result arrives.
        addData(newMembers);
        memberAdapter.setAddClickListener(addClickListener);
        memberAdapter.setMinusClickListener(minusClickListener);
        memberAdapter.setType(1);
        listeners();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.act_label_detail;
    }

    public void listeners() {
        gv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only real members react; taps on the add and delete placeholders fall through to
                // the size check below.
                if (members.get(position).getType() == 0) {
                    if (inDeleteMode) {
                        removedMembers.add(members.get(position));
                        members.remove(members.get(position));
                        memberAdapter.notifyDataSetChanged();
                    } else {
                        // The friend's profile: imcomponent's UserInfoActivity serves the older module's copy.
                        ARouter.getInstance().build("/im/userInfo").withString("extraID", members.get(position).getAccount())
                                .withInt("user_type", 1).navigation(LabelDetailActivity.this);
                    }
                }
                // Size 2 means only the add and delete placeholders remain. For example [f1, add,
                // delete] minus f1 becomes [add, delete], so delete mode ends and the delete
                // placeholder is dropped, leaving [add].
                if (members.size() == 2) {
                    inDeleteMode = false;
                    memberAdapter.setInDeleteMode(false);
                    members.remove(members.size() - 1);
                    memberAdapter.notifyDataSetChanged();
                }
            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the title back button asks whether to save, like onBackPressed.
                showConfirmDialog(getString(R.string.edit_contact_label_tip), getString(R.string.save), getString(R.string.unsave), saveDialogListener);

            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null right button string is passed, so this confirm dialog gets no second
                // label.
                showConfirmDialog(getString(R.string.delete_contact_label_tip), getString(R.string.delete), null, deleteDialogListener);

            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String label = ed_label.getText().toString();
                // An empty name aborts the save silently.
                if (TextUtils.isEmpty(label)) return;
                String members_str = "";
                // Entries whose account is null are skipped. Accounts a and b build "a,b," and the
                // trailing comma is cut below to give "a,b".
                for (UserFriend member : members) {
                    if (member != null && member.getAccount() != null)
                        members_str += member.getAccount() + ",";
                }

                if(!TextUtils.isEmpty(members_str))
                    members_str = members_str.substring(0, members_str.length() - 1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.Companion.show(LabelDetailActivity.this, getString(R.string.user_label) + getString(R.string.save_message));
                    }
                });
                // Creating passes a null id; editing passes labelId. updateLabelResult receives
                // the outcome.
                if (type.equals("addLabel")) {
                    presenter.updateContactLabel(null, members_str, label);
                } else if (type.equals("label")) {
                    presenter.updateContactLabel(labelId, members_str, label);
                }
            }
        });

        ed_label.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Save is enabled exactly when the name field is non-empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    btnRight.setEnabled(true);
                } else {
                    btnRight.setEnabled(false);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Confirming runs the same steps as the save button; declining closes the screen without
     * saving.
     */
    MBCAlertDialog.AlertDialogUser saveDialogListener = new MBCAlertDialog.AlertDialogUser() {
        @Override
        public void onResult(boolean isGo, Bundle enterData) {
            if (isGo) {
                String label = ed_label.getText().toString();
                if (TextUtils.isEmpty(label)) return;
                String members_str = "";
                for (UserFriend member : members) {
                    if (member != null && member.getAccount() != null)
                        members_str += member.getAccount() + ",";
                }
                if(!TextUtils.isEmpty(members_str))
                    members_str = members_str.substring(0, members_str.length() - 1);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.Companion.show(LabelDetailActivity.this, getString(R.string.user_label) + getString(R.string.save_message));
                    }
                });
                if (type.equals("addLabel")) {
                    presenter.updateContactLabel(null, members_str, label);
                } else if (type.equals("label")) {
                    presenter.updateContactLabel(labelId, members_str, label);
                }
            } else {
                finish();
            }
        }
    };

    MBCAlertDialog.AlertDialogUser deleteDialogListener = new MBCAlertDialog.AlertDialogUser() {
        @Override
        public void onResult(boolean isGo, Bundle enterData) {
            if (isGo) {
                // Nothing happens until a label has been loaded, because the delete call needs its
                // id.
                if (contactLabel == null) return;
                LoadingDialog.Companion.show(LabelDetailActivity.this, getString(R.string.user_label) + getString(R.string.deleting));
                presenter.deleteContactLabel(contactLabel.getId());
            }
        }
    };

    public void showConfirmDialog(String msg, String leftBtnStr, String rightBtnStr, MBCAlertDialog.AlertDialogUser listener) {
        MBCAlertDialog dialog = new MBCAlertDialog(this, null, msg, null, listener, true, leftBtnStr, rightBtnStr);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // the dialog decides whether to save or to close the screen
        showConfirmDialog(getString(R.string.edit_contact_label_tip), getString(R.string.save), getString(R.string.unsave), saveDialogListener);

    }


    public View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only real members are sent, so the picker sees the current selection without the
            // placeholders.
            List<UserFriend> userLabelMembers = new ArrayList<>();
            for (UserFriend member : members) {
                if (member.getType() == 0) {
                    userLabelMembers.add(member);
                }
            }
            startActivityForResult(new Intent(LabelDetailActivity.this, GroupPickContactsActivity.class)
                    .putExtra("type", "label")
                    .putExtra("userLabel", (Serializable) userLabelMembers), REQUEST_CODE_ADD_MEMBERS);
        }
    };


    public View.OnClickListener minusClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Switches the grid into delete mode; the removal itself happens in the item click
            // listener.
            inDeleteMode = true;
            memberAdapter.setInDeleteMode(true);
            memberAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_MEMBERS:
                    // The trailing placeholders are stripped before new members are appended. For
                    // example [f1, add, delete] loses index 1 and then its last entry, leaving
                    // [f1]. addData then adds the picked friends and fresh placeholders.
                    List<UserFriend> newMembers = (List<UserFriend>) data.getSerializableExtra("newmembers");
                    // A one-entry list has only a single trailing entry to remove.
                    if (members.size() != 1) {
                        members.remove(members.size() - 2);
                    }
                    members.remove(members.size() - 1);
                    addData(newMembers);
                    break;
                default:
                    break;
            }
        }

    }

    public void addData(List<UserFriend> newMembers) {
        // Null or empty input only refreshes the grid and adds no placeholders.
        if (null == newMembers || newMembers.size() == 0) {
            memberAdapter.notifyDataSetChanged();
            return;
        }
        for (UserFriend userBean : newMembers) {
            Log.e("TAG", "userBean");
            // Marking each added friend as type 0 is what makes it clickable and countable as a
            // real member elsewhere.
            userBean.setType(0);
            members.add(userBean);

        }

        // Placeholder order matters: add first, then delete. onActivityResult and the item click
        // listener remove them by position.
        UserFriend addUser = new UserFriend();
        addUser.setType(2);
        members.add(addUser);
        // Reached only after at least one friend and the add placeholder were appended, so the
        // delete placeholder is added here too.
        if(members.size()>1) {
            UserFriend deleteUser = new UserFriend();
            deleteUser.setType(1);
            members.add(deleteUser);
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteLabelResult(String resultCode, String msg) {
        LoadingDialog.dismiss(LabelDetailActivity.this);
        // "1" is the success code in every result callback. Success closes the screen; any other
        // code goes to the base class's resultCode handling.
        if (resultCode.equals("1")) {
            finish();
        } else {
            resultCode(resultCode, msg);
        }
    }

    @Override
    public void getContactLabelResult(String resultCode, Object users) {
        LoadingDialog.dismiss(LabelDetailActivity.this);
        // Only the first returned label is used. Its members are matched against the cached friend
        // list by account, so members who are not cached friends do not appear.
        if ("1".equals(resultCode) && !((HttpResponse.HttpResultData) users).getLabels().isEmpty()) {
            contactLabel = ((HttpResponse.HttpResultData) users).getLabels().get(0);
            ed_label.setText(contactLabel.getName());
            List<UserFriend> labelMembers = new ArrayList<>();
            for (UserFriend friend : UserFriendEventHelper.getInstance().getAllUSerFiriend()) {
                if (contactLabel.getMembers().contains(friend.getAccount())) labelMembers.add(friend);
            }
            addData(labelMembers);
        }
    }

    /**
     * Serves both creating and editing a label.
     */
    @Override
    public void updateLabelResult(String resultCode, String msg) {
        LoadingDialog.dismiss(LabelDetailActivity.this);
        if (resultCode.equals("1")) {
            finish();
        } else {
            resultCode(resultCode, msg);
        }
    }
}
