package minemodule.qrcode

import app.common.parseJSON
import app.mine.config.MineModule
import app.net.ApiClient
import app.prefs.PrefsCache
import app.repository.TencentIMManager
import chat.constants.IMConstant
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.minemodule.bean.UserSign
import com.lordefen.minemodule.bean.UserSignResult
import app.profile.BindContract
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The view is nullable so detachView can drop it; every callback goes through ?. and does nothing
 * after detach.
 */
class BindPresenterIMPL(private var bindView: BindContract.BindView?) : BindContract.BindPresenter {

    override fun bind(phone: String, code: String) {
        val params = HashMap<String, Any>()
        params["phone"] = phone
        params["code"] = code
        ApiClient.getInstance().generatePostRequest("https://core.example/apiCenter/mobileBind",
            1, params, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MineModule.INSTANCE.e("绑定手机号失败", e.toString())
                    // Transport failure is reported as code "-1" with no result.
                    bindView?.bindResult("-1", null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = parseJSON(response.body()?.string(),
                        NormalResult::class.java)

                    result as NormalResult
                    bindView?.bindResult(result.code, result.result)
                }
            })
    }

    override fun detachView() {
        bindView = null
    }


    override fun loginIM() {
        ApiClient.getInstance().generatePostRequest("https://message.example/getSign",
            1, null, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MineModule.INSTANCE.e("获取userSig失败", e.toString())
                    bindView?.loginIM("0")
                }

                override fun onResponse(call: Call, response: Response) {
                    val result =
                        parseJSON(response.body()?.string(), UserSignResult::class.java)

                    // Only code "1" counts as success; any other code reaches the view as "0".
                    if (result.code != "1") {//登录失败
                        bindView?.loginIM("0")
                    } else {
                        result as UserSignResult
                        val signResult: UserSign = result.result
                        // Account and sign are written before the login thread is started.
                        PrefsCache.putString(IMConstant.IM_ACCOUNT, signResult.account)
                        PrefsCache.putString(IMConstant.IM_USER_SIGN, signResult.sign)
                        // Login runs on its own thread, so loginIM reaches the view from that
                        // thread, not the main thread. Its boolean becomes "1" or "0".
                        Thread({
                            val imResult = TencentIMManager.login()
                            bindView?.loginIM(if (imResult) "1" else "0")
                        }).start()
                    }
                }
            })
    }

    override fun sendMessage(phone: String) {
        val params = HashMap<String, Any>()
        params["mobile"] = phone
        params["scene"] = "testBind"
        ApiClient.getInstance().generatePostRequest("https://core.example/apiCenter/sms",
            0, params, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MineModule.INSTANCE.e("获取短信验证码失败", e.toString())
                    // On transport failure the code is "error" and the second argument is the
                    // exception text.
                    bindView?.getCode("error", e.toString())
                }

                override fun onResponse(call: Call, response: Response) {
                    val result = parseJSON(response.body()?.string(),
                        NormalResult::class.java)

                    result as NormalResult
                    // Any parsed response passes its own code with a fixed "60", whatever that
                    // code is.
                    bindView?.getCode(result.code, "60")
                }
            })
    }
}
