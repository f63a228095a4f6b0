/*
 * Runs the login screen's network steps and reports each outcome to the view as a string code plus
 * an optional text. getCode asks for a login SMS code and answers on OkHttp's callback thread.
 * login runs on this presenter's IO coroutine scope: it first posts the chosen credentials with
 * the synchronous generatePost and stores the auth token, then signs in to IM through the routed
 * service. The companion's parseReply and cooldown are also used by ForgetPresenterImpl, which
 * reads its SMS and reset replies the same way. detachView drops the view and cancels the scope,
 * so it belongs at the end of the presenter's life.
 */
package account

import android.os.Bundle
import app.common.parseJSON
import app.login2.ApiUrls
import app.navigation2.Router
import app.net.ApiClient
import app.net.TokenStore
import app.prefs.PrefsCache
import com.alibaba.fastjson.JSON
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.imsdk.service.IMService
import contract.LoginContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import login.model.LoginType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Login by SMS code, account + password, WeChat code, or the stored token: the app login stores
 * the auth token, then the one IM login runs (IMService, "/im/service"). Replies reach the view
 * from a background thread; after detachView they are dropped.
 */
class LoginPresenterImpl(private var view: LoginContract.LoginView?) : LoginContract.LoginPresenter {

    /**
     * IO because login calls the synchronous generatePost inline; SupervisorJob keeps one failed
     * launch from cancelling the scope for later logins.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The view gets "-1" with the exception text on transport failure, "-1" with null on an empty
     * or unreadable body, "1" with the cooldown seconds, or else the server's own code and
     * message.
     */
    override fun getCode(phone: String) {
        val params = HashMap<String, Any>()
        params["mobile"] = phone
        params["scene"] = "login"
        ApiClient.getInstance().generatePostRequest(ApiUrls.SMS_URL, 0, params, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                view?.getCode("-1", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()?.string()
                // For example, the body {"code":"1","result":{"time":"45"}} gives getCode("1",
                // "45"); the same reply without time gives "60".
                val reply = parseReply(body)
                when {
                    reply == null -> view?.getCode("-1", null)
                    // The resend cooldown, in seconds.
                    reply.code == "1" -> view?.getCode("1", cooldown(body))
                    else -> view?.getCode(reply.code, reply.result?.msg)
                }
            }
        })
    }

    /**
     * Only the fields the chosen type needs are sent: user and pwd only for PASSWORD, phone only
     * for PHONE.
     */
    override fun login(type: LoginType, user: String, pwd: String, phone: String, code: String) {
        scope.launch {
            // TOKEN skips the server login, keeps the auth token already in TokenStore and goes
            // straight to the IM step.
            if (type != LoginType.TOKEN) {
                val params = HashMap<String, Any>()
                val url = when (type) {
                    LoginType.PASSWORD -> {
                        params["account"] = user
                        params["pwd"] = pwd
                        ApiUrls.LOGIN_BY_PWD_URL
                    }
                    LoginType.PHONE -> {
                        params["mobile"] = phone
                        params["captcha"] = code
                        ApiUrls.LOGIN_URL
                    }
                    else -> {
                        // Every type other than PASSWORD, PHONE or TOKEN lands here and sends only
                        // code to the WeChat callback URL.
                        params["code"] = code
                        ApiUrls.WX_CALLBACK_URL
                    }
                }
                // Null means an empty or unparsable body, which is reported as "-1".
                val reply = parseReply(ApiClient.getInstance().generatePost(url, 0, params))
                if (reply == null) {
                    view?.login("-1", null)
                    return@launch
                }
                // "3": signed in, but a phone must still be bound.
                if (reply.code != "1" && reply.code != "3") {
                    view?.login(reply.code, reply.result?.msg)
                    return@launch
                }
                // Codes "1" and "3" both store result.auth_token before the IM step runs.
                TokenStore.updateAuthToken(reply.result.auth_token)
            }
            // If the route yields no IMService, or loginIM returns false, the view gets "-1" even
            // though the auth token is already stored.
            val imService = Router.navigateService(IMService::class.java)
            if (imService == null || !imService.loginIM()) {
                view?.login("-1", null)
                return@launch
            }
            // A guest account (is_logining 2) must bind a phone before it is fully signed in.
            if (PrefsCache.getInt("is_logining", 0) == 2) {
                // The "login" type makes ForgetPresenterImpl send bind-scene codes ("testBind")
                // with the auth token. The code the view gets, "3" or "1", comes from the stored
                // is_logining value, not from the server's "1" or "3".
                Router.navigateActivity("/login/forget", Bundle().apply { putString("type", "login") })
                view?.login("3", null)
            } else {
                view?.login("1", null)
            }
        }
    }

    override fun detachView() {
        view = null
        // Once the scope is cancelled, a later login call launches nothing, so the presenter is
        // not reusable after detach.
        scope.cancel()
    }

    companion object {
        /**
         * Seconds, as a string. It is used whenever a reply names no time.
         */
        const val COOLDOWN = "60"

        /** The cooldown a code reply names (result.time, seconds), else COOLDOWN. */
        @JvmStatic
        fun cooldown(body: String?): String = try {
            // A null or unparsable body, or one without result.time, ends as COOLDOWN, either
            // through the elvis or through the catch.
            JSON.parseObject(body)?.getJSONObject("result")?.getString("time") ?: COOLDOWN
        } catch (e: Exception) {
            COOLDOWN
        }

        /** An empty or malformed reply (no connection) gives null. */
        @JvmStatic
        fun parseReply(json: String?): NormalResult? {
            // Checked first so an empty body never reaches the parser.
            if (json.isNullOrEmpty()) return null
            return try {
                // Any exception from parsing or from the cast, which a null parse result fails,
                // gives null, so callers see a single "no reply" case.
                parseJSON(json, NormalResult::class.java) as NormalResult
            } catch (e: Exception) {
                null
            }
        }
    }
}
