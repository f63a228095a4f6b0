/*
 * Shows the signed-in user's profile and lets the user edit it. In onCreate, initView reads the
 * login status from PrefsCache and asks the presenter to load the profile. The getUserProfile
 * callback fills the views and keeps the User in userFriend. onClick first checks loginStatus and
 * userFriend, then opens the text editors, the image picker, the QR screen or the gender dialog.
 * onActivityResult writes edited text back to the views and to userFriend, and uploads a picked
 * avatar on a worker thread before passing its key to the presenter. The presenter callbacks
 * updateGender and updateAvatar close the dialogs and refresh the labels.
 */
package com.lordefen.minemodule.myinfo.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.chat.userAccount
import com.bumptech.glide.Glide
import com.lordefen.commonbase.mvp.MBCTitleActivity
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.imsdk.model.entity.User
import app.binding2.ProfileBinding
import app.profile.ProfileContract
import minemodule.qrcode.ProfileImpl
import com.lordefen.minemodule.setting.view.AccountSettingActivity
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import imageload.ImageTransformHelper
import app.mine.config.R
import app.navigation2.Router
import app.prefs.PrefsCache
import tabs.MineTab
import app.theme.ThemeHolder
import app.theme.ThemeStyles.roundShareView
import image.upload.ImageUploadUtil
import image.upload.OnUploadCompleteListener
import image.upload.UploadImageResult
import app.widget.LoadingDialog
import java.io.File
import java.util.ArrayList

/**
 *
 * @Description	个人信息
 *
 */
