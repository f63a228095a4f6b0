package app.share3

import app.share2.ShareMenuActivity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Shared singleton; every callback logs, tolerating null results and errors, and tells the share
 * menu whether QQ shared.
 */
object QqShareListener : IUiListener {
	override fun onCancel() {
		AppLogger.i("QQ分享取消")
		ShareMenuActivity.answered(false)
	}

	override fun onComplete(result: Any?) {
		AppLogger.i("QQ分享完成", result?.toString())
		ShareMenuActivity.answered(true)
	}

	override fun onError(error: UiError?) {
		AppLogger.i("QQ分享失败", error?.errorMessage)
		ShareMenuActivity.answered(false)
	}
}
