/*
 * Collects the settings for a new group and hands them to CreateGroupViewModel, which performs the
 * creation. Widgets write into view-model fields as the user acts: the name on every keystroke,
 * and each of the three toggles as 1 or 0. The avatar and the intro come back through
 * onActivityResult, told apart by the two companion request codes. The title's right button calls
 * createGroup, and the observer set in initData closes the screen once a group is returned.
 */
package com.lordefen.imcomponent.view

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton

import androidx.lifecycle.Observer

import app.common.BitmapUtils

import app.group.model.Group

import com.lordefen.commonsdk.widget.CircleImageView
import com.lordefen.imcomponent.base.BaseTitleActivity
import viewmodel.CreateGroupViewModel
import com.lzy.imagepicker.bean.ImageItem

import imagemodule.ImagePickerManager

import app.log.LogUtil
import base.R

class CreateGroupActivity: BaseTitleActivity<CreateGroupViewModel>() {

    /**
     * These are bound in initView; reading them before initView runs throws, since they are
     * lateinit.
     */
    private lateinit var avatarView: CircleImageView
    private lateinit var nameEdit: EditText
    private lateinit var introView: TextView
    private lateinit var joinToggle: ToggleButton
    private lateinit var inviteToggle: ToggleButton
    private lateinit var addToggle: ToggleButton

    override fun initData() {
        // Only a non-null Group closes the screen; a null emission leaves it open so the user
        // can retry.
        viewModel.createAction.observe(this, Observer<Group> {
            if (it != null) {
                LogUtil.i("群组信息", it.toString())
                finish()
            }
        })
    }

    override fun initLayoutID(): Int {
        return R.layout.activity_create_group
    }

    override fun initView() {
        avatarView = findViewById(R.id.iv_group_avatar)
        nameEdit = findViewById(R.id.ed_group_name)
        introView = findViewById(R.id.ed_group_intro)
        inviteToggle=findViewById(R.id.tog_invite_new_group)
        joinToggle = findViewById(R.id.tog_public_new_group)
        addToggle=findViewById( R.id.tog_addfriend_new_group)

        // The right-hand title button submits the form; createGroup works from whatever the
        // listeners below have stored in the view model.
        mBtnTitleRight.visibility = View.VISIBLE
        mTvTitle.text = getString(R.string.create_group_title)
        mBtnTitleRight.isEnabled = true
        mBtnTitleRight.setOnClickListener{
            viewModel.createGroup()
        }
        avatarView.setOnClickListener {
            // The avatar is chosen through the image picker with the camera source, and its result
            // comes back under requestPickImage.
            ImagePickerManager.openPickerView(this, 1, ImagePickerManager.SourceType.CAMERA, requestPickImage)
        }

        introView.setOnClickListener {
            val intent = Intent(this@CreateGroupActivity, LargeTextActivity::class.java)
            intent.putExtra("extra_type", "create_group_intro")
            // The current intro is sent under the same key that the requestGroupIntro branch reads
            // the result back from.
            intent.putExtra("extra_group_intro", viewModel.groupIntro)
            intent.putExtra("is_group_hold", true)
            startActivityForResult(intent, requestGroupIntro)
        }

        // Each toggle is mirrored into the view model as an integer flag, 1 when checked and 0
        // when not.
        addToggle.setOnCheckedChangeListener { _, b ->
            if (b) {
                viewModel.allowAdd= 1
            } else {
                viewModel.allowAdd = 0
            }
        }

        inviteToggle.setOnCheckedChangeListener { _, b ->
            if (b) {
                viewModel.allowInvite= 1
            } else {
                viewModel.allowInvite = 0
            }
        }

        joinToggle.setOnCheckedChangeListener { _, b ->
            if (b) {
                viewModel.allowJoin= 1
            } else {
                viewModel.allowJoin = 0
            }
        }

        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Copies the full text on every change, so groupName holds what the field shows
                // whenever createGroup runs.
                viewModel.groupName = sequence.toString()
            }

            override fun afterTextChanged(editable: Editable?) {

            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            requestGroupIntro -> {
                // A cancelled edit returns before super is called and keeps the previous intro.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                data?.apply {
                    // Both the field and the view model are updated, so the intro shown matches
                    // the one used on creation.
                    this.getStringExtra("extra_group_intro")?.let {
                        introView.text = it
                        viewModel.groupIntro = it
                    }

                }
            }
            requestPickImage -> {
                // result code the image picker returns when items were chosen
                if (resultCode != 1004) {
                    return
                }
                data?.apply {
                    if (data != null) {
                        // Only the first chosen item is used: its path is uploaded through the
                        // view model and also decoded locally to show a preview at once.
                        val data = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                        val path = data[0].path
                        viewModel.uploadImage(path)
                        avatarView.setImageBitmap(BitmapUtils.pathToBitmap(data[0].path))
                        avatarView.postInvalidate()
                    }
                }
            }
        }
        // Reached only for other request codes and for accepted results, because the early returns
        // above skip it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Request codes that route each result to its branch in onActivityResult.
         */
        const val requestPickImage: Int = 4001
        const val requestGroupIntro: Int = 4002
        const val EXTRA_MEMBER: String = "member"
    }
}
