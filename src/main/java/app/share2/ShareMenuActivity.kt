/*
 * Builds a vertical button menu at runtime from the share arguments and calls the routed share
 * services on click. A click stores this activity in the static waiting slot before sharing, so a
 * later answered call from an SDK callback reaches done. done clears the slot, sets the result and
 * finishes. The slot survives recreation through a flag saved in onSaveInstanceState and restored
 * in onCreate. onDestroy clears the slot only if it still points to this instance.
 */
package app.share2

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.Router
import app.res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.sharerouter.service.OtherShareService
import com.lordefen.sharerouter.service.QQShareService
import com.lordefen.sharerouter.service.WBShareService
import com.lordefen.sharerouter.service.WXShareService

/**
 * The share menu: one button per share target for what the extras (or the bundle under
 * "share_extra") describe; a mini program goes to WeChat only. The result's "data" is what the
 * target's SDK answers through [answered] ("1" shared, "0" cancelled or failed); SMS and e-mail
 * answer nothing, so "1" once handed to them; "0" on cancel.
 */
@Route(path = "/share/menu")
class ShareMenuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the new instance takes over the wait, so an answer that arrives later
        // still finishes the visible menu.
        if (savedInstanceState?.getBoolean(STATE_WAITING) == true) waiting = this
        // A bundle under the share-extra key wins over the plain extras, and with neither present
        // every field below falls back to empty.
        val args = intent.getBundleExtra(ShareConstants.KEY_SHARE_EXTRA) ?: intent.extras ?: Bundle()
        val title = args.getString(ShareConstants.KEY_TITLE) ?: ""
        val desc = args.getString(ShareConstants.KEY_DESC) ?: ""
        val image = args.getString(ShareConstants.KEY_IMAGE) ?: ""
        // When no URL is given, the QR content is shared as the link.
        val url = args.getString(ShareConstants.KEY_URL) ?: args.getString(ShareConstants.KEY_QR_CONTENT) ?: ""
        // Each service is looked up only when its button is clicked, not while the menu is built.
        val wx = { Router.navigateService(WXShareService::class.java) }
        val targets: List<Pair<Int, () -> Unit>> = if (args.getString(ShareConstants.KEY_SHARE_TYPE) == ShareConstants.SHARE_MINI_PROGRAM) {
            // A mini program share offers just this one target.
            listOf(R.string.share_menu_wx to {
                wx().shareMiniProgramToWX(this, url, title, desc, args.getString(ShareConstants.KEY_MINI_PROGRAM_PAGE_PATH) ?: "",
                    args.getString(ShareConstants.KEY_MINI_PROGRAM_USER_NAME) ?: "", args.getInt(ShareConstants.KEY_MINI_PROGRAM_TYPE))
            })
        } else {
            val qq = { Router.navigateService(QQShareService::class.java) }
            val other = { Router.navigateService(OtherShareService::class.java) }
            // The int given to shareUrlToWX is the WeChat scene, 0 for a chat and 1 for Moments.
            // SMS and e-mail finish right after the handoff because they report nothing back.
            listOf(
                R.string.share_menu_wx to { wx().shareUrlToWX(this, url, title, desc, image, 0) },
                R.string.share_menu_moments to { wx().shareUrlToWX(this, url, title, desc, image, 1) },
                R.string.share_menu_qq to { qq().shareUrlToQQ(this, title, url, image, desc) },
                R.string.share_menu_qzone to { qq().shareUrlToQQZone(this, title, url, desc, arrayListOf(image)) },
                R.string.share_menu_wb to { Router.navigateService(WBShareService::class.java).shareUrlToWB(this, title, desc, url) },
                R.string.share_menu_sms to { other().shareUrlToSMS(this, title, url); done("1") },
                R.string.share_menu_email to { other().shareUrlToEmail(this, title, url, desc); done("1") }
            )
        }
        val menu = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((label, share) in targets) {
            // waiting is set before share() runs, so an answer that comes during or right after
            // the call finds this menu.
            menu.addView(Button(this).apply { setText(label); setOnClickListener { waiting = this@ShareMenuActivity; share() } })
        }
        menu.addView(Button(this).apply { setText(R.string.share_menu_cancel); setOnClickListener { done("0") } })
        setContentView(menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only whether this instance was waiting is saved, and onCreate restores the reference
        // from that flag.
        outState.putBoolean(STATE_WAITING, waiting === this)
    }

    override fun onDestroy() {
        // The identity check stops an older instance's destruction from clearing a newer
        // instance's wait.
        if (waiting === this) waiting = null
        super.onDestroy()
    }

    private fun done(code: String) {
        // The slot is cleared first, so a second answer after finishing does nothing.
        waiting = null
        // The result is RESULT_OK even on cancel, and the outcome lives only in "data".
        setResult(RESULT_OK, Intent().putExtra("data", code))
        finish()
    }

    companion object {
        /**
         * Static so that SDK callbacks with no reference to the activity can reach it, which means
         * at most one menu waits at a time.
         */
        private var waiting: ShareMenuActivity? = null
        private const val STATE_WAITING = "share_menu_waiting"

        /** A share SDK's answer (WXEntryActivity, QqShareListener, ShareUrlAuthListener) for the menu waiting on it. */
        @JvmStatic fun answered(shared: Boolean) { waiting?.done(if (shared) "1" else "0") }
    }
}
