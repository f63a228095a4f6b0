/*
 * Shows a chat user's profile and changes its actions to match the viewer's relationship with that
 * user. The intent extras (type, userId, scene, status, and for friend requests reason, name,
 * msgId and position) choose how the user is fetched and which label the main button gets. The
 * presenter answers through getUserInfo, which stores the Contact and its status and runs
 * refreshProfileView again to fill the fields. onClick picks its action by comparing the button's
 * current text with string resources, so the labels set in refreshProfileView and the branches in
 * onClick must stay in step. A bottom options dialog deletes the user or toggles the star, and the
 * fields userInfo, status, starred, msgId and position carry state between these callbacks.
 */
package com.lordefen.immodule.chat.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.ThemeHelper;
import com.lordefen.basemodule.common.ViewStyles;
import com.lordefen.basemodule.widget.IconTextView;
import com.lordefen.basemodule.widget.LoadingDialog;
import com.lordefen.immodule.R;
import com.hyphenate.easeui.utils.IMHelper;
import com.hyphenate.easeui.utils.UserFriendEventHelper;

import model.Contact;

import common.AppLogger;
import common.HttpApi;

import presenter.FriendInvitePresenter;
import presenter.FriendInvitePresenterImpl;
import presenter.UserDeletePresenter;
import presenter.UserDeletePresenterImpl;
import presenter.UserInfoPresenter;
import presenter.UserInfoPresenterImpl;

import view.FriendInviteView;
import view.UserAddResultView;
import view.UserInfoView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/chat/UserInfoActivity")
public class UserInfoActivity extends MyBaseActivity implements View.OnClickListener, UserInfoView, FriendInviteView, UserAddResultView {

    private static final String TAG = "UserProfileActivity";
    String accountId, status, userId, sourceType, scene, msgId, reason;
    /**
     * The presenters are built at field initialisation with this activity as their view, so they
     * exist before initView starts any request.
     */
    UserInfoPresenter userInfoPresenter = new UserInfoPresenterImpl(this);
    UserDeletePresenter userDeletePresenter = new UserDeletePresenterImpl(this);
    Contact userInfo;
    Dialog optionsDialog;
    private ImageView avatarView;
    private TextView usernameView;
    private TextView titleView;
    private ImageView shareIcon;
    private IconTextView genderView;
    private TextView regionView;
    private TextView signatureView;
    private TextView reasonView;
    private TextView setRemarkView;
    private TextView nickView;
    private TextView moreView;
    private TextView accountView;
    private IconTextView starView;
    private LinearLayout remarkLayout;
    private Button friendButton;
    private RelativeLayout headerLayout;
    private FriendInvitePresenter friendInvitePresenter = new FriendInvitePresenterImpl(this);
    private boolean isFriend;
    /**
     * Mirrors the server star flag (getStar() == 1) once userInfo arrives, flips on each
     * successful favorite call, and picks the star toggle's title in the options dialog.
     */
    boolean starred;
    /**
     * Index of the friend request in the caller's list, read from the "position" extra with -1 as
     * default; it is passed to inviteResult and handed back in the result intent.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        avatarView = findViewById(R.id.user_head_avatar);
        usernameView = findViewById(R.id.user_username);
        // titleBack, titleName and titleAdd are not declared here, so they come from
        // MyBaseActivity.
        titleBack.setVisibility(View.VISIBLE);
        titleName.setText(getString(R.string.self_info));
        titleAdd.setText(getString(R.string.icon_share_to_more));
        titleAdd.setVisibility(View.VISIBLE);
        starView = findViewById(R.id.icon_star);
        friendButton = findViewById(R.id.user_friend);
        ViewStyles.btnBigStates(friendButton);

        genderView = findViewById(R.id.user_gender);
        friendButton.setOnClickListener(this);
        accountView = findViewById(R.id.user_account);
        regionView = findViewById(R.id.user_region);
        moreView = findViewById(R.id.user_more);
        signatureView = findViewById(R.id.user_signature);
        shareIcon = findViewById(R.id.tv_share);
        reasonView = findViewById(R.id.tv_reason_application);
        ViewStyles.roundShareView(shareIcon);
        remarkLayout = findViewById(R.id.ll_remark);
        setRemarkView = findViewById(R.id.tv_set_remark);
        nickView = findViewById(R.id.user_nick);
        setRemarkView.setOnClickListener(this);

        // loadUserInfo runs before the star check. Unless userInfo is already set by then, starred
        // is still false and the star icon starts hidden until the profile data arrives.
        loadUserInfo();
        if (starred) {
            starView.setVisibility(View.VISIBLE);
        } else {
            starView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_user_profile_layout;
    }

    private void loadUserInfo() {
        sourceType = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        scene = getIntent().getStringExtra("scene");
        status = getIntent().getStringExtra("status");

        // A missing scene is turned into "" so the equals call below cannot throw.
        if (scene == null)
            scene = "";
        // For the "qrcode" scene the userId extra goes to the QR-code lookup. Otherwise it is
        // looked up under the "account" key. An empty userId sends no request, but the view is
        // still refreshed from the intent state.
        if (scene.equals("qrcode")) {
            if (!TextUtils.isEmpty(userId)) {
                userInfoPresenter.getUserInfoByQRCode(userId);
            }
        } else {
            if (!TextUtils.isEmpty(userId)) {
                userInfoPresenter.getUserInfo("account", userId);
            }
        }
        // On this first pass userInfo is usually null, so only the button and icon visibility
        // follow the status. The profile fields are filled when getUserInfo calls this again.
        refreshProfileView();
    }

    /**
     * 打开添加好友页面
     */
    public void execute(View view) {
        startActivity(new Intent(UserInfoActivity.this, AddFriendActivity.class));
    }

