/*
 * Shows a one-to-one chat's peer and stick state from SingleChatDetailViewModel and sends the
 * user's changes back to it. initData fills the toggle from conversation and the name and avatar
 * from user; the toggle, avatar and clear row each call into the view model or open another
 * screen.
 */
package com.lordefen.imcomponent.view

import android.content.Intent
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.binding.SingleChatDetailActivityBinding
import app.navigation2.Router
import com.bumptech.glide.Glide
import imageload.ImageTransformHelper
import app.R
import com.lordefen.imcomponent.base.BaseTitleActivity
import viewmodel.SingleChatDetailViewModel

/** Details of a one-to-one chat (conversation_id): the peer, stick on top, clear the messages. */
class SingleChatDetailActivity : BaseTitleActivity<SingleChatDetailViewModel>() {
    private lateinit var binding: SingleChatDetailActivityBinding

    override fun initLayoutID() = R.layout.activity_single_chat_detail

    override fun initView() {
        binding = SingleChatDetailActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        mTvTitle.text = getString(R.string.im_text_group_detail_title)
        // The listener is set before initData's observer writes isChecked, so a changed stored
        // value also reaches changeStick.
        binding.stickToggle.setOnCheckedChangeListener { _, isChecked -> viewModel.changeStick(isChecked) }
        binding.avatarContainer.setOnClickListener {
            startActivity(Intent(this, Router.getNavigateDestination("/im/userInfo"))
                .putExtra("extraID", viewModel.conversationID)
                .putExtra("user_type", 1))
        }
        binding.clearMessageText.setOnClickListener {
            viewModel.clearMessage()
            // The screen stays open; the result only tells the caller to empty its list once this
            // screen finishes.
            setResult(RESULT_OK, Intent().putExtra("conversationAction", "clearMessage"))
        }
    }

    override fun initData() {
        viewModel.conversation.observe(this, Observer { binding.stickToggle.isChecked = it.isSticky })
        viewModel.user.observe(this, Observer {
            binding.nameText.text = it.name
            Glide.with(this).load(it.avatar).transform(ImageTransformHelper.avatarTransform).into(binding.avatar)
        })
    }
}
