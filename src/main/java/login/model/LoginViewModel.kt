/*
 * Runs a login flow for password, phone-plus-captcha and WeChat-code credentials, plus a token
 * path that skips the credential step. Each call to login launches one coroutine that posts the
 * credentials, stores the returned auth token, requests a sign, parses it and then logs into the
 * IM service, in that order. Any failing step pushes a message to errorMsgObservable and stops the
 * chain, while full success emits 1 on loginResultObservable.
 */
package login.model

import app.base.BaseViewModel
import app.common.parseJSON
import app.navigation2.Router
import app.net.ApiClient
import app.net.TokenStore
import com.lordefen.commonsdk.net.bean.NormalResult
import com.lordefen.imsdk.model.bean.UserSignResult
import com.lordefen.imsdk.service.IMService
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

  /**
   * A PublishSubject only reaches current subscribers, so messages emitted before the view
   * subscribes are dropped.
   */
  var errorMsgObservable = PublishSubject.create<String>()
  var loginResultObservable = PublishSubject.create<Int>()

  init {
    Router.getInstance().inject(this)
  }

  private fun handleSignResult(json: String): UserSignResult?{
    var result = parseJSON(json, UserSignResult::class.java)
    // Only code "1" counts as success; any other code reports a retry message and returns null,
    // which ends login at the elvis return.
    if(result.code != "1"){
      errorMsgObservable.onNext("网络在开小差，请稍候重试！")
      return null
    }
    return result as UserSignResult
  }

  private fun requestWeChatLogin(code: String): String{
    val paramsMap = HashMap<String, Any>()
    paramsMap["code"] = code
    val result = ApiClient.getInstance().generatePost("https://api-core.example/apiCenter/wxCallback", 0, paramsMap)
    return result
  }

  fun loginByCode(phoneNumber: String, code: String) {
    login(LoginType.PHONE, phoneNumber = phoneNumber, code = code)
  }

  fun loginByPassword(userName: String, password: String) {
    login(LoginType.PASSWORD, userName = userName, password = password)
  }

  fun loginByWeChat(code: String){
    login(LoginType.WECHAT, code = code)
  }

  private fun login(loginType: LoginType, userName: String = "", password: String = "", phoneNumber: String = "", code: String = "") {
    // Each step below returns early with return@launch, so a later request is only sent once the
    // earlier one has succeeded.
    netScope.launch {
      val result = when (loginType) {
        // 帐号密码登录
        LoginType.PASSWORD -> {
          loginAPPByPassword(userName, password)
        }
        // 手机+验证码登录
        LoginType.PHONE -> {
          loginAPPByPhone(phoneNumber, code)
        }
        LoginType.WECHAT -> {
          requestWeChatLogin(code)
        }
        // "step" skips the app login request and goes straight to the IM login
        LoginType.TOKEN -> "step"
      }
      // For TOKEN the result is "step", so no response is parsed and the stored auth token is left
      // as it is; a rejected password instead stops here before getSign is called.
      if (result != "step" && !handleLoginAppResult(result)) return@launch
      var sign = getSign()
      var signResult = handleSignResult(sign) ?: return@launch
      var imService = Router.getInstance().navigation(IMService::class.java)
      if (!imService.loginIM()) {
        errorMsgObservable.onNext("网络在开小差，请稍候重试！")
        return@launch
      }
      loginResultObservable.onNext(1)
    }
  }

  private fun handleLoginAppResult(result: String): Boolean {
    val normalResult = parseJSON(result, NormalResult::class.java) as NormalResult
    if (normalResult.code == "1") {
      // The token is stored before getSign runs right after in login.
      TokenStore.updateAuthToken(normalResult.result.auth_token)
      return true
    } else {
      errorMsgObservable.onNext(normalResult.result.msg)
      return false
    }
  }

  private fun loginAPPByPhone(phoneNumber: String, code: String): String {
    val paramsMap = HashMap<String, Any>()
    paramsMap["mobile"] = phoneNumber
    paramsMap["captcha"] = code
    val result = ApiClient.getInstance().generatePost("https://api-core.example/apiCenter/login", 0, paramsMap)
    return result
  }

  private fun loginAPPByPassword(userName: String, password: String): String {
    val paramsMap = HashMap<String, Any>()
    paramsMap["account"] = userName
    paramsMap["pwd"] = password
    val result = ApiClient.getInstance().generatePost("https://api-core.example/apiCenter/loginByPwd", 0, paramsMap)
    return result
  }

  private fun getSign(): String {
    val result = ApiClient.getInstance().generatePost("https://api-message.example/getSign", 1, null)
    return result
  }

}