    private void refreshProfileView() {
        // A non-empty type overrides the status extra. "addFriend" with int status 0 is a pending
        // request and shows "name : reason", for example "Ann : hi". Any other status marks the
        // user as a friend. Any other type sets "nofriend", which falls into the final else branch
        // below.
        if (!TextUtils.isEmpty(sourceType)) {
            if (sourceType.equals("addFriend")) {
                reasonView.setVisibility(View.VISIBLE);
                reason = getIntent().getStringExtra("reason");
                String name = getIntent().getStringExtra("name");
                int state = getIntent().getIntExtra("status", 0);
                msgId = getIntent().getStringExtra("msgId");
                position = getIntent().getIntExtra("position", -1);
                if (state == 0) {
                    status = "addFriend";
                    reasonView.setText(name + " : " + reason);
                } else {
                    status = "friend";
                    reasonView.setVisibility(View.GONE);
                }

            } else {
                reasonView.setVisibility(View.GONE);
                status = "nofriend";
            }
        }

        // The default label is set first, so with a null status the button reads add_friend and a
        // click takes the add-friend path.
        friendButton.setText(getString(R.string.add_friend));
        if (status != null) {
            Log.e("msgId", "state = " + status);
            // Recognised statuses are "self", "friend", "stranger" and "addFriend". Every other
            // value, including "nofriend", gets the greyed, non-clickable info button.
            if (status.equals("self")) {
                setRemarkView.setVisibility(View.GONE);
                titleAdd.setVisibility(View.GONE);
                friendButton.setVisibility(View.GONE);
                shareIcon.setVisibility(View.VISIBLE);
            } else if (status.equals("friend")) {
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(getString(R.string.post_messages));
                shareIcon.setVisibility(View.GONE);
                setRemarkView.setVisibility(View.VISIBLE);

            } else if (status.equals("stranger")) {
                setRemarkView.setVisibility(View.GONE);
                titleAdd.setVisibility(View.GONE);
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(getString(R.string.add_friend));
                shareIcon.setVisibility(View.GONE);
            } else if (status.equals("addFriend")) {//好友申请
                setRemarkView.setVisibility(View.GONE);
                titleAdd.setVisibility(View.GONE);
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(getString(R.string.pass_application));
                shareIcon.setVisibility(View.GONE);
            } else {
                setRemarkView.setVisibility(View.GONE);
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setBackgroundColor(getResources().getColor(R.color.reuse_layout_bg));
                friendButton.setText(getString(R.string.group_no_members_info));
                friendButton.setTextSize(14);
                friendButton.setTextColor(getResources().getColor(R.color.second_font_color));
                if (userInfo != null) {
                    userInfo.setAccount(getString(R.string.invisible));
                }
                friendButton.setClickable(false);
                shareIcon.setVisibility(View.GONE);
            }
            // Name, avatar, gender, star, signature and account are only filled once a Contact
            // exists.
            if (userInfo != null) {
                initRemarkLL(userInfo.getName(), userInfo.getRemark());
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {//头像
                    Glide.with(getApplicationContext()).load(userInfo.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(ThemeHelper.getLordefenTheme().getDefauleImageDrawble())
                            .into(avatarView);
                }
                //性别
                int gender;
                // A null or empty gender counts as 0 and shows the girl icon, and 1 shows the boy
                // icon. The string must be numeric for parseInt. Any other number leaves
                // genderView as it was.
                if (userInfo.getGender() == null || userInfo.getGender().isEmpty()) {
                    gender = 0;
                } else {
                    gender = Integer.parseInt(userInfo.getGender());
                }
                if (gender == 0) {
                    genderView.setText(getString(R.string.icon_girl));
                    genderView.setTextColor(getResources().getColor(R.color.icon_girl_color));
                } else if (gender == 1) {
                    genderView.setText(getString(R.string.icon_boy));
                    genderView.setTextColor(getResources().getColor(R.color.icon_boy_color));
                }
                starred = userInfo.getStar() == 1;
                starView.setVisibility(userInfo.getStar() == 1 ? View.VISIBLE : View.GONE);
                String signature = userInfo.getSignature();
                // An empty signature or account shows the no_fill placeholder text instead of a
                // blank.
                signatureView.setText(TextUtils.isEmpty(signature) ? getString(R.string.no_fill) : signature);
                String account = userInfo.getYm_account();
                accountView.setText(TextUtils.isEmpty(account) ? getString(R.string.no_fill) : account);
            }
        }
    }

    /**
     * With a remark, the remark becomes the headline and the real name moves into the remark row,
     * for example remark "Boss" with name "Li" shows "Boss" on top and "Li" below. Without one,
     * only the name is shown and the row is hidden.
     */
    public void initRemarkLL(String name, String remark) {
        if (!TextUtils.isEmpty(remark)) {
            usernameView.setText(remark);
            remarkLayout.setVisibility(View.VISIBLE);
            nickView.setText(name);
        } else {
            usernameView.setText(name);
            remarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The button action is chosen from its visible text. add_friend needs userInfo and opens
     * LimitTextActivity, then closes this page. post_messages opens ChatActivity with the intent's
     * userId. pass_application accepts the request using msgId and position. The info label
     * matches no branch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_friend) {//加好友
            String friendText = friendButton.getText().toString();
            if (friendText.equals(getString(R.string.add_friend))) {//加好友
                if (userInfo == null)
                    return;
                startActivity(new Intent(this, LimitTextActivity.class).putExtra("type", "add_friend").putExtra("userId", userInfo.getId()));
                finish();
            } else if (friendText.equals(getString(R.string.post_messages))) {//发送消息
                String to = userId;
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", to));
            } else if (friendText.equals(getString(R.string.pass_application))) {//通过好友申请
                friendInvitePresenter.inviteResult(msgId, position);
            }
        } else if (id == R.id.tv_set_remark && userInfo != null) {//设置备注
            // Remark editing needs a loaded contact, and the result comes back in onActivityResult
            // under REQUEST_REMARK.
            startActivityForResult(new Intent(this, UserRemarkActivity.class).putExtra("user", userInfo), REQUEST_REMARK);
        }
    }

    /**
     * Presenter callback. Its work is posted to the UI thread because it touches views. The button
     * is forced visible with post_messages first, and refreshProfileView then relabels it when
     * data arrives. On failure or with no data the button keeps post_messages.
     */
    @Override
    public void getUserInfo(final String result, final Object data, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                friendButton.setVisibility(View.VISIBLE);
                friendButton.setText(getString(R.string.post_messages));
                // "1" means success. A successful call with null data means the user does not
                // exist. On any other result the data is cast to String and passed to resultCode.
                if (result.equals("1")) {
                    if (data != null) {
                        userInfo = (Contact) data;
                        // The server status replaces the intent status only when present, so a
                        // null status keeps the relationship chosen in refreshProfileView.
                        if (userInfo.getStatus() != null)
                            status = userInfo.getStatus();
                        Log.e("gtx", "info name" + userInfo.getName());
                        //个人详情
                        refreshProfileView();
                    } else {
                        showToast(getString(R.string.user_no_exist));
                    }
                } else {
                    resultCode(result, (String) data);
                }
            }
        });
    }

    /**
     * The answer to editFavorite. It dismisses both the options dialog and the loading dialog
     * shown when the star item was tapped, so it relies on showMoreDialog having created
     * optionsDialog.
     */
    @Override
    public void favoriteResult(final String result, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                optionsDialog.dismiss();
                LoadingDialog.dismiss(UserInfoActivity.this);
                if (result.equals("1")) {
                    // The flag is flipped locally instead of being re-read from the server. The
                    // new value is pushed as "1" or "0" under the "star" key for userId so that
                    // other screens update.
                    starred = !starred;
                    if (starred) {
                        starView.setVisibility(View.VISIBLE);
                        UserFriendEventHelper.getInstance().updateUserInfo(userId, "star", "1");
                        showToast("已标记为星标好友");
                    } else {
                        starView.setVisibility(View.GONE);
                        UserFriendEventHelper.getInstance().updateUserInfo(userId, "star", "0");
                        showToast("已取消为星标好友");
                    }
                    new ContactsListActivity().refresh();
                } else {
                    resultCode(result, message);
                }
            }
        });
    }

    /**
     * Opens the options dialog.
     */
    public void onTabClicked(View view) {
        showMoreDialog();
    }

    /**
     * Icons and titles are matched by index. The adapter's item count comes from titles, which has
     * two entries, so only the first two icons are drawn.
     */
    private void showMoreDialog() {
        List<String> icons = new ArrayList<>();
        icons.add(getString(R.string.icon_user_delete));
        icons.add(getString(R.string.icon_user_star));
        icons.add(getString(R.string.icon_user_black));

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.delete_friend));

        // The second title reflects the current star state, so the same row removes or adds the
        // star.
        if (starred) {
            titles.add("取消星标好友");
        } else {
            titles.add("标为星标好友");
        }
        optionsDialog = new Dialog(this, R.style.share_dialog);
        optionsDialog.setContentView(R.layout.chat_user_profile_dialog_list);
        optionsDialog.getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        optionsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ListView listView = optionsDialog.findViewById(R.id.list_chat_profile_dialog);
        DialogItemAdapter dialogItemAdapter = new DialogItemAdapter(this,
                R.layout.chat_user_profile_dialog_item,
                titles, icons);
        listView.setAdapter(dialogItemAdapter);
        // Row 0 deletes the user, and deleteUser receives the answer. Row 1 needs a loaded
        // contact, shows the loading dialog and asks the presenter to toggle the favorite by
        // account. favoriteResult dismisses it again.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    userDeletePresenter.deleteUser(userId);
                    new ContactsListActivity().refresh();
                } else if (position == 1 && userInfo != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.show(UserInfoActivity.this, getString(R.string.loading_message));
                        }
                    });
                    userInfoPresenter.editFavorite(userInfo.getAccount());

                }
            }
        });
        // Showing a dialog on an activity that is already finishing is skipped.
        if (!isFinishing())
            optionsDialog.show();
    }

    /**
     * On success the toast and finish run on the UI thread. Any other result goes to resultCode
     * from the calling thread.
     */
    @Override
    public void deleteUser(final String result, final String message) {
        if (result.equals("1")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(getString(R.string.delete_success));
                    finish();
                }
            });
        } else {
            resultCode(result, message);
        }
    }


    /**
     * Shows a progress dialog that an outside touch cannot dismiss, then a worker thread posts the
     * dismissal, the success message and the closing of the options dialog back to the UI thread.
     * The catch branch shows the failure text instead.
     */
    protected void addToBlacklist(final String account) {
        final ProgressDialog pd = new ProgressDialog(this);
        String st1 = getResources().getString(R.string.Is_moved_into_blacklist);
        final String st2 = getResources().getString(R.string.Move_into_blacklist_success);
        final String st3 = getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("添加黑名单");
                            pd.dismiss();
                            Toast.makeText(UserInfoActivity.this, st2, Toast.LENGTH_SHORT).show();
                            if (optionsDialog != null)
                                optionsDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(UserInfoActivity.this, st3, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }).start();

    }

    /**
     * Same flow as addToBlacklist with the move-out texts. The options dialog is closed only if it
     * was ever created.
     */
    protected void removeFromBlacklist(final String account) {
        final ProgressDialog pd = new ProgressDialog(this);
        String st1 = getResources().getString(R.string.move_out_backlist);
        final String st2 = getResources().getString(R.string.move_out_backlist_success);
        final String st3 = getResources().getString(R.string.move_out_backlist_failed);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(UserInfoActivity.this, st2, Toast.LENGTH_SHORT).show();
                            if (optionsDialog != null)
                                optionsDialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(UserInfoActivity.this, st3, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        }).start();
    }

    /**
     * Always reports the account as not blocked.
     */
    private boolean checkBlocked(String account) {
        return false;
    }

    /**
     * The parameters userId, reason and position shadow the fields of the same name. On success
     * the new friend's contact is fetched with the same position, and that answer arrives in
     * userInfoResult. On failure the server's reason is shown as a toast.
     */
    @Override
    public void inviteResult(String result, String reason, String userId, int position) {
        if (result.equals("1")) {
            friendInvitePresenter.getUserFriend(userId, position);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UserInfoActivity.this, reason, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * On success the friend is added through the event helper, and the request position goes back
     * to the caller with RESULT_OK so it can update that row. Then the page closes. On failure a
     * network error toast is shown.
     */
    @Override
    public void userInfoResult(String result, Contact friend, int position) {
        if (result.equals("1")) {
            UserFriendEventHelper.getInstance().addUserFriend(friend);
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            AppLogger.e("添加好友失败,网络出错");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UserInfoActivity.this, HttpApi.NETWORK_ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private static final int ACTION_ONE = 1;

    private static final int ACTION_TWO = 2;

    /**
     * Request code linking the remark screen started in onClick to the check in onActivityResult.
     */
    private static final int REQUEST_REMARK = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK) {
            // A null remark becomes "". The contact record and the conversation name are both
            // updated even with an empty remark, but the header is only redrawn for a non-empty
            // one. userInfo is loaded here because the remark screen only opens when it is
            // non-null.
            String remark = TextUtils.isEmpty(data.getStringExtra("remark")) ? "" : data.getStringExtra("remark");
            UserFriendEventHelper.getInstance().updateUserInfo(userId, "remark", remark);
            IMHelper.getInstance().updateConversationName(userId, remark);
            if (!TextUtils.isEmpty(remark))
                initRemarkLL(userInfo.getName(), remark);
        }


    }

    /**
     * 对话框Item的视图持有者
     */
    class DialogItemHolder {

        /**
         * References cached once per inflated row, so findViewById is not repeated when a row is
         * recycled.
         */
        private IconTextView iconView;
        private TextView textView;

        public DialogItemHolder(View convertView) {
            iconView = convertView.findViewById(R.id.img_dialog_item);
            textView = convertView.findViewById(R.id.tv_dialog_item);
        }
    }

    /**
     * 对话框Item适配器
     */
    public class DialogItemAdapter extends ArrayAdapter<String> {
        /**
         * Icon glyph strings parallel to the adapter items. Entry i is drawn as the icon of row i,
         * so this list must be at least as long as the titles.
         */
        List<String> subtitles;
        int layoutId;
        Context context;

        /**
         * objects become the adapter's items, which are the row titles, and they set the row
         * count. layoutId is kept so getView can inflate rows itself.
         */
        public DialogItemAdapter(Context context, int resource, List<String> objects, List<String> subtitles) {
            super(context, resource, objects);
            layoutId = resource;
            this.context = context;
            this.subtitles = subtitles;
        }

        /**
         * Classic view-holder recycling. A new row is inflated and tagged with its holder only
         * when no view can be reused, and reused rows get their holder back from the tag. Each row
         * shows getItem(position) as its text and subtitles.get(position) as its icon.
         */
        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            DialogItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(layoutId, null);
                holder = new DialogItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DialogItemHolder) convertView.getTag();
            }
            holder.textView.setText(getItem(position));
            holder.iconView.setText(subtitles.get(position));
            return convertView;
        }
    }

}
