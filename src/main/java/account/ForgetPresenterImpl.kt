package account

import android.app.Activity
import app.login2.ApiUrls
import com.alibaba.fastjson.JSON
import app.net.ApiClient
import com.lordefen.commonsdk.net.bean.HttpResult
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.loginmodule.contract.ForgetPwdContract
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Forgotten password and phone binding: sends the SMS code, exchanges the code for a reset token,
 * binds the phone to the signed-in account. Replies reach the view from a background thread;
 * after detachView they are dropped.
 */
class ForgetPresenterImpl(private var view: ForgetPwdContract.ForgetPwdView?) : ForgetPwdContract.ForgetPwdPresenter {

    override fun getForgetCode(phone: String) {
        val params = HashMap<String, Any>()
        params["mobile"] = phone
        val scene = scene()
        params["scene"] = scene
        // A bind code goes to the signed-in account, so it is asked for with the auth token.
        post(ApiUrls.SMS_URL, if (scene == "testBind") 1 else 0, params) { code, reply, body ->
            view?.getForgetCode(code, if (code == "1") LoginPresenterImpl.cooldown(body) else message(reply))
        }
    }

    override fun confirmCode(phone: String, code: String) {
        val params = HashMap<String, Any>()
        params["mobile"] = phone
        params["captcha"] = code
        post(ApiUrls.GET_RESET_TOKEN_URL, 0, params) { replyCode, reply, body ->
            // On success the reply's result carries the reset token.
            view?.confirmCode(replyCode, if (replyCode == "1") resetToken(body) else message(reply))
        }
    }

    override fun bindPhone(phone: String, code: String, type: String?) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["code"] = code
        post(ApiUrls.MOBILE_BIND_URL, 1, params) { replyCode, reply, _ ->
            view?.bindMobile(replyCode, reply?.result ?: HttpResult().apply { msg = "网络在开小差，请稍候重试！" })
        }
    }

    /** The code is for binding the phone when the screen was opened to bind (type login / bind), else for a reset. */
    private fun scene(): String = when ((view as? Activity)?.intent?.getStringExtra("type")) {
        "login", "bind" -> "testBind"
        else -> "reset"
    }

    override fun detachView() {
        view = null
    }

    private fun message(reply: NormalResult?): String = reply?.result?.msg ?: "网络在开小差，请稍候重试！"

    private fun resetToken(body: String?): String =
        JSON.parseObject(body)?.getJSONObject("result")?.getString("token") ?: ""

    /** Calls back with the reply's code, parsed reply and body, or "-1" and nulls when no reply could be read. */
    private fun post(url: String, authType: Int, params: HashMap<String, Any>, done: (String, NormalResult?, String?) -> Unit) {
        ApiClient.getInstance().generatePostRequest(url, authType, params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                done("-1", null, null)
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()?.string()
                val reply = LoginPresenterImpl.parseReply(body)
                done(reply?.code ?: "-1", reply, body)
            }
        })
    }
}
