/*
 * Collects a nickname, a gender and an uploaded avatar from the signed-in user, sends them through
 * the profile presenter, and on success marks the profile complete and opens the main screen.
 * Picking a photo through galleryCallback compresses the image and uploads it. getServerId stores
 * the returned server id, and the save button calls updateUserInfo only once that id is set; the
 * outcome comes back in getResult. Both callbacks close the loading dialog that was shown before
 * their request. The gender dialog writes its choice into genderView's text, which the save
 * handler reads back, and the switch-account link clears stored user and push data before
 * returning to login.
 */
package com.lordefen.basemodule.improve.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lordefen.basemodule.common.MyBaseActivity;
import com.lordefen.basemodule.common.ButtonStyles;
import com.lordefen.basemodule.common.ThemeManager;
import com.lordefen.basemodule.widget.CircleImageView;
import com.lordefen.basemodule.widget.IconTextView;
import com.lordefen.basemodule.widget.LoadingDialog;

import res.R;

import util.EmojiUtils;
import util.Messages;
import util.UserManager;
import util.MediaHelper;

import photo.PhotoInfo;

import analytics.ProfileHelper;

import presenter.ProfilePresenter;
import presenter.ProfilePresenterImpl;

import app.navigation2.Router;

import java.io.File;
import java.util.List;

/**
 * The route path lets Router.build open this screen by string, the same way this class opens the
 * login screen and MainActivity.
 */
@Route(path = "/base/ImprovePersonActivity")
public class ImprovePersonActivity extends MyBaseActivity implements View.OnClickListener,ProfileUpdateListener{

    public static final String TAG="ImprovePersonActivity";
    CircleImageView avatarView;
    TextView avatarHint;
    EditText nickEdit;
    TextView genderView;
    RelativeLayout genderLayout;
    TextView titleView;
    IconTextView addButton;
    Button saveButton;

    /**
     * Built during field initialization, before onCreate runs, and handed this activity.
     */
    private ProfilePresenter presenter=new ProfilePresenterImpl(this);

