package app.account2

import android.widget.Toast
import app.common.parseJSON
import app.mine.config.MineModule
import app.net.ApiClient
import app.net.NetLogger
import app.prefs.PrefsCache
import app.repository.IMRepository
import app.setting.contract.AccountContract
import com.lordefen.commonsdk.CommonApplication
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.minemodule.setting.bean.UserInfoStatusResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AccountPresenter(private var view: AccountContract.AccountView?) : AccountContract.AccountPresenter {

    /**
     * Every callback reaches the view through view?., so once this is null, responses that arrive
     * later are dropped and never reach a detached screen.
     */
    override fun detachView() {
        this.view = null
    }

    override fun bindWeChat(code: String) {
        val postParam = HashMap<String, Any>()
        postParam.put("code", code)
        ApiClient.getInstance().generatePostRequest("https://api.example/apiCenter/weixinBind", 1, postParam, object : Callback {
            // OkHttp runs these callbacks on its own background thread, so every view method in
            // this class is called off the main thread.
            override fun onFailure(call: Call, e: IOException) {
                MineModule.INSTANCE.e("绑定手机号失败", e.toString())
                // A network failure is reported to the view as code "0".
                view?.bindWeChat("0")
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonObj = response.body()!!.string()
                val result = parseJSON(jsonObj, NormalResult::class.java) as NormalResult

                result.apply {
                    view?.bindWeChat(this.code)
                }
            }
        })
    }

    override fun resetPsd(
        password: String,
        confirmPsd: String,
        oldPassword: String
    ) {
        val params = HashMap<String, Any>()
        params.put("password", password)
        params.put("repeat_password", confirmPsd)
        params.put("old_password", oldPassword)

        ApiClient.getInstance().generatePostRequest("https://api.example/apiCenter/setPassword", 1, params, object :Callback {
            override fun onFailure(call: Call, e: IOException) {
                MineModule.INSTANCE.e("设置密码失败", e.toString())
                // Network failures use the code "error" with the exception text in place of a
                // server message.
                view?.setPassword("error", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonObj = response.body()!!.string()
                val result = parseJSON(jsonObj, NormalResult::class.java) as NormalResult
                result.apply {
                    view?.setPassword(this.code, this.result.msg)
                }
            }
        })
    }

    override fun settingPsd(password: String, confirmPsd: String) {
        val params = HashMap<String, Any>()
        params.put("password", password)
        params.put("repeat_password", confirmPsd)

        // This uses the same endpoint as resetPsd but sends no old_password.
        ApiClient.getInstance().generatePostRequest("https://api.example/apiCenter/setPassword", 1, params, object :Callback {
            override fun onFailure(call: Call, e: IOException) {
                MineModule.INSTANCE.e("设置密码失败", e.toString())
                view?.setPassword("error", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonObj = response.body()!!.string()
                val result = parseJSON(jsonObj, NormalResult::class.java) as NormalResult
                result.apply {
                    view?.setPassword(this.code, this.result.msg)
                }
            }

        })
    }

    override fun accountInfo() {


        // A missing key reads as 0, so a user who never logged in gets the toast and no user
        // lookup is started.
        val isAccount = PrefsCache.getInt("is_logining",0)
        if (isAccount != 0){
            //已登陆
        }else {
            Toast.makeText(CommonApplication.context, "未登录", Toast.LENGTH_SHORT).show()
            return
        }

        // accountInfo(userInfo) is invoked on an IO dispatcher thread, not the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val userInfo = IMRepository.instance.getCurrentUser()
            view?.accountInfo(userInfo)
        }
    }

    override fun confirmOldPsd(password: String) {
        val params = HashMap<String, Any>()
        params.put("password", password)

        ApiClient.getInstance().generatePostRequest("https://api.example/apiCenter/confirmPwd", 1, params, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                MineModule.INSTANCE.e("验证密码失败", e.toString())
                view?.confirmOldPsd("error", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {

                val jsonObj = response.body()!!.string()
                val result = parseJSON(jsonObj, NormalResult::class.java) as NormalResult

                // On success the submitted password is passed back instead of a server message, so
                // the caller receives it together with the code.
                if (result.code == "1") {
                    view?.confirmOldPsd(result.code, password)
                } else {
                    view?.confirmOldPsd(result.code, result.result.msg)
                }

            }

        })
    }

    override fun getUserInfoStatus() {

        ApiClient.getInstance().generatePostRequest("https://api.example/apiCenter/getSafetyInfo", 1, null, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                NetLogger.e("验证密码状态失败", e.toString())
                view?.checkPwdStatus("error", e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonData = response.body()?.string()
                val resultData = parseJSON(jsonData, UserInfoStatusResult::class.java)

                // parseJSON may return either UserInfoStatusResult or NormalResult here, and the
                // else branch treats anything that is not the former as a NormalResult.
                if (resultData is UserInfoStatusResult) {
                    view?.checkPwdStatus(resultData.code, resultData.result)
                } else {
                    view?.checkPwdStatus(resultData.code, (resultData as NormalResult).result.msg)
                }

            }

        })
    }


}
