/*
 * Lets the signed-in user complete their profile: nickname, gender and avatar. onCreate first
 * wires the listeners, then loads the current User from IMRepository; the nickname watcher and the
 * gender dialog change that object's name and gender in place. Picking an avatar opens
 * ImagePicker's grid activity; the chosen file comes back in onActivityResult and is compressed,
 * then uploaded on BoundedThreadPool. Saving reads the nickname field and the gender label, shows
 * a loading dialog and calls the presenter, whose getResult callback hides the dialog and closes
 * the screen on code "1". The title back button is hidden, and the Back key sends the user to the
 * home screen instead of leaving this page.
 */
package com.lordefen.minemodule.improve.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import app.common.BitmapUtils
import app.common.BoundedThreadPool
import common.CompressPathUtils
import common.EmojiUtils
import com.lordefen.imsdk.model.entity.User
import app.mine.config.MineModule
import app.mine.config.R
import app.mine.improve.ImproveContract
import app.repository.IMRepository
import app.theme.ThemeHolder
import app.theme.ThemeStyles
import com.lordefen.minemodule.databinding.PerfectUserInfoLayoutBinding
import app.widget.LoadingDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.lordefen.commonbase.mvp.MBCTitleActivity
import com.lordefen.commonbase.widget.IconTextView
import com.lordefen.minemodule.improve.presenter.ImproveImpl
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity

/**
 * Registered with ARouter under this path, so other modules open it by route instead of by class.
 */
@Route(path = "/account/improve")
class ImprovePersonActivity : MBCTitleActivity<PerfectUserInfoLayoutBinding, ImproveContract.ImprovePresenter>(), View.OnClickListener, ImproveContract.ImproveView {

    companion object {
        /**
         * Request code that pairs startActivityForResult in onClick with the check in
         * onActivityResult.
         */
        const val REQUEST_IMAGE = 1111
    }

