/*
 * Shows and edits the settings of one group chat, backed by a GroupChatDetailViewModel that
 * exposes conversation, members and group as observable data. initView binds the views and wires
 * the sticky, mute and show-nick toggles and the click handlers. initData attaches the member grid
 * and three observers that copy view-model state into the views. Name and intro edits open other
 * screens for a result, and onActivityResult sends the returned text to applyGroupEdit only when
 * isHold is true. The alias and exit actions use local dialogs.
 */
package com.lordefen.imcomponent.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.GroupMemberAdapter
import app.navigation2.Router
import com.lordefen.imcomponent.base.BaseTitleActivity
import dialog.ChangeNameDialog
import resources.R
import viewmodel.GroupChatDetailViewModel

/**
 * Views are bound in initView, which must run before initData, because the observers and the
 * dialogs read the lateinit fields.
 */
class GroupChatDetailActivity : BaseTitleActivity<GroupChatDetailViewModel>() {

    /**
     * The request codes let onActivityResult tell the name editor's result from the intro
     * editor's. EXTRA_CONVERSATION_ID is the extra key passed to SearchLocalMessageActivity.
     */
    companion object {
        const val EXTRA_CONVERSATION_ID = "conversation_id"
        const val REQUEST_CHANGE_NAME = 0
        const val REQUEST_CHANGE_INTRO = 1024
    }

    private lateinit var mRvMembers: RecyclerView

    private lateinit var mGroupName: ConstraintLayout
    private lateinit var mTvGroupName: TextView

    private lateinit var mGroupQRCode: ConstraintLayout
    private lateinit var mGroupNotice: RelativeLayout

    private lateinit var mGroupIntro: ConstraintLayout
    private lateinit var mTvGroupIntro: TextView

    private lateinit var mTbStick: ToggleButton
    private lateinit var mTbDisturb: ToggleButton

    private lateinit var mGroupAlias: ConstraintLayout
    private lateinit var mTvGroupAlias: TextView
    private lateinit var mTbShowNick: ToggleButton

    private lateinit var mTbAllowJoin: ToggleButton
    private lateinit var mTbAllowFriend: ToggleButton
    private lateinit var mTbAllowInvite: ToggleButton


    private lateinit var mSearchMessage: RelativeLayout

    private lateinit var mClearMessage: TextView
    private lateinit var mBtnExit: Button

    override fun initLayoutID() = R.layout.activity_group_chat_detail

    /**
     * Does nothing until the conversation has loaded. The dialog gets the conversation name and
     * the literal 1, and its positive button is handled by ChangeNameListener with both the dialog
     * and this activity.
     */
    private fun showClearDialog() {
        viewModel.conversation.value?.let {
            ChangeNameDialog(this, 1, it.name).apply {
                setPositiveOnClick(ChangeNameListener(this,this@GroupChatDetailActivity))
                show()
            }
        }
    }

    override fun initView() {

        mRvMembers = findViewById(R.id.rv_members)

        mGroupName = findViewById(R.id.cl_name_container)
        mTvGroupName = findViewById(R.id.tv_group_name)

        mGroupQRCode = findViewById(R.id.cl_qr_code_container)
        mGroupNotice = findViewById(R.id.rl_bulletin_container)

        mGroupIntro = findViewById(R.id.cl_intro_container)
        mTvGroupIntro = findViewById(R.id.tv_group_intro)

        mTbStick = findViewById(R.id.tb_stick)
        mTbDisturb = findViewById(R.id.tb_disturb)

        mGroupAlias = findViewById(R.id.cl_nick_container)
        mTvGroupAlias = findViewById(R.id.tv_group_nick)
        mTbShowNick = findViewById(R.id.tb_show_nick)

        mTbAllowJoin = findViewById(R.id.tb_allow_join)
        mTbAllowFriend = findViewById(R.id.tb_allow_friend)
        mTbAllowInvite = findViewById(R.id.tb_allow_recommend)


        mSearchMessage = findViewById(R.id.rl_search_container)

        mClearMessage = findViewById(R.id.tv_clear_message)
        mBtnExit = findViewById(R.id.btn_exit)

        mTvTitle.text = getString(R.string.im_text_group_detail_title)

        // Android calls this listener when isChecked is assigned in code as well, if the state
        // changes, so the conversation observer's assignment also reaches changeStick.
        mTbStick.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeStick(isChecked)
        }