class ProfileActivity : MBCTitleActivity<ProfileBinding, ProfileContract.ProfilePresenter>(),
    ProfileContract.ProfileView,
    View.OnClickListener {

    /**
     * Holds the last profile loaded. It stays null until getUserProfile gets code "1" with a
     * non-null user, and onClick refuses every action while it is null. Text edits are copied into
     * it, so the next editor opens with the current value.
     */
    var userFriend: User? = null
    /**
     * Kept as a field so a tap while the dialog is showing is ignored and updateGender can dismiss
     * it.
     */
    var genderDialog: Dialog? = null
    /**
     * Read from "is_logining" in initView. onClick treats 0 as logged out and 2 as needing a phone
     * binding; any other value allows the actions.
     */
    private var loginStatus: Int = 0


    /**
     * Builds a new dialog unless one is already showing. The current gender is highlighted by
     * matching the visible gender label, not userFriend. A tap sends "1" (male) or "2" (female) to
     * the presenter, and the dialog stays open until updateGender dismisses it.
     */
    private fun showgenderDialog() {
        if (genderDialog != null && genderDialog!!.isShowing) {
            return
        }

        genderDialog = Dialog(this, R.style.gender_dialog)
        genderDialog!!.setContentView(R.layout.improver_gender_dialog)
        genderDialog!!.setCanceledOnTouchOutside(true)
        genderDialog!!.setCancelable(true)
        val sexMale: IconTextView = genderDialog!!.findViewById(R.id.sex_male)
        val sexFeMale: IconTextView = genderDialog!!.findViewById(R.id.sex_female)
        val rlFeMale: View = genderDialog!!.findViewById(R.id.rl_female_container)
        val rlMale: View = genderDialog!!.findViewById(R.id.rl_male_container)

        // These are exact matches against localized strings. Any label text outside these four
        // leaves both icons in the layout's default colour.
        val text = mBinding.genderText.text.toString()
        if (text == getString(R.string.mine_text_gender_women)) {
            sexFeMale.setTextColor(ThemeHolder.getLordefenTheme().themeColor)
            sexMale.setTextColor(
                ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.mine_icon_uncheck_color
                )
            )
        } else if (text == getString(R.string.mine_text_gender_man)) {
            sexMale.setTextColor(ThemeHolder.getLordefenTheme().themeColor)
            sexFeMale.setTextColor(
                ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.mine_icon_uncheck_color
                )
            )
        } else if (text == getString(R.string.mine_text_gender_other)) {
            sexMale.setTextColor(
                ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.mine_icon_uncheck_color
                )
            )
            sexFeMale.setTextColor(
                ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.mine_icon_uncheck_color
                )
            )
        } else if (text == getString(R.string.mine_text_no_choose)) {
            sexMale.setTextColor(
                ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.mine_icon_uncheck_color
                )
            )
            sexFeMale.setTextColor(
                ContextCompat.getColor(
                    this@ProfileActivity,
                    R.color.mine_icon_uncheck_color
                )
            )
        }

        // These codes use the same mapping as getUserProfile and updateGender, where "1" is male
        // and "2" is female.
        rlMale.setOnClickListener {
            mPresenter.updateGender("1")
        }
        rlFeMale.setOnClickListener {
            mPresenter.updateGender("2")
        }
        genderDialog!!.show()
    }

    override fun initPresenter(): ProfileImpl {
        return ProfileImpl(this)
    }


    private fun initData() {
        mPresenter.getUserProfile()
    }

    /**
     * Sets up the title bar and reads loginStatus before any row can be clicked. It then starts
     * the profile load and routes seven views to onClick.
     */
    private fun initView() {
        mTitleBinding.titleName.text = getString(R.string.mine_text_self_info)
        mTitleBinding.titleBack.visibility = View.VISIBLE
        mTitleBinding.titleBack.setOnClickListener {
            finish()
        }
        // The default of 0 means a missing key counts as not logged in.
        loginStatus = PrefsCache.getInt("is_logining", 0)
        roundShareView(mBinding.shareImage)
        initData()
        mBinding.profileAccountLayout.setOnClickListener(this)
        mBinding.profileNicknameLayout.setOnClickListener(this)
        mBinding.profileSignatureLayout.setOnClickListener(this)
        mBinding.profileQrcodeLayout.setOnClickListener(this)
        mBinding.avatarImage.setOnClickListener(this)
        mBinding.shareImage.setOnClickListener(this)
        mBinding.profileGenderLayout.setOnClickListener(this)
    }

    /**
     * Presenter callback where code "1" means success. On success with a user it caches the user
     * and fills the nickname, signature, account, gender and avatar. A null user only clears the
     * cache. Any other code goes to resultCode with a network error message.
     */
    override fun getUserProfile(code: String, user: User?) {
        when (code) {
            "1" -> {
                if (user != null) {
                    userFriend = user
                    mBinding.nicknameText.text = user.name
                    if (user.signature != null)
                        mBinding.signatureText.text = user.signature
                    else
                        mBinding.signatureText.text = ""
                    // The account row is clickable only when no account is set, so the account can
                    // be set once. onResume also sets this flag from the cached account, and
                    // whichever runs later decides it.
                    if (user.artAccount == null) {
                        mBinding.accountText.text = getString(R.string.mine_text_no_setting)
                        mBinding.profileAccountLayout.isClickable = true
                    } else {
                        mBinding.accountText.text = user.artAccount
                        mBinding.profileAccountLayout.isClickable = false
                    }

                    // The value is compared as text. "1", "2" and "0" get their own labels, and
                    // anything else, such as "5", shows the male label, as does the empty branch.
                    val gender = user.gender.toString()
                    if (!TextUtils.isEmpty(gender)) {
                        when (gender) {
                            "1" -> {
                                mBinding.genderText.text = getString(R.string.mine_text_gender_man)
                            }
                            "2" -> {
                                mBinding.genderText.text = getString(R.string.mine_text_gender_women)
                            }
                            "0" -> {
                                mBinding.genderText.text = getString(R.string.mine_text_gender_other)
                            }
                            else -> {
                                mBinding.genderText.text = getString(R.string.mine_text_gender_man)
                            }
                        }
                    } else {
                        mBinding.genderText.text = getString(R.string.mine_text_gender_man)
                    }

                    Glide.with(this@ProfileActivity)
                        .load(user.avatar)
                        .transform(ImageTransformHelper.avatarTransform)
                        .into(mBinding.avatarImage)
                } else {
                    userFriend = null
                }
            }
            else -> resultCode(code, "网络在开小差，请稍候重试！")
        }
    }

    /**
     * Request codes tie each editor or picker result back to its field in onActivityResult.
     */
    companion object {
        const val REQUEST_NICKNAME = 1001
        const val REQUEST_SIGNATURE = 1002
        const val REQUEST_ACCOUNT = 1003
        const val REQUEST_IMAGE_PICK = 1111
    }

    /**
     * RESULT_OK carries text edits back from the editors. Result code 1002 is passed to the caller
     * and closes this screen; it is checked as a result code, apart from REQUEST_SIGNATURE, which
     * is a request code with the same number. Result code 1004 carries the image picker's
     * selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_NICKNAME -> {
                    if (data != null) {
                        val content = data.getStringExtra("content")
                        mBinding.nicknameText.text = content
                        // The view takes the returned value even when it is null, but userFriend's
                        // name is only overwritten with a non-null value.
                        if (content != null) userFriend?.name = content
                    }
                }
                REQUEST_SIGNATURE -> {
                    if (data != null) {
                        val content1 = data.getStringExtra("content")
                        mBinding.signatureText.text = content1
                        userFriend?.signature = content1
                    }
                }
                REQUEST_ACCOUNT -> {
                    if (data != null) {
                        val content2 = data.getStringExtra("content")
                        mBinding.accountText.text = content2
                        userFriend?.artAccount = content2
                    }
                }
            }
        } else if (resultCode == 1002) {
            setResult(1002)
            finish()
        } else if (resultCode == 1004) {
            // Only the picker started by the avatar click is handled here; any other 1004 result
            // is ignored.
            if (requestCode != REQUEST_IMAGE_PICK) return
            data ?: return
            // The picker hands back the chosen images as a serialized list
            val resultList = data.getSerializableExtra("extra_result_items")
                    // The safe cast yields null if the extra is missing or of another type, which
                    // leads to the size warning toast below.
                    as? ArrayList<ImageItem>
            if (resultList != null) {
                // Only the first item is used, matching the selectLimit of 1 set before the picker
                // was opened.
                val path = resultList[0].path
                // Shows the local file as a preview right away, before the upload finishes.
                Glide.with(this)
                    .load(File(path))
                    .transform(ImageTransformHelper.avatarTransform)
                    .into(mBinding.avatarImage)

                runOnUiThread {
                    LoadingDialog.show(this, getString(R.string.common_text_uploading))
                }
                // The upload runs on a new thread. Its callback sends the returned key to the
                // presenter, or an empty string when the key is null, and then closes the loading
                // dialog on the UI thread.
                Thread(Runnable {
                    ImageUploadUtil.uploadSingleImageJVM(path, object : OnUploadCompleteListener {
                        override fun onComplete(result: UploadImageResult) {
                            MineTab.e("上传图片", result.toString())
                            mPresenter.updateAvatar(result.key ?: "")
                            runOnUiThread {
                                LoadingDialog.dismiss(this@ProfileActivity)
                            }
                        }

                    }, null)
                }).start()
            } else {
                val string = getString(R.string.mine_avatar_size_not_confirm)
                toast(string)
            }
        }
    }


    /**
     * The checks run in order. Status 2 opens account settings, shows a toast and finishes; status
     * 0 shows a toast and finishes; a missing profile only shows a toast and stays. Only after all
     * three pass, for example status 1 with a loaded profile, is the view id dispatched.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (loginStatus == 2) {
            val intent = Intent(this, AccountSettingActivity::class.java)
            startActivity(intent)
            Toast.makeText(this, "请先绑定手机号", Toast.LENGTH_SHORT).show()
            finish()
            return
        } else if (loginStatus == 0) {
            Toast.makeText(this, "您还未登录,请先登录", Toast.LENGTH_SHORT).show()
            finish()
            return
        } else if (userFriend == null) {
            Toast.makeText(this, "登录状态出错,请重新登录", Toast.LENGTH_SHORT).show()
            return
        }

        when (id) {
            // Each editor gets a "type" key and the current value. Its reply arrives as the
            // "content" extra under the matching request code.
            R.id.rl_profile_nickname -> {
                startActivityForResult(
                    ProfileTextActivity.getIntent(this@ProfileActivity)
                        .putExtra(
                            "type",
                            "name"
                        )
                        .putExtra(
                            "content",
                            userFriend!!.name
                        ), REQUEST_NICKNAME
                )
            }
            R.id.rl_profile_account -> {
                startActivityForResult(
                    ProfileTextActivity.getIntent(this@ProfileActivity)
                        .putExtra(
                            "type",
                            "art_account"
                        )
                        .putExtra(
                            "content",
                            userFriend!!.artAccount
                        ), REQUEST_ACCOUNT
                )
            }
            R.id.rl_profile_signature -> {
                startActivityForResult(
                    ProfileTextActivity.getIntent(this@ProfileActivity)
                        .putExtra(
                            "type",
                            "signature"
                        )
                        .putExtra(
                            "content",
                            userFriend!!.signature
                        ), REQUEST_SIGNATURE
                )
            }
            R.id.rl_profile_qrcode -> {
                startActivity(
                    Intent(
                        this,
                        ProfileQrcodeActivity::class.java
                    ).putExtra("groupid", "0")
                )
            }
            // Configures the shared ImagePicker instance for one image, no camera and no cropping.
            // These settings stay on that instance after this screen.
            R.id.img_profile_avatar -> {
                val imagePicker = ImagePicker.getInstance()
                imagePicker.selectLimit = 1
                val imagePicker1 = ImagePicker.getInstance()
                imagePicker1.isShowCamera = false
                ImagePicker.getInstance().isCrop = false
                val intent = Intent(this@ProfileActivity, ImageGridActivity::class.java)
                startActivityForResult(intent, REQUEST_IMAGE_PICK)
            }
            R.id.tv_share -> {
                Router.navigateActivity("/im/addFriend")
            }
            R.id.rl_profile_gender -> {
                showgenderDialog()
            }

        }

    }
    /**
     * No action is taken for this presenter callback.
     */
    override fun getUpdateResult(code: String, result: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    /**
     * Re-checks the cached account every time the screen resumes, for example after returning from
     * an editor. An empty account makes the row clickable again.
     */
    override fun onResume() {
        super.onResume()
        val account = PrefsCache.userAccount()
        mBinding.profileAccountLayout.isClickable = TextUtils.isEmpty(account)
    }

    /**
     * Closes the gender dialog and the loading dialog on the UI thread. On code "1", the result is
     * the new gender code and the label is updated on the main looper; an unknown code leaves the
     * label as it is. Any other code shows the result text as a toast.
     */
    override fun updateGender(code: String, result: String) {
        runOnUiThread({
            if (genderDialog != null) {
                if (genderDialog!!.isShowing) {
                    genderDialog!!.dismiss()
                }
            }
            LoadingDialog.dismiss(this@ProfileActivity)
        })

        when (code) {
            "1" -> {
                Handler(Looper.getMainLooper()).post {
                    when (result) {
                        "1" -> {
                            mBinding.genderText.text = getString(R.string.mine_text_gender_man)
                        }
                        "2" -> {
                            mBinding.genderText.text = getString(R.string.mine_text_gender_women)
                        }
                        "0" -> {
                            mBinding.genderText.text = getString(R.string.mine_text_gender_other)
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> toast(result)
        }
    }


    /**
     * Closes the loading dialog, then toasts a success message for code "1", or shows the result
     * text for any other code.
     */
    override fun updateAvatar(code: String, result: String) {
        LoadingDialog.dismiss(this)
        when (code) {
            "1" -> {
                runOnUiThread {
                    val string = getString(R.string.mine_text_upload_avatar_success)
                    toast(string)
                }
            }
            else -> toast(result)
        }
    }

}
