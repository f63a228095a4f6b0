/*
 * Settings screen for a one-to-one conversation, identified throughout by the "toChatUserName"
 * intent extra. initView binds the views, then isShow sets the pin and do-not-disturb switches
 * from the stored conversation and loads the peer's avatar and nickname. execute handles row taps:
 * it sends pin or do-not-disturb changes chosen from the switches' current state, or opens the
 * file list, message search or group creation for this peer. The SingleDetailsView callbacks move
 * the switches on the UI thread once a change count of at least 1 is reported. Both the title back
 * button and the back key finish with RESULT_OK.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.CommonAlertDialog;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.ConversationEventHelper;
import com.hyphenate.easeui.utils.IMHelper;

import user.UserDisplayUtils;

import contract.SingleDetailsView;

public class SingleDetailsActivity extends MyBaseActivity implements SingleDetailsView {
    private ToggleButton topSwitch;
    private ToggleButton disturbSwitch;
    private ImageView avatarView;
    private TextView nameView;

    /**
     * The returned intent carries no extras, so the caller must add "toChatUserName". Every lookup
     * on this screen reads that extra.
     */
    public static Intent newInstance(Activity activity) {
        return new Intent(activity,SingleDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_single_details_activity;
    }

    @Override
    protected void initView() {
        titleName.setText(getString(R.string.chat_info));
        titleBack.setVisibility(View.VISIBLE);
        avatarView = (ImageView) this.findViewById(R.id.avatarImg);
        nameView = (TextView) this.findViewById(R.id.nameTv);
        topSwitch = (ToggleButton) this.findViewById(R.id.isTopSwitch);
        disturbSwitch = (ToggleButton) this.findViewById(R.id.isDisturbSwitch);
        // This replaces the title button's default behaviour so that it also sets RESULT_OK before
        // finishing, the same as the back key.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        isShow();
    }

    /**
     * The extra is read from the intent on every call and is null if the caller never set it.
     */
    public String getToChatUserName() {
        return getIntent().getStringExtra("toChatUserName");
    }

    public void execute(View view) {
        int id = view.getId();
        if (id == R.id.singleTopChat) {
            // The switch's checked state decides the request: checked sends 0 (unpin) and
            // unchecked sends 1 (pin). This matches isShow, which treats 1 as pinned.
            if (topSwitch.isChecked()) {
                IMHelper.getInstance().setConversationStick(getToChatUserName(), 0);
            } else {
                IMHelper.getInstance().setConversationStick(getToChatUserName(), 1);
            }
        } else if (id == R.id.singleMessageFree) {
            if (disturbSwitch.isChecked()) {
                // Do-not-disturb is stored as the string "0" or "1" under the "doNotDisturb" key,
                // with "1" meaning on, matching isShow's getDoNotDisturb() == 1.
                ConversationEventHelper.getInstance().updateConversation(getToChatUserName(), "doNotDisturb",
                    "0");
            } else {
                ConversationEventHelper.getInstance().updateConversation(getToChatUserName(), "doNotDisturb",
                    "1");
            }
        } else if (id == R.id.singleChatFile) {
            Intent intent = ChatFileActivity.newInstance(this);
            intent.putExtra("account", getToChatUserName());
            startActivity(intent);
        } else if (id == R.id.singleFindContent) {
            Intent intent1 = AllSearchMessageActivity.newInstance(this);
            intent1.putExtra("account", getToChatUserName());
            startActivity(intent1);
        } else if (id == R.id.singleComplaint) {
        } else if (id == R.id.singleClearRecord) {
        } else if (id == R.id.avatarImg) {
        } else if (id == R.id.addLayout) {
            // The peer's name goes to NewGroupActivity under the "userId" key.
            startActivity(new Intent(this, NewGroupActivity.class).putExtra("userId", getToChatUserName()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen with RESULT_OK; returning false leaves the event unconsumed.
        // Other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        setResult(RESULT_OK);
        finish();
        return false;
    }

    /**
     * The conversation is looked up once for each switch. A stored value of exactly 1 checks the
     * switch, and any other value leaves it unchecked.
     */
    public void isShow() {
        showIsTopChat(IMHelper.getInstance()
            .getMBCConversationByID(getToChatUserName())
            .getStickConversation() == 1);
        showIsDisturb(IMHelper.getInstance()
            .getMBCConversationByID(getToChatUserName())
            .getDoNotDisturb() == 1);
        UserDisplayUtils.setUserAvatar(this,getToChatUserName(),avatarView);
        UserDisplayUtils.setUserNickName(getToChatUserName(),nameView);
    }

    @Override
    public void showIsTopChat(boolean visibility) {
        topSwitch.setChecked(visibility);
    }

    @Override
    public void showIsDisturb(boolean visibility) {
        disturbSwitch.setChecked(visibility);
    }

    @Override
    public void saveTopConversation(long cidModified) {
        // Only a change count of 1 or more moves the switch; 0 or a negative count leaves it as it
        // is. runOnUiThread runs the update at once on the main thread, or posts it there from any
        // other thread.
        if (cidModified >= 1L) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    topSwitch.setChecked(true);
                }
            });
        }
    }

    @Override
    public void delTopConversation(long cidModified) {
        // Same rule as saveTopConversation, but the switch is unchecked instead.
        if (cidModified >= 1L) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    topSwitch.setChecked(false);
                    topSwitch.invalidate();
                }
            });
        }
    }

    @Override
    public void saveDisturb(long cidModified) {
        // A change count below 1 leaves the do-not-disturb switch unchanged.
        if (cidModified >= 1L) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    disturbSwitch.setChecked(true);
                    disturbSwitch.invalidate();
                }
            });
        }
    }

    @Override
    public void delDisturb(long cidModified) {
        // A change count below 1 leaves the do-not-disturb switch checked.
        if (cidModified >= 1L) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    disturbSwitch.setChecked(false);
                    disturbSwitch.invalidate();
                }
            });
        }
    }

    @Override
    public void clearRecord(boolean results) {
        // A true result opens a confirmation dialog, and confirming it only shows the success
        // toast. A false result shows the failure toast without any dialog.
        if (results) {
            String st2 = getResources().getString(R.string.Whether_to_empty_all_chats);
            new CommonAlertDialog(this, null, st2, null, new CommonAlertDialog.OnResultListener() {

                @Override
                public void onResult(boolean confirmed, Bundle exra) {
                    if (confirmed) {
                        Toast.makeText(SingleDetailsActivity.this, getString(R.string.clear_success), Toast.LENGTH_SHORT).show();
                    }
                }
            }, true).show();
        } else {
            Toast.makeText(this, getString(R.string.clear_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