        mTbDisturb.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeDisturb(isChecked)
        }

        mTbShowNick.setOnCheckedChangeListener { _, isChecked ->
            viewModel.changeShowNick(isChecked)
        }

        // Clicks reach this only while the container is enabled. The members observer disables it
        // when isHold is false.
        mGroupName.setOnClickListener {
            // Sends the name as currently displayed, so the editor starts from the text the user
            // sees.
            Intent(this, SingleLineTextActivity::class.java).apply {
                putExtra("single_text_type", "group_name")
                putExtra("isHold", viewModel.isHold)
                putExtra("target_id", viewModel.conversationID)
                putExtra("single_text_value", mTvGroupName.text.toString())
            }.let {
                startActivityForResult(it, REQUEST_CHANGE_NAME)
            }
        }

        // Ignored until group has loaded, because the intro editor needs groupID and the current
        // intro.
        mGroupIntro.setOnClickListener {
            viewModel.group.value?.let {
                Intent(this, LargeTextActivity::class.java).apply {
                    putExtra("extra_type", "change_group_intro")
                    putExtra("is_group_hold", viewModel.isHold)
                    putExtra("extra_target_id", it.groupID)
                    putExtra("extra_group_intro", it.intro)
                }.let {
                    startActivityForResult(it, REQUEST_CHANGE_INTRO)
                }
            }
        }

        mGroupNotice.setOnClickListener {
            viewModel.group.value?.let {
                // Started without a request code, so any notice change is never routed through
                // onActivityResult here.
                Intent(this, LargeTextActivity::class.java).apply {
                    putExtra("extra_type", "change_group_notice")
                    putExtra("is_group_hold", viewModel.isHold)
                    putExtra("extra_target_id", it.groupID)
                }.let {
                    startActivity(it)
                }
            }
        }

        mSearchMessage.setOnClickListener {
            Intent(this, SearchLocalMessageActivity::class.java).apply {
                putExtra(EXTRA_CONVERSATION_ID, viewModel.conversationID)
            }.let {
                startActivity(it)
            }
        }

        mGroupAlias.setOnClickListener {
            showEditAliasDialog()
        }

        mClearMessage.setOnClickListener {
            showClearDialog()
        }
    }

    private fun showEditAliasDialog() {
        // The dialog cannot be cancelled by the back key or an outside touch, so only the two
        // buttons close it.
        val dialog = Dialog(this, R.style.Dialog)
        dialog.setContentView(R.layout.dialog_chat_group_nick_edit)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val etAlias: EditText = dialog.findViewById(R.id.nickNameForThisGroup)

        // Prefill uses the displayed text, which is getDisplayName's output, not mAlias itself.
        val tvAlias: CharSequence = mTvGroupAlias.text

        val cancel: Button = dialog.findViewById(R.id.cancel)
        val sure: Button = dialog.findViewById(R.id.sure)
        sure.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The label is updated at once from the typed alias, before editGroupAlias is
                // called. An empty alias still goes through getDisplayName.
                val alias: String = etAlias.text.toString()
                mTvGroupAlias.text = viewModel.getDisplayName(alias)
                viewModel.editGroupAlias(alias)
                dialog.dismiss()
            }
        })
        cancel.setOnClickListener { dialog.dismiss() }

        // 初始化，可能有群昵称
        if (!TextUtils.isEmpty(tvAlias)) {
            etAlias.setText(tvAlias)
            etAlias.setSelection(tvAlias.length) // 将光标移到末尾
        }

        dialog.show()
    }

    private fun showExitOrDismissDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit_group)
        val btnConfirm: Button = dialog.findViewById(R.id.btn_confirm)
        val btnCancel: Button = dialog.findViewById(R.id.btn_cancel)

        // A holder is offered dismissing the group, any other member leaving it. The same rule
        // sets mBtnExit's label in the members observer.
        btnConfirm.text = getString(if (viewModel.isHold) R.string.im_text_dismiss_group else R.string.im_text_exit_group)
        btnCancel.text = getString(R.string.common_text_cancel)

        // ExitGroupListener gets only the activity, not this dialog.
        btnConfirm.setOnClickListener(ExitGroupListener(this))
        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()

        // Makes the sheet span the full width at the bottom of the screen, with a transparent
        // background so the layout draws its own shape.
        dialog.window?.apply {
            // 设置Dialog宽度铺满全屏
            val params: WindowManager.LayoutParams = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun initData() {

        val adapter = GroupMemberAdapter(this).apply {
            setItemClickListener(MemberItemClickListener(this@GroupChatDetailActivity))
        }

        mRvMembers.adapter = adapter

        // Five members per row.
        mRvMembers.layoutManager = GridLayoutManager(this, 5)

        // Runs on every conversation emission, replacing the QR click and the three permission
        // listeners each time, so they always close over the latest value.
        viewModel.conversation.observe(this, Observer {
            if (it == null) return@Observer
            mTvGroupName.text = it.name
            mTbStick.isChecked = it.isSticky
            mTbDisturb.isChecked = it.isMuteNOTE

            mGroupQRCode.setOnClickListener { _ ->
                val destination = Router.getNavigateDestination("/account/profileQR")
                // Passes the conversation's id under "groupid" to the screen that the router
                // resolves for that path.
                startActivity(Intent(this@GroupChatDetailActivity, destination).putExtra("groupid",it.id))
            }


            // These listeners exist only after the first conversation value. From then on,
            // group-observer updates that flip a toggle also call editGroupInfo with the loaded
            // value.
            mTbAllowFriend.setOnCheckedChangeListener { _, isChecked ->
                viewModel.editGroupInfo("allow_friends", isChecked)
            }

            mTbAllowInvite.setOnCheckedChangeListener { _, isChecked ->
                viewModel.editGroupInfo("allow_invite", isChecked)
            }

            mTbAllowJoin.setOnCheckedChangeListener { _, isChecked ->
                viewModel.editGroupInfo("allow_join", isChecked)
            }
        })

        // Permission toggles and the name row are only disabled here, never re-enabled, so a later
        // isHold change does not restore them.
        viewModel.members.observe(this, Observer {
            if(!viewModel.isHold){
                mTbAllowFriend.isEnabled = false
                mTbAllowInvite.isEnabled = false
                mTbAllowJoin.isEnabled = false
                mGroupName.isEnabled = false
            }
            adapter.setData(it)
            // The alias label is set from both this observer and the group observer, so whichever
            // emits last wins.
            mTvGroupAlias.text = viewModel.getDisplayName(viewModel.mAlias)
            mBtnExit.text = getString(if (viewModel.isHold) R.string.im_text_dismiss_group else R.string.im_text_exit_group)
            mBtnExit.setOnClickListener {
                showExitOrDismissDialog()
            }
            //还有更多成员时，显示查看更多的按钮
            if (viewModel.hasMoreMember) {
                findViewById<TextView>(R.id.mTvMoreMember).apply {
                    visibility = View.VISIBLE
                    setOnClickListener { _ ->
                        Intent(this@GroupChatDetailActivity, GroupMembersActivity::class.java).apply {
                            putExtra("extra_group_id", viewModel.conversationID)
                            // Falls back to false when group has not loaded yet.
                            putExtra("extra_group_allow_invite", viewModel.group.value?.isAllowInvite ?: false)
                        }.let {
                            startActivity(it)
                        }
                    }
                }
            } else {
                findViewById<TextView>(R.id.mTvMoreMember).apply {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
        })

        // Null values are skipped, so the views keep their last shown state.
        viewModel.group.observe(this, Observer {
            if (it == null) return@Observer
            // 群允许互相成为好友
            mTbAllowFriend.isChecked = it.isAllowFriend

            // 群允许邀请
            mTbAllowInvite.isChecked = it.isAllowInvite

            // 群允许加入
            mTbAllowJoin.isChecked = it.isAllowJoin

            // 群简介
            mTvGroupIntro.text = it.intro

            // 群昵称
            mTvGroupAlias.text = viewModel.getDisplayName(viewModel.mAlias)

            // This assignment also runs changeShowNick through the listener from initView when the
            // state changes.
            mTbShowNick.isChecked = it.isOnScreenNames
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Non-holders' results are dropped before the request code is looked at, so nothing they
        // edited is applied.
        if(!viewModel.isHold){
            return
        }
        // resultCode is not checked, and a missing data intent or extra ends the method silently.
        // For example, a cancelled name edit with no data sends nothing.
        if (requestCode == REQUEST_CHANGE_NAME) {
            data?.let {
                val name = it.getStringExtra("single_text_value") ?: return
                viewModel.applyGroupEdit("group_name", name)
            }
        } else if (requestCode == REQUEST_CHANGE_INTRO) {
            data?.let {
                // Despite the variable name, this holds the intro text returned under
                // "extra_group_intro".
                val name = it.getStringExtra("extra_group_intro") ?: return
                viewModel.applyGroupEdit("group_intro", name)
            }
        }
    }
}
