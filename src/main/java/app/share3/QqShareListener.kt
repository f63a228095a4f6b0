package app.share3

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Shared singleton; every callback only logs, tolerating null results and errors.
 */
object QqShareListener : IUiListener {
	override fun onCancel() {
		AppLogger.i("QQ分享取消")
	}

	override fun onComplete(result: Any?) {
		AppLogger.i("QQ分享完成", result?.toString())
	}

	override fun onError(error: UiError?) {
		AppLogger.i("QQ分享失败", error?.errorMessage)
	}
}