    lateinit var genderDialog: Dialog
    private var user: User? = null
    /**
     * Sent to updateUserInfo on save, as "" when still null; nothing shown here assigns it.
     */
    var serverId: String? = null
    /**
     * 点击显示性别选择框
     */
    private fun showGenderDialog() {
        // A new Dialog is built on every tap, so the lateinit field always refers to the dialog
        // from the most recent call.
        genderDialog = Dialog(this, R.style.gender_dialog)
        genderDialog.setContentView(R.layout.improver_gender_dialog)
        genderDialog.setCanceledOnTouchOutside(true)
        genderDialog.setCancelable(true)
        val male = genderDialog.findViewById<View>(R.id.sex_male) as IconTextView
        val female = genderDialog.findViewById<View>(R.id.sex_female) as IconTextView

        //初始化
        val tvGender = mBinding.tvGender
        // The current gender label decides which option is highlighted; any label other than the
        // four checked leaves both options in their layout colours.
        val gender = tvGender.text.toString()
        if (gender == getString(R.string.mine_text_gender_women)) {
            val lordefenTheme = ThemeHolder.getLordefenTheme()
            female.setTextColor(lordefenTheme.themeColor)
            male.setTextColor(ContextCompat.getColor(this, R.color.mine_icon_uncheck_color))
        } else if (gender == getString(R.string.mine_text_gender_man)) {
            val lordefenTheme = ThemeHolder.getLordefenTheme()
            male.setTextColor(lordefenTheme.themeColor)
            female.setTextColor(ContextCompat.getColor(this, R.color.mine_icon_uncheck_color))
        } else if (gender == getString(R.string.mine_text_no_choose) || gender == getString(R.string.mine_text_gender_other)) {
            male.setTextColor(ContextCompat.getColor(this, R.color.mine_icon_uncheck_color))
            female.setTextColor(ContextCompat.getColor(this, R.color.mine_icon_uncheck_color))
        }
        male.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                male.setTextColor(ThemeHolder.getLordefenTheme().themeColor)
                female.setTextColor(ContextCompat.getColor(this@ImprovePersonActivity, R.color.mine_icon_uncheck_color))
                // Sets gender on the shared User (1 for man, 2 for women); this throws if initData
                // found no current user.
                user!!.gender = 1
                mBinding.tvGender.text = getString(R.string.mine_text_gender_man)
                genderDialog.dismiss()
            }

        })
        female.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                male.setTextColor(ContextCompat.getColor(this@ImprovePersonActivity, R.color.mine_icon_uncheck_color))
                female.setTextColor(ThemeHolder.getLordefenTheme().themeColor)
                user!!.gender = 2
                mBinding.tvGender.text = getString(R.string.mine_text_gender_women)
                genderDialog.dismiss()
            }
        })
        genderDialog.show()
    }

    private fun initData() {
        user = IMRepository.instance.currentUser
        // The current name is shown only as a hint, so the field starts empty unless the user
        // types.
        mBinding.editNickPerfect.hint = user?.name ?: ""
        Glide.with(this)
            .load(user?.avatar)
            .error(R.mipmap.default_avatar)
            .into(mBinding.avatarPerfect)
    }

    /**
     * 保存信息后的结果回调
     */
    override fun getResult(code: String, result: String) {
        LoadingDialog.dismiss(this)
        if ("1" == code) {
            finish()
        } else {
            toast(result)
        }
    }


    fun initView() {
        ARouter.getInstance().inject(this)
        mTitleBinding.titleBack.visibility = View.GONE
        val lordefenTheme = ThemeHolder.getLordefenTheme()
        mBinding.avatarPerfect.setImageResource(lordefenTheme.defauleImageDrawble)
        ThemeStyles.btnBigStates(mBinding.btnSavePerfect)
        mTitleBinding.titleName.setText(getString(R.string.mine_text_improve_info))
        mTitleBinding.titleAdd.visibility = View.GONE
        mBinding.llPerfectGender.setOnClickListener(this)
        mBinding.btnSavePerfect.setOnClickListener(this)
        mBinding.avatarPerfect.setOnClickListener(this)
        mBinding.tvAvatarPerfect.setOnClickListener(this)
        //响应键盘回车事件
        mBinding.editNickPerfect.setOnEditorActionListener { _, _, event ->
            event?.keyCode == 66 //回车的键值
        }
        mBinding.editNickPerfect.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Looks at the character just before the cursor and deletes it when isEmojiCharacter
            // returns false; with the cursor at position 0 nothing is checked. Whatever text
            // remains is then copied into user.name.
            override fun afterTextChanged(s: Editable) {
                val selectionStart = mBinding.editNickPerfect.selectionStart
                if (selectionStart - 1 >= 0) {
                    //判断输入的是否是表情
                    if (!EmojiUtils.instance.isEmojiCharacter(s[selectionStart - 1])) {//不是表情
                        mBinding.editNickPerfect.text.delete(selectionStart - 1, selectionStart)
                    }

                }
                MineModule.i("更新用户资料", s.toString())
                user!!.name = s.toString()
            }

        })
    }

    /**
     * Only REQUEST_IMAGE with result code 1004 and a non-null intent is handled; every other
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode === REQUEST_IMAGE) {
            if (resultCode === 1004) {
                if (data != null) {
                    var selectedList: ArrayList<ImageItem>? = data.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                    if (selectedList != null) {
                        // Takes the first item, which is the only one because onClick sets
                        // selectLimit to 1.
                        val path = selectedList.get(0).path
                        Log.e("mbc_default", "image path : $path")
                        // Shows the picked file at once as a local preview, before compression or
                        // upload.
                        mBinding.avatarPerfect.setImageBitmap(BitmapUtils.pathToBitmap(path) )
                        mBinding.avatarPerfect.postInvalidate()
                        this@ImprovePersonActivity.runOnUiThread {
                            LoadingDialog.show(this, this.getString(R.string.common_text_uploading));
                        }
                         //压缩头像
                        BitmapUtils.compressImage(path, CompressPathUtils.getCompressTargetPath(path), 30)
                        //开始上传
                        BoundedThreadPool.instance.execute(AvatarUploadTask(path,this))
                    } else {
                        // Reached when the result has no list under "extra_result_items" of the
                        // expected type.
                        val string = getString(R.string.mine_avatar_size_not_confirm)
                        toast(string)
                    }
                }

            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.avatar_perfect || v.id == R.id.tv_avatar_perfect) {
            //图片选择器
            ImagePicker.getInstance().selectLimit = 1
            ImagePicker.getInstance().isShowCamera = false
            val intent = Intent(applicationContext, ImageGridActivity::class.java)
            startActivityForResult(intent, REQUEST_IMAGE)
        } else if (v.id == R.id.ll_perfect_gender) {
            showGenderDialog()
        } else if (v.id == R.id.btn_save_perfect) {
            // Trims every character up to and including space (control characters too) from both
            // ends.
            val name = mBinding.editNickPerfect.text.toString().trim({ it <= ' ' })
            val sex = mBinding.tvGender.text.toString().trim({ it <= ' ' })
            // Gender comes from the label, not from user.gender: other gives 0, man 1, women 2,
            // and any other label, such as the not-chosen text, keeps the default 0.
            var gender = 0
            if (sex == getString(R.string.mine_text_gender_other)) {
                gender = 0
            } else if (sex == getString(R.string.mine_text_gender_man)) {
                gender = 1
            } else if (sex == getString(R.string.mine_text_gender_women)) {
                gender = 2
            }
            var sname = name
            if (TextUtils.isEmpty(name)) {
                sname = ""
            }
            if (serverId == null) {
                serverId = ""
            }
            // The loading dialog stays up until getResult dismisses it when the presenter answers.
            this.runOnUiThread { LoadingDialog.show(this, this.getString(R.string.common_text_saving)) }
            mPresenter.updateUserInfo(sname, gender, serverId!!)
        }
    }

    /**
     * The presenter gets this activity as its ImproveView, which is how getResult is called back.
     */
    override fun initPresenter(): ImproveImpl {
        return ImproveImpl(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are installed before initData loads the user; the text watcher and gender
        // buttons use user with !!, so they rely on a current user having been found.
        initView()
        initData()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back starts the launcher's home activity and returns true so the key is consumed,
        // leaving this activity in place rather than finishing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }

        return super.onKeyUp(keyCode, event)
    }
}