    Dialog genderDialog;
    String accessToken;
    /**
     * Stays null until getServerId sees a successful upload, and saving is refused while it is
     * null, so a profile cannot be submitted without an uploaded avatar.
     */
    String avatarServerId;
    /**
     * Set when an upload starts and read in getServerId. It holds the picked image's path, or the
     * compressed copy's path when that file exists.
     */
    String pendingAvatarPath;
    TextView switchAccountView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(){
        Log.e("xtong","ImprovePersonActivity onCreate");
        accessToken= UserManager.getInstance().getAccessToken();
        // The back arrow is hidden; together with onKeyUp, this leaves the page no in-app way back
        // to an earlier screen.
        findViewById(R.id.title_back).setVisibility(View.GONE);
        avatarView=(CircleImageView) findViewById(R.id.avatar_perfect);
        avatarView.setImageResource(ThemeManager.getLordefenTheme().getDefauleImageDrawble());
        avatarHint=(TextView) findViewById(R.id.tv_avatar_perfect);
        nickEdit=(EditText) findViewById(R.id.edit_nick_perfect);
        genderView=(TextView) findViewById(R.id.tv_gender);
        genderLayout=(RelativeLayout) findViewById(R.id.ll_perfect_gender);
        titleView=(TextView) findViewById(R.id.title_name);
        addButton=(IconTextView) findViewById(R.id.title_add);
        saveButton=(Button) findViewById(R.id.btn_save_perfect);

        ButtonStyles.btnBigStates(saveButton);
        titleView.setText(getString(R.string.improve_info));
        addButton.setVisibility(View.GONE);
        genderLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        avatarHint.setOnClickListener(this);
        nickEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for an Enter key event, which consumes it so a hardware Enter
                // does nothing. Soft-keyboard actions that arrive with a null event are passed on
                // to the default handling.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        nickEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // drops the character just typed when the emoji check rejects it
                int endIndex = nickEdit.getSelectionStart() - 1;
                // endIndex is the char before the cursor; with the cursor at 3, index 2 is
                // checked. Index 0 is tested too. Deleting re-enters this watcher with the cursor
                // one place back. Both units of a surrogate pair are checked and removed together.
                if (endIndex>=0) {
                    // Example: in "a" followed by one emoji, the cursor sits at 3, so endIndex is
                    // 2, a low surrogate, and index 1 is a high surrogate, giving startIndex 1.
                    // The delete then removes indices 1 and 2.
                    int startIndex = endIndex>0&&Character.isLowSurrogate(s.charAt(endIndex))&&Character.isHighSurrogate(s.charAt(endIndex-1)) ? endIndex-1 : endIndex;
                    // The range is deleted if either unit fails the check. For a single
                    // non-surrogate char, startIndex equals endIndex, so one test decides.
                    if (!EmojiUtils.isEmojiCharacter(s.charAt(startIndex))||!EmojiUtils.isEmojiCharacter(s.charAt(endIndex))) {
                        nickEdit.getText().delete(startIndex,endIndex+1);
                    }
                }
            }
        });
        switchAccountView= (TextView) findViewById(R.id.tv_switch_account);
        switchAccountView.setOnClickListener(this);
    }

    @Override
    protected  int getLayoutId(){
        return R.layout.perfect_user_info_layout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id==R.id.tv_switch_account){
            UserManager.getInstance().removeJPushData();
            UserManager.getInstance().removeInfo();
            JPushInterface.clearAllNotifications(getApplicationContext());
            JPushInterface.stopPush(getApplicationContext());
            UserManager.getInstance().setValueToBoolean("Jpush_alisa", false);
            ProfileHelper.onProfileSignOff();
            // User data and push state are cleared first; the login screen then opens and this
            // page finishes.
            Router.getInstance().build("/login/login").navigation();
            finish();
        }
        else if (id==R.id.avatar_perfect){
            // Both the avatar image and its hint text open the same gallery picker, and the picked
            // result comes back through galleryCallback.
            MediaHelper.getInstance(this).configGall(galleryCallback);
        } else if (id==R.id.tv_avatar_perfect){
            MediaHelper.getInstance(this).configGall(galleryCallback);
        } else if (id==R.id.ll_perfect_gender){
            showGenderDialog();
        } else if (id==R.id.btn_save_perfect){
            // The name is trimmed, so a nickname made only of spaces counts as empty below. The
            // checks run gender, then name, then avatar, and only the first one that fails shows
            // its toast.
            String name=nickEdit.getText().toString().trim();
            String gender=genderView.getText().toString().trim();
            String sex="";
            // The gender text is the only record of the choice. man maps to "1", women to "0" and
            // "other" leaves sex empty. Any other text, such as no_choose, blocks saving.
            if (!gender.equals(getString(R.string.other))&&!gender.equals(getString(R.string.man))&&!gender.equals(getString(R.string.women))){
                showToast(getString(R.string.choose_gender));
                return;
            }else if (gender.equals(getString(R.string.man))){
                sex="1";
            }else if (gender.equals(getString(R.string.women))){
                sex="0";
            }
            if (TextUtils.isEmpty(name)){
                showToast(getString(R.string.input_nick_prompt));
                return;
            }
            if (avatarServerId==null){
                showToast(getString(R.string.upload_avatar_failed));
                return;
            }
            // onClick already runs on the UI thread, so this runs at once and the dialog is up
            // before the request starts; getResult closes it again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.show(ImprovePersonActivity.this,getString(R.string.save_message));
                }
            });
            presenter.updateUserInfo(name,sex,avatarServerId);
        }
    }

    /**
     * A new dialog is built on every call. Its icons are first colored from genderView's current
     * text: no_choose and other both highlight the none option, and any other text leaves the
     * layout's own colors.
     */
    private void showGenderDialog(){
        genderDialog = new Dialog(ImprovePersonActivity.this,
                R.style.gender_dialog);
        genderDialog.setContentView(R.layout.improver_gender_dialog);
        genderDialog.setCanceledOnTouchOutside(true);
        genderDialog.setCancelable(true);
        final IconTextView maleView = (IconTextView) genderDialog.findViewById(R.id.sex_male);
        final IconTextView femaleView = (IconTextView) genderDialog.findViewById(R.id.sex_female);
        final IconTextView unCheckedView = (IconTextView) genderDialog.findViewById(R.id.sex_none);
        String gender=genderView.getText().toString();
        if (gender.equals(getString(R.string.women))){
            femaleView.setTextColor(ThemeManager.getLordefenTheme().getThemeColor());
            maleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
            unCheckedView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
        }else if (gender.equals(getString(R.string.man))){
            maleView.setTextColor(ThemeManager.getLordefenTheme().getThemeColor());
            femaleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
            unCheckedView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
        }else if (gender.equals(getString(R.string.no_choose))||gender.equals(getString(R.string.other))){
            maleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
            femaleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
            unCheckedView.setTextColor(ThemeManager.getLordefenTheme().getThemeColor());
        }
        // Each option writes one of the man, women or other strings into genderView. The save
        // handler compares against exactly these strings, so they must stay the same resources.
        maleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maleView.setTextColor(ThemeManager.getLordefenTheme().getThemeColor());
                femaleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
                unCheckedView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
                genderView.setText(getString(R.string.man));
                genderDialog.dismiss();
            }

        });
        femaleView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                femaleView.setTextColor(ThemeManager.getLordefenTheme().getThemeColor());
                maleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
                unCheckedView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
                genderView.setText(getString(R.string.women));
                genderDialog.dismiss();

            }
        });
        unCheckedView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                femaleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
                maleView.setTextColor(ContextCompat.getColor(ImprovePersonActivity.this, R.color.icon_uncheck_color));
                unCheckedView.setTextColor(ThemeManager.getLordefenTheme().getThemeColor());
                // Choosing this option lets saving go ahead with an empty sex value, unlike the
                // initial no_choose text, which blocks saving.
                genderView.setText(getString(R.string.other));
                genderDialog.dismiss();
            }
        });

        genderDialog.show();
    }

    /**
     * Created with the activity and passed to MediaHelper.configGall on each avatar click, so
     * every pick lands in this same callback.
     */
    private GalleryFinal.OnHandleResultCallback galleryCallback = new GalleryFinal.OnHandleResultCallback() {

        @Override
        public void onHandleSuccess(int reqeustCode,List<PhotoInfo> resultList) {
            // Only the first picked photo is used; a null list shows the size toast and nothing is
            // uploaded.
            if (resultList != null) {

                String path = resultList.get(0).getPhotoPath();
                Log.e("gtx","image path : "+path);
                // The preview is drawn from the original file, before compression.
                avatarView.setImageBitmap(MediaHelper.pathToBitmap(path));
                avatarView.postInvalidate();
                // runOnUiThread shows the dialog at once when the callback is already on the UI
                // thread, and otherwise posts it there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.show(ImprovePersonActivity.this,getString(R.string.upload_message));
                    }
                });
                // The source and target are both path, with 30 passed as given. The returned path
                // replaces path only if a file exists there; otherwise the original file is
                // uploaded.
                String compressPath = MediaHelper.compressImage(path, path, 30);
                File file = new File(compressPath);
                if (file.exists()) {
                    path=compressPath;
                }
                // The local path is kept and stored as the current avatar once the server
                // confirms the upload.
                pendingAvatarPath = path;
                // The upload's answer is handled in getServerId, which closes the loading dialog
                // shown above.
                presenter.upLoadAvatar(new File(path));
            }else {
                showToast(getString(R.string.avatar_size_not_confirm));
            }
        }

        @Override
        public void onHandleFailure(int requeseCode,String errorMsg) {
        }
    };


    @Override
    public void getServerId(String result,String errorMsg,String url) {
        LoadingDialog.dismiss(this);
        if (result.equals("1")) {
            showToast(getString(R.string.upload_avatar_success));
            long currentTime = System.currentTimeMillis();
            // The current time in milliseconds is stored under update_profile, both here and after
            // a successful save in getResult.
            UserManager.getInstance().setValueToLong("update_profile", currentTime);
            this.avatarServerId = errorMsg;
            // pendingAvatarPath is written as the user's avatar only now, after the server
            // accepted the upload, so a failed upload leaves the stored avatar unchanged.
            UserManager.getInstance().setCurrentUserAvatar(pendingAvatarPath);
            UserManager.getInstance().setValueToPrefrences("avatar",url);
        } else if (result.equals("error")||result.equals("exception")) {
            Log.e(TAG,errorMsg);
            showToast(Messages.requestError);
        }else {
            showToast(errorMsg);
        }
    }

    @Override
    public void getResult(String result, String errorMsg) {
        LoadingDialog.dismiss(this);
        // On "1", the update time is stored and user_perfect is set to true before the main screen
        // opens and this page finishes. Failures use the same three-way handling as getServerId.
        if (result.equals("1")){
            long currentTime = System.currentTimeMillis();
            UserManager.getInstance().setValueToLong("update_profile", currentTime);
            UserManager.getInstance().setValueToBoolean("user_perfect",true);
            Router.getInstance().build("/app/MainActivity").navigation();
            finish();
        }else if (result.equals("error")||result.equals("exception")){
            Log.e(TAG,errorMsg);
            showToast(Messages.requestError);
        }else {
            showToast(errorMsg);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // back key sends the app to the home screen instead of leaving this page
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // The event is handled here on key up and returns true, so the default back handling
            // in super.onKeyUp is skipped and this activity is not finished by the back key.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true ;
        }
        return super.onKeyUp(keyCode, event);
    }

};
