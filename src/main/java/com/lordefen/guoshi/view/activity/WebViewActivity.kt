/*
 * Hosts a pooled BridgeWebView that loads a page with the app's token headers and serves that
 * page's JavaScript bridge calls, such as picking, uploading and previewing media, location,
 * sharing, payment, shortcuts, login checks and navigation. Calls that finish in another screen
 * store their bridge callback in dataCallBackInterFace through getCallBack; onActivityResult,
 * payBack and answerLocation later answer through it. Only one such callback is held, so a newer
 * call replaces an older one that is still waiting. A local "refreshLoginStatus" broadcast
 * rewrites the cookies and reloads the page. The view is registered in onCreate before the first
 * load and handed back to WebViewPool in onDestroy.
 */
package com.lordefen.guoshi.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.common.BitmapUtils
import app.common.BoundedThreadPool
import app.common.RequestCall
import app.common.safeToJSON
import app.chat.userAccount
import app.net.ApiHost
import app.net.ApiClient
import app.net.ServerUrls
import app.net.TokenStore
import app.navigation2.Router
import app.prefs.PrefsCache
import app.repository.TencentIMManager
import app.share2.openShareActivityForResult
import app.share2.ShareDataKt.removeShareData
import app.share2.ShareDataKt.setShareData
import app.webview.WebViewPool
import app.widget.LoadingDialog
import crypto.CryptoUtil
import device.DeviceInfo
import imagemodule.ImagePickerManager
import image.upload.ImageUploadUtil
import resource.R
import ui.DensityUtil
import web.router.WebModule

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.lordefen.commonbase.mvp.MBCTitleActivity
import contract.EmptyBasePresenter as EmptyPresenter
import com.lordefen.guoshi.bean.ChatWithStrangerBean
import com.lordefen.guoshi.bean.ChooseImageBean
import com.lordefen.guoshi.bean.JsBridgeHttpContent
import com.lordefen.guoshi.bean.LocationBean
import com.lordefen.guoshi.bean.OpenNewBean
import com.lordefen.guoshi.bean.PaymentBean
import com.lordefen.guoshi.bean.PreviewImageBean
import com.lordefen.guoshi.bean.ShortCutBean
import com.lordefen.guoshi.bean.SuperShareBean
import com.lordefen.guoshi.model.FilePickResult
import com.lordefen.guoshi.presenter.DataCallBackInterFace
import com.lordefen.guoshi.presenter.DateBridgeInterFace
import com.lordefen.guoshi.receiver.ShortCutReceiver
import com.lordefen.payrouter.bean.JDPayParam
import com.lordefen.payrouter.bean.WXPayParam
import app.payment.PayBackCallback as PayCallBack
import com.lordefen.payrouter.service.PayService
import com.lordefen.sharerouter.bean.ShareInfo
import app.ui.binding.WebViewBinding
import com.lordefen.webrouter.js.BridgeWebView
import com.lordefen.webrouter.js.CallBackFunction
import bridge.BridgeWebViewClient
import bridge.MessageHandler
import com.lzy.imagepicker.bean.ImageItem
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

import java.io.File

/**
 * Implements DateBridgeInterFace so bridge handlers can park their callback, and PayCallBack so
 * the payment service can report a result code back to the page.
 */
class WebViewActivity : MBCTitleActivity<WebViewBinding, EmptyPresenter>(), DateBridgeInterFace ,PayCallBack{

    /**
     * Holds the single pending page callback for results that arrive later. getCallBack overwrites
     * it, and it is not cleared after use, so a late result goes to the newest caller.
     */
    private var dataCallBackInterFace:DataCallBackInterFace ?=null

    /**
     * Set on each "payment" call from Router.navigateService; it stays null if the service cannot
     * be found.
     */
    private var payService:PayService?=null

    /**
     * Borrowed from WebViewPool in onCreate and set to null in onDestroy, so any later use through
     * ?. does nothing.
     */
    private var mWebView:BridgeWebView?=null

    private var title:String ?= null
    private var url:String ?= null
    /**
     * From the "removeHeader" extra; when true, the native title bar is hidden.
     */
    private var removeHeader:Boolean=false

    /**
     * Set once the ajaxRequest handler has sent a logged-out user to login for an api_type 1 call.
     * It is never reset, so each activity opens the login screen at most once this way.
     */
    private var lock:Boolean=false

    /**
     * Becomes true after the first location permission dialog returns. A later check that still
     * finds permission missing then closes the screen instead of asking again.
     */
    private var isLocation=false

    /**
     * Paths of images that superShare saved for sharing; the REQUEST_SHARE_SYSTEM result deletes
     * the files that still exist.
     */
    private var imgPaths=ArrayList<String>()

    /**
     * Builds the headers for the first loadUrl. The two token headers are added only when
     * isOwnPage() holds for the current url; the appid header is sent for every page.
     */
    private fun getExtraHeader(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        if (isOwnPage()) {
            headerMap["mellabex-access-token"] = TokenStore.getAccessToken()
            headerMap["mellabex-auth-token"] = TokenStore.getAuthToken()
        }
        headerMap["appid"] = "YOUR_APP_ID"
        return headerMap
    }

    /** The login tokens go only to the app's own hosts, not to an outside page that a page opens. */
    private fun isOwnPage() = ApiHost.isPlaceholder(Uri.parse(url ?: "").host)

    /**
     * Listens for the local "refreshLoginStatus" broadcast. It writes fresh token cookies before
     * reload(), so the reloaded page sees the current login state. It is registered in
     * registerRefreshAction and unregistered in onDestroy.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            setCookie()
            mWebView?.reload()
        }
    }

    override fun initPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    /**
     * Order matters here: the pooled view is bound to this screen and added to the layout, the
     * extras are read, and the chrome client, back key and every bridge handler are registered
     * before loadUrl. That way the page's first bridge calls find their handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mWebView = WebViewPool.INSTANCE.getWebView(this@WebViewActivity) as BridgeWebView
        // A pooled view was made with the Application; its client's dialogs and permission asks need this screen.
        mWebView?.setWebViewClient(BridgeWebViewClient(mWebView!!, this@WebViewActivity))
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.llContent.addView(mWebView,layoutParams)
        // A null url gives isOwnPage() an empty string, so no token headers are sent.
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title")
        removeHeader = intent.getBooleanExtra("removeHeader", false)
        if (removeHeader) {
            mTitleBinding.titleContainer.visibility = View.GONE
        }
        initWebChromeClient()
        initBackKeyListener()
        registerHandler()
        registerRefreshAction()
        // This first load passes the tokens as headers; cookies are written by setCookie only when
        // the refresh receiver fires.
        mWebView?.loadUrl(url, getExtraHeader())
        // This is only the starting title; onReceivedTitle replaces it once the page reports its
        // own title.
        mTitleBinding.titleName.text = title

    }

    /**
     * Unregisters the receiver and returns the view to the pool along with its container.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        mWebView?.let {
            WebViewPool.INSTANCE.removeWebView(mBinding.llContent,it)
        }
        mWebView = null
    }
    /**
     * Dispatches results from the screens that bridge handlers opened, and answers the page
     * through the stored dataCallBackInterFace. A request code not listed here, or a result that
     * arrives with no stored callback, produces no answer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Payment result from the "jdpay" channel. With no data the elvis gives 0, so the page
            // receives {"code":"0"} followed by a space.
            REQUEST_JD_PAY -> {
                dataCallBackInterFace?.onCall("{\"code\":\"" + (data?.getStringExtra("data") ?: 0) + "\"} ")
            }
            // Scan result: a missing "result" extra yields {"resultStr":""}.
            REQUEST_SCAN -> {

                dataCallBackInterFace?.onCall(JSONObject().apply { put("resultStr", data?.getStringExtra("result") ?: "") }.toJSONString())
            }
            // Video picked for chooseQVideo. The "path" extra is encrypted into a localId, the
            // form that uploadQVideo later decrypts. Null data answers code 0 with no result list.
            REQUEST_VIDEO -> {

                var result = FilePickResult()
                result.type = "localIds"

                if (data != null){
                    var files = data.getStringExtra("path")
                    var dur = data.getIntExtra("dur",0)
                    result.code = 1
                    var keys = ArrayList<String>()
                    WebModule.INSTANCE.i("path",files)

                    // If encryption returns null, the list stays empty while code is still 1.
                    CryptoUtil.aesEncrypt(files)?.let { keys.add(it) }

                    result.result = keys
                    var chooseImages = JSON.toJSONString(result)
                    WebModule.INSTANCE.i("chooseImageResult",chooseImages)
                    dataCallBackInterFace?.onCall(chooseImages)
                }else{
                    result.code = 0
                    dataCallBackInterFace?.onCall(JSON.toJSONString(result))
                }
            }
            // Image picker result for chooseImage. Only resultCode 1004 is answered; any other
            // code leaves the page without a reply.
            REQUEST_IMAGE -> {

                when (resultCode) {
                    1004 -> {

                        var result = FilePickResult()
                        result.type = "localIds"

                        if (data != null){
                            // Each picked ImageItem path is encrypted into one localId. For
                            // example, two picked photos give code 1 and a result list of two
                            // encrypted strings.
                            var files = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                            result.code = 1
                            var keys = ArrayList<String>()
                            files.forEach {
                                WebModule.INSTANCE.i("path",it.path)
                                CryptoUtil.aesEncrypt(it.path)?.let { it1 -> keys.add(it1) }
                            }

                            result.result = keys
                            var chooseImages = JSON.toJSONString(result)
                            WebModule.INSTANCE.i("chooseImageResult",chooseImages)
                            dataCallBackInterFace?.onCall(chooseImages)
                        }else{
                            result.code = 0
                            dataCallBackInterFace?.onCall(JSON.toJSONString(result))
                        }

                    }
                }
            }
            // Re-runs the permission check and location lookup started by the getLocation handler.
            REQUEST_LOCATION -> {
                startLocation()
            }
            // Returning from the system share chooser deletes the PNG files superShare wrote. The
            // exists() check skips files already removed, because the list is never cleared.
            REQUEST_SHARE_SYSTEM -> {
                imgPaths?.forEach {
                    var file = File(it)
                    if (file.exists()){
                        RequestCall.deleteFile(file)
                    }
                }
            }
            // Share screen result: a missing "data" extra becomes "0", so the page gets
            // {"code":"0"}.
            REQUEST_SHARE -> {
                var code: String? = data?.getStringExtra("data") ?: "0"
                var json = JSONObject()
                json.put("code",code)
                dataCallBackInterFace?.onCall(json.toJSONString())
            }
        }
    }
    /**
     * 申请定位权限
     */
    private fun startLocation() {
        WebModule.INSTANCE.i("web", "startLocation ")
        var activity = this
        activity.let {
            WebModule.INSTANCE.i("web","startLocation getActivity")
            // Both coarse and fine permission must be granted. If either one is missing, the code
            // takes the request or give-up path.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // isLocation true means the dialog has already been shown once and permission is
                // still missing. The screen shows a toast and finishes, and the page gets no
                // location answer.
                if (isLocation) {
                    Toast.makeText(activity, "获取位置权限失败", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    WebModule.INSTANCE.i("web","startLocation checkSelfPermission")
                    // Runtime requests exist only from API 23. The answer arrives in
                    // onRequestPermissionsResult under ACCESS_LOCATION_PERMISSION.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                        activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), ACCESS_LOCATION_PERMISSION)
                    }
                }
            } else {
                answerLocation()
            }
        }
    }

    /**
     * Marks that the dialog was shown, then re-checks. A grant leads to answerLocation, a denial
     * leads to finish().
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == ACCESS_LOCATION_PERMISSION) {
            isLocation = true
            startLocation()
        }
    }

    /** Answers the page's getLocation with the last fix Android knows of. */
    @SuppressLint("MissingPermission")
    private fun answerLocation() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reads the last cached fix from every enabled provider and keeps the newest by time. For
        // example, a gps fix at time 1000 and a network fix at 2000 picks the network fix. If no
        // provider has a fix, the page gets errMsg "getLocation:fail".
        val fix = lm.getProviders(true).mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
        val json = JSONObject()
        if (fix == null) {
            json["errMsg"] = "getLocation:fail"
        } else {
            json["latitude"] = fix.latitude
            json["longitude"] = fix.longitude
            json["accuracy"] = fix.accuracy
            json["errMsg"] = "getLocation:ok"
        }
        dataCallBackInterFace?.onCall(json.toJSONString())
    }
    /**
     * Request codes used to match onActivityResult and permission results. The values in use must
     * stay distinct, or one result would be taken for another.
     */
    companion object {
        const val USER_AGENT = "Mozilla/5.0 (Linux; U; Android 2.3.6; zh-cn; GT-S5660 Build/GINGERBREAD) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1"

        const val REQUEST_VEDIO=0x2329
        const val REQUEST_SHARE=0x457
        const val REQUEST_OPEN_NEW = 0x4B0
        const val REQUEST_PREVIEW_IMAGE = 0xbb9
        const val REQUEST_IMAGE=0xfa1
        const val REQUEST_VIDEO=0x232A

        /**
         * Code for the runtime permission dialog, not for an activity result.
         */
        const val ACCESS_LOCATION_PERMISSION = 0x2712
        /**
         * An activity result with this code re-runs startLocation; this class never starts an
         * activity with it.
         */
        const val REQUEST_LOCATION = 0x01
        const val REQUEST_SCAN=0x2711 //二维码
        const val REQUEST_SHARE_SYSTEM=0x2713 //分享
        const val REQUEST_WEB_LOGIN=0x2714


        const val REQUEST_JD_PAY:Int=0xfa0
    }

    /**
     * Sends a page's ajax request through ApiClient with selector 0 and AjaxAccessTokenCallback.
     * Unparsable or null input returns without ever calling function.
     */
    private fun ajaxAccessToken(data: String, function: CallBackFunction) {
        var jsAjaxData: JsBridgeHttpContent? = null
        try {
            jsAjaxData = JSON.parseObject(data, JsBridgeHttpContent::class.java)
        } catch (e: JSONException) {
            WebModule.INSTANCE.e("ajaxAccessToken JSONException", e.toString())
        }

        if (jsAjaxData == null) {
            return
        }

        // A missing or empty url shows a network toast and answers nothing.
        if (jsAjaxData.url == null || jsAjaxData.url!!.isEmpty()) {
            Toast.makeText(this, "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show()
            return
        }
        // The method defaults to POST when the page does not give one.
        if (jsAjaxData.type == null || jsAjaxData.type!!.isEmpty()) {
            jsAjaxData.type = "POST"
        }
        // The payload is parsed a second time as a plain object, so only its "data" field is sent,
        // serialized back into a JSON string.
        val jsonObject = JSON.parseObject(data)

        ApiClient.getInstance().generate(jsAjaxData.url, 0, jsAjaxData.type, JSON.toJSONString(jsonObject.get("data")), AjaxAccessTokenCallback(this,function))
    }

    /**
     * Same steps as ajaxAccessToken; the only differences are selector 1 and
     * AjaxAuthTokenCallback.
     */
    private fun ajaxAuthToken(data: String, function: CallBackFunction) {
        var jsAjaxData: JsBridgeHttpContent? = null
        try {
            jsAjaxData = JSON.parseObject(data, JsBridgeHttpContent::class.java)
        } catch (e: JSONException) {
            WebModule.INSTANCE.e("ajaxAuthToken JSONException", e.toString())
        }

        if (jsAjaxData == null) {
            return
        }
        if (jsAjaxData.url == null || jsAjaxData.url!!.isEmpty()) {
            Toast.makeText(this, "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show()
            return
        }
        if (jsAjaxData.type == null || jsAjaxData.type!!.isEmpty()) {
            jsAjaxData.type = "POST"
        }

        val jsonObject = JSON.parseObject(data)

        ApiClient.getInstance().generate(jsAjaxData.url, 1, jsAjaxData.type, JSON.toJSONString(jsonObject.get("data")), AjaxAuthTokenCallback(this,function))
    }

    // 403.2：登录失效，清除登录状态；403.1：提示网络异常
    fun checkCode(response: String?): Boolean {
        // The match is on a substring anywhere in the response text. "403.2" is checked first, so
        // a response that contains both codes clears the login and returns true without showing
        // the toast.
        if (response != null && response.contains("403.2")) {
            // Clears the push-alias flag, marks the user logged out (is_logining 0) and empties
            // the auth token. After this, ajaxRequest routes calls to login or to the access-token
            // path.
            PrefsCache.putBoolean("Jpush_alisa", false)
            PrefsCache.putInt("is_logining", 0)
            TokenStore.updateAuthToken("")
            return true
        }
        if (response != null && response.contains("403.1")) {
            // runOnUiThread lets this toast be shown even when the check runs off the main thread.
            runOnUiThread {
                Toast.makeText(this@WebViewActivity, "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show()
            }
        }
        return false
    }

    private fun addJSLog(jsName: String, jsData: String) {
        WebModule.INSTANCE.i("js调用：$jsName", jsData)
    }

    /**
     * Pins a launcher shortcut that opens WebOpenNewActivity with the bean's title, url and
     * removeHeader. An empty bean url falls back to this page's url. If the icon bitmap cannot be
     * loaded, no shortcut is requested.
     */
    @SuppressLint("NewApi")
    private fun addShortCut(tools: ShortCutBean) {
        // From API 26 the pin request goes through ShortcutManager; older systems use the
        // launcher's install broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var shortcutManager= getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            // The icon is loaded on the bounded pool so the main thread does not wait for it.
            BoundedThreadPool.execute(object : Runnable{
                override fun run() {
                    var bitmap=BitmapUtils.loadImage(this@WebViewActivity,tools.image)
                    if (bitmap!=null){
                        // Scales the icon to 128 by 128 pixels with filtering.
                        var createScaledBitmap=Bitmap.createScaledBitmap(bitmap, 128, 128, true)
                        // If the launcher does not support pinning, the work ends silently.
                        if (shortcutManager.isRequestPinShortcutSupported){
                            val intent= Intent(this@WebViewActivity, WebOpenNewActivity::class.java)
                            intent.action = Intent.ACTION_VIEW
                            intent.putExtra("title", tools.title)
                            val path = if (!TextUtils.isEmpty(tools.url)) tools.url else url
                            intent.putExtra("url", path)
                            intent.putExtra("removeHeader", tools.isRemoveHeader)

                            // The target path is the shortcut id, so pinning the same url again
                            // reuses the same id.
                            var info=ShortcutInfo.Builder(this@WebViewActivity,path ?: "")
                                    .setIcon(Icon.createWithBitmap(createScaledBitmap))
                                    .setShortLabel(tools.title)
                                    .setIntent(intent)
                                    .build()
                            // ShortCutReceiver gets a broadcast once the user confirms the pin.
                            var successCallback=PendingIntent.getBroadcast(this@WebViewActivity,0,Intent(this@WebViewActivity,ShortCutReceiver::class.java),PendingIntent.FLAG_UPDATE_CURRENT)
                            shortcutManager.requestPinShortcut(info,successCallback.intentSender)
                        }
                    }
                }

            })

        } else {
            // Legacy path: the launcher reads the name, icon and target intent from the extras of
            // this broadcast.
            val addShortCutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            //是否是重复安装到桌面
            addShortCutIntent.putExtra("duplicate", false)
            // An empty bean title falls back to a fixed store label.
            var title=if (!TextUtils.isEmpty(tools.title)) tools.title else "我的店铺"
            var icon=tools.isRemoveHeader
            // Fallback icon resource, used only in the else branch below.
            var iconRes=Intent.ShortcutIconResource.fromContext(this, R.drawable.hm_about_fire)
            //添加快捷方式的时候 你要跳转到哪个Activity

            var appIntent=Intent(Intent.ACTION_MAIN)
            appIntent.putExtra("title", title)
            val path = if (!TextUtils.isEmpty(tools.url)) tools.url else url
            appIntent.putExtra("url", path)
            appIntent.putExtra("removeHeader", icon)
            // Activity相对于桌面或Widget是一个入口点，用一个ComponentName定义，由package name和activity name决定。
            appIntent.setClassName("com.lordefen.guoshi", "com.lordefen.guoshi" + ".view.activity.WebOpenNewActivity")

            //Activity启动时的标志；用来设置Activity如何启动以及启动后的对待（属于哪个task等）。
            appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            //快捷方式应用名称
            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
            //快捷方式图标
            Thread (object :Runnable{
                // Runs on a plain thread. The broadcast is sent only after a bitmap has loaded;
                // otherwise the shortcut is dropped.
                override fun run() {
                    var bitmap=BitmapUtils.loadImage(this@WebViewActivity,tools.image)
                    if (bitmap!=null){
                        var createScaledBitmap=Bitmap.createScaledBitmap(bitmap, 128, 128, true)
                        if (createScaledBitmap!=null) {
                            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, createScaledBitmap)
                        } else {
                            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes)
                        }
                        addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, appIntent)
                        //发送广播
                        this@WebViewActivity.sendBroadcast(addShortCutIntent)
                    }
                }

            }).start()

        }
    }

    /**
     * Dialog shown right after addShortCut, while the icon may still be loading in the background.
     */
    private fun showShortCutDialog() {
        val addDialog = AlertDialog.Builder(this)
        val dialogView = View.inflate(this, R.layout.dialog_shortcut, null)
        val builder = addDialog.setTitle("提示").setView(dialogView)
        val dl = builder.setPositiveButton("确定",ShortCutDialogClickListener).create()
        dl.show()

        // The window is sized after show(), because the dialog sets up its window layout when it
        // is shown.
        val convertView = dl.window!!
        convertView.setLayout(DensityUtil.dp2px(320), DensityUtil.dp2px(260))
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebChromeClient() {
        // Logs the page console, swaps the view for full-screen video, and mirrors the page title
        // into the title bar.
        mWebView?.setWebChromeClient(object : WebChromeClient() {

            var mVideoView:View?=null
            var mCallBack:IX5WebChromeClient.CustomViewCallback?=null

            override fun onConsoleMessage(message: ConsoleMessage?): Boolean {
                WebModule.INSTANCE.i("WebView Console Log",message?.message())
                return super.onConsoleMessage(message)
            }

            // Full-screen video takes the web view's place in the same parent. If a callback is
            // still held from an earlier show, this call only dismisses it and clears it, without
            // adding the new view.
            override fun onShowCustomView(view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
                if (this.mCallBack != null){
                    this.mCallBack!!.onCustomViewHidden()
                    this.mCallBack = null
                    return
                }else{
                    var parent = mWebView?.parent as ViewGroup
                    parent.removeView(mWebView)
                    parent.addView(view)
                    this.mVideoView = view
                    this.mCallBack = customViewCallback
                }
            }

            override fun onHideCustomView() {
                // While a callback is held, this only notifies and clears it. The video view is
                // swapped back for the web view only on a call made when no callback is held.
                if (this.mCallBack != null){
                    this.mCallBack?.onCustomViewHidden()
                    this.mCallBack = null
                }else {
                    // A nullable cast, so a detached web view makes this a no-op.
                    var parent = mWebView?.parent as ViewGroup?
                    parent?.removeView(this.mVideoView)
                    parent?.addView(mWebView)
                    this.mVideoView = null
                }
            }
            override fun onReceivedTitle(p0: WebView?, p1: String?) {

                super.onReceivedTitle(p0, p1)
                WebModule.INSTANCE.i("onReceivedTitle","title $p1" )
                if (p1 == null || p1.isEmpty() || p1.contains("http")){
                    mTitleBinding.titleName.text = "一手玉石"
                }else{
                    mTitleBinding.titleName.text = p1
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility", "JavascriptInterface")
    private fun initBackKeyListener() {
        // Consumes only the key-down of back while the page has history to go back to. Otherwise
        // it returns false, so the activity handles back and closes.
        mWebView?.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView?.canGoBack() == true) {
                        mWebView?.goBack()//返回上一页面
                        WebModule.INSTANCE.i("KEYCODE_BACK","WebView -> goBack")
                        return@OnKeyListener true
                    }
                }
            }
            return@OnKeyListener false
        })

    }

    /**
     * The DateBridgeInterFace hook that handlers call to await a later result. It wraps function
     * and replaces any earlier pending callback.
     */
    override fun getCallBack(function: CallBackFunction) {
        dataCallBackInterFace = CallBackWrapper(callback = function)
    }

    /**
     * Writes login-state cookies for the current url. Each page gets "true"/"false" flags for
     * whether the tokens exist; the raw tokens are written only when isOwnPage() holds.
     */
    private fun setCookie() {
        //设置cookie机制
        WebModule.INSTANCE.i("刷新Cookie","")
        var cookieManager: CookieManager? = null
        // The sync manager instance is created before CookieManager is used.
        CookieSyncManager.createInstance(this)
        cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // For example, a stored auth token "abc" gives isAuthTokenExist=true, and an empty token
        // gives false.
        cookieManager.setCookie(url, "isAuthTokenExist=" + (TokenStore.getAuthToken().length > 0).toString())
        cookieManager.setCookie(url, "isAccessTokenExist=" + (TokenStore.getAccessToken().length > 0).toString())
        if (isOwnPage()) {
            cookieManager.setCookie(url, "mellabex-auth-token=" + TokenStore.getAuthToken())
            cookieManager.setCookie(url, "mellabex-access-token=" + TokenStore.getAccessToken())
        }
        // Only whether a cookie exists is logged, never its value.
        var cookie = cookieManager.getCookie(url)
        WebModule.INSTANCE.i("cookie",if (cookie == null) "null" else "set")
        // Persists the cookies so the reload that follows in the receiver sends them.
        cookieManager.flush()
    }

    /**
     * Registers every JavaScript bridge name the page may call. Handlers whose result comes from
     * another screen call getCallBack; the others answer function directly, or not at all.
     */
    private fun registerHandler(){
        mWebView?.registerHandler("back", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("back", data.toString())
                finish()
            }

        })
        mWebView?.registerHandler("openLog", OpenLogHandler)
        mWebView?.registerHandler("getNetworkType", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("getNetworkType", data.toString())
                function.onCallBack(DeviceInfo.getNetworkState(this@WebViewActivity))
            }

        })

        //获得相册
        mWebView?.registerHandler("chooseImage", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("chooseImage", data.toString())
                // A parse failure from safeToJSON yields null, and the page gets no reply.
                var jsBean = safeToJSON(data, ChooseImageBean::class.java)
                if (jsBean != null){

                    var count = jsBean.count
                    // Any sourceType other than "album" opens the camera.
                    var type = if (jsBean.sourceType == "album"){
                        ImagePickerManager.SourceType.ALBUM
                    }else{
                        ImagePickerManager.SourceType.CAMERA
                    }

                    // The result comes back through onActivityResult under REQUEST_IMAGE with
                    // resultCode 1004.
                    ImagePickerManager.openPickerView(this@WebViewActivity, count, type, REQUEST_IMAGE)
                    getCallBack(function)
                }
            }

        })

        // For each entry in "parameters", the page is first answered code 1 with its serverId. The
        // upload then starts, and its outcome goes to the success and error callbacks, which
        // receive the same entry and function.
        mWebView?.registerHandler("uploadImage", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("uploadImage", data.toString())
                var jsObj = JSON.parseObject(data)
                jsObj?.getJSONArray("parameters")?.forEach {
                    var array = it as JSONObject
                    var obj = JSONObject()
                    obj["code"] = 1
                    var result = JSONObject()
                    result["serverId"] = array.getString("serverId")
                    obj["result"] = result
                    // This answer is sent before the upload begins, so it means the request was
                    // taken, not that the upload succeeded.
                    function.onCallBack(obj.toJSONString())
                    // 上传图片

                    val key = array.getString("key")
                    val serverId = array.getString("serverId")
                    val token = array.getString("token")
                    val localId = array.getString("localId")
                    // Turns the localId from chooseImage or chooseQVideo back into a file path.
                    val uploadFile = CryptoUtil.aesDecrypt(localId)
                    // getIntValue gives 0 when "action" is absent.
                    val thumbSize = array.getIntValue("action")

                    ImageUploadUtil.uploadImageByServiceId(key, serverId, token,uploadFile,thumbSize,
                            UploadImageSuccessCallback(it, function),
                            UploadImageErrorCallback(it, function))
                }

            }
        })

        // Same flow as uploadImage with the video callbacks. The same ImageUploadUtil method
        // performs the upload.
        mWebView?.registerHandler("uploadQVideo", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("uploadQVideo", data.toString())

                var jsObj = JSON.parseObject(data)
                jsObj?.getJSONArray("parameters")?.forEach {
                    var array = it as JSONObject
                    var obj = JSONObject()
                    obj["code"] = 1
                    var result = JSONObject()
                    result["serverId"] = array.getString("serverId")
                    obj["result"] = result
                    function.onCallBack(obj.toJSONString())
                    // 上传图片

                    val key = array.getString("key")
                    val serverId = array.getString("serverId")
                    val token = array.getString("token")
                    val localId = array.getString("localId")
                    val uploadFile = CryptoUtil.aesDecrypt(localId)
                    val thumbSize = array.getIntValue("action")

                    ImageUploadUtil.uploadImageByServiceId(key, serverId, token,uploadFile,thumbSize,
                            UploadQVideoSuccessCallback(it, function),
                            UploadQVideoErrorCallback(it, function))
                }

            }
        })

        // Opens the video chooser route; the answer arrives under REQUEST_VIDEO. This handler does
        // not log the call.
        mWebView?.registerHandler("chooseQVideo", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                var intent=Intent(this@WebViewActivity, Router.getNavigateDestination("/im/chooseVideo"))
                startActivityForResult(intent,REQUEST_VIDEO)

                getCallBack(function)
            }

        })

        // Opens another WebViewActivity with the page's title, url and removeHeader. With replace
        // set, the current screen finishes right after starting the new one.
        mWebView?.registerHandler("openNew", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("openNew", data.toString())
                var jsBean = safeToJSON(data, OpenNewBean::class.java)
                if (jsBean != null){
                    var title = jsBean.pageTitle
                    var url = jsBean.url
                    var isReplace = jsBean.replace
                    var header = jsBean.removeHeader
                    WebModule.INSTANCE.i("openNew","header = $header")
                    var intent = Intent(this@WebViewActivity,WebViewActivity::class.java)
                    intent.putExtra("title",title)
                    intent.putExtra("url",url)
                    intent.putExtra("removeHeader",header)
                    startActivityForResult(intent, REQUEST_OPEN_NEW)
                    if (isReplace) finish()
                }
            }

        })

        // Passes index, current and the url list to the image viewer; this handler never answers
        // the page.
        mWebView?.registerHandler("previewImage", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("previewImage", data.toString())
                var jsBean = safeToJSON(data, PreviewImageBean::class.java)
                if (jsBean != null){
                    var index = jsBean.index
                    var current = jsBean.current
                    var imageUris = jsBean.urls
                    var intent = WebImgActivity.newInstance(this@WebViewActivity)
                    intent.putExtra("index",index)
                    intent.putStringArrayListExtra("urls",imageUris)
                    intent.putExtra("current",current)
                    intent.putExtra("type","web")
                    startActivityForResult(intent, REQUEST_PREVIEW_IMAGE)
                }
            }

        })

        // The raw bridge payload is shown as the toast text.
        mWebView?.registerHandler("showToast", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("showToast", data.toString())
                Toast.makeText(this@WebViewActivity, data, Toast.LENGTH_SHORT).show()
            }

        })

        // Every one of title, url, image and description must be non-empty. A missing field, or a
        // payload that fails to parse, answers {"data":"0"} at once; otherwise the share screen's
        // code arrives later under REQUEST_SHARE.
        mWebView?.registerHandler("share", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("share", data.toString())
                var jsBean = safeToJSON(data, ShareInfo::class.java)
                if (jsBean == null){
                    // 分享失败
                    function.onCallBack("{ \"data\" : \"0\"}")
                }else{
                    if (TextUtils.isEmpty(jsBean.title)||TextUtils.isEmpty(jsBean.url)||TextUtils.isEmpty(jsBean.image)|| TextUtils.isEmpty(jsBean.description)){
                        // 分享失败
                        function.onCallBack("{ \"data\" : \"0\"}")
                    }else{
                        val bundle = Intent().apply {
                            putExtra("share_type", "share_web")  //分享类型
                            putExtra("share_title", jsBean.title)  //分享标题
                            putExtra("share_image", jsBean.image)   //封面图
                            putExtra("share_url", jsBean.url)  //打开H5链接
                            putExtra("share_desc", jsBean.description)    //描述
                        }.extras
                        openShareActivityForResult(this@WebViewActivity, bundle ?: Bundle(), REQUEST_SHARE)
                        getCallBack(function)
                    }
                }
            }

        })
        // Mini-program share: the same checks as share plus pagePath. userName and the type
        // default to 0 and are passed along, but they are not checked.
        mWebView?.registerHandler("shareMiniWX", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("shareMiniWX", data.toString())
                var jsBean = safeToJSON(data, ShareInfo::class.java)
                if (jsBean == null){
                    // 分享失败
                    function.onCallBack("{ \"data\" : \"0\"}")
                }else{
                    if (TextUtils.isEmpty(jsBean.title)||TextUtils.isEmpty(jsBean.url)||TextUtils.isEmpty(jsBean.image)|| TextUtils.isEmpty(jsBean.description) || TextUtils.isEmpty(jsBean.pagePath)){
                        // 分享失败
                        function.onCallBack("{ \"data\" : \"0\"}")
                    }else{
                        val bundle = Intent().apply {
                            putExtra("share_type", "share_mini_program")  //分享类型
                            putExtra("share_url", jsBean.url)  //打开H5链接
                            putExtra("share_mini_program_page_path", jsBean.pagePath)  //小程序页面路径
                            putExtra("share_title", jsBean.title)  //分享标题
                            putExtra("share_image", jsBean.image)   //封面图
                            putExtra("share_desc", jsBean.description)    //描述
                            putExtra("share_mini_program_user_name", jsBean.userName)
                            putExtra("share_mini_program_type", jsBean.miniProgramType ?: 0)
                        }.extras
                        openShareActivityForResult(this@WebViewActivity, bundle ?: Bundle(), REQUEST_SHARE)
                        getCallBack(function)
                    }
                }
            }

        })
        // Like shareMiniWX but also passes appId. When a required field is empty, the page is not
        // answered at once, and its callback is still stored.
        mWebView?.registerHandler("shareMiniWXAPPID", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("shareMiniWXAPPID", data.toString())
                var jsBean = safeToJSON(data, ShareInfo::class.java)
                if (jsBean == null){
                    // 分享失败
                    function.onCallBack("{ \"data\" : \"0\"}")
                }else{
                    if (TextUtils.isEmpty(jsBean.title)||TextUtils.isEmpty(jsBean.url)||TextUtils.isEmpty(jsBean.image)|| TextUtils.isEmpty(jsBean.description)|| TextUtils.isEmpty(jsBean.pagePath)){
                        // 分享失败
                    }else{
                        val bundle = Intent().apply {
                            putExtra("share_type", "share_mini_program")  //分享类型
                            putExtra("share_url", jsBean.url)  //打开H5链接
                            putExtra("share_mini_program_page_path", jsBean.pagePath)  //小程序页面路径
                            putExtra("share_title", jsBean.title)  //分享标题
                            putExtra("share_image", jsBean.image)   //封面图
                            putExtra("share_desc", jsBean.description)    //描述
                            putExtra("share_mini_program_user_name", jsBean.userName)
                            putExtra("share_mini_program_appid", jsBean.appId)
                            putExtra("share_mini_program_type", jsBean.miniProgramType ?: 0)
                        }.extras
                        openShareActivityForResult(this@WebViewActivity, bundle ?: Bundle(), REQUEST_SHARE)
                        getCallBack(function)
                    }
                    getCallBack(function)
                }
            }

        })

        // Shares images to an app whose package name contains "com.tencent.mm", or whose activity
        // name matches one of the two share screens checked below. The loading dialog is dismissed
        // on each early return except a non-empty parse that finds no handlers, which dismisses it
        // as well.
        mWebView?.registerHandler("superShare", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("superShare", data.toString())
                //加载提示框
                LoadingDialog.show(this@WebViewActivity, this@WebViewActivity.resources.getString(R.string.common_text_loading_message))
                var jsBean = safeToJSON(data, SuperShareBean::class.java)
                // A payload that fails to parse only closes the loading dialog; nothing is shared
                // and nothing is answered.
                if (jsBean == null) LoadingDialog.dismiss(this@WebViewActivity)
                if (jsBean!=null){
                    //                    1.准备一组要分享的图片，在这里我是通过网络获得图片，先将网络图片保存到本地，
                    // 然后获得uri在添加到要分享的集合里面

                    val imgUris = ArrayList<Uri>()

                    val dir = Environment.getExternalStorageDirectory().toString() + "/" + this@WebViewActivity.packageName
                    val dirPath = File(dir)
//如果文件夹不存在就创建
                    if (!dirPath.exists()) {
                        dirPath.mkdirs()
                    }

                    // Non-empty text is copied to the clipboard and also attached as EXTRA_TEXT.
                    if (!TextUtils.isEmpty(jsBean.text)){
                        //获取剪贴板管理器：
                        val cm = this@WebViewActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 创建普通字符型ClipData
                        val mClipData = ClipData.newPlainText("商品标题", jsBean.text)
                        // 将ClipData内容放到系统剪贴板里。
                        cm.primaryClip = mClipData
                        Toast.makeText(this@WebViewActivity, "商品标题已复制", Toast.LENGTH_SHORT).show()
                    }

//2.创建发送多个uri的Intent
                    val intent = Intent()
                    // Finds every activity that accepts several images; the first matching one is
                    // chosen.
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    intent.type = "image/*"
//3.获取包管理器
                    val pm = this@WebViewActivity.packageManager
//4.通过queryIntentActivities查询所有能处理该Intent的Activity，获得一个ResolveInfo列表。
// ResolveInfo里面有一个ActivityInfo对象，
// 这个对象里面有有包名跟Activity的信息。
                    val resInfo = pm?.queryIntentActivities(intent, 0)
//5.开始遍历这个集合，只要ResolveInfo中ActivityInfo中的包名与我们要指定的分享包名一致，
// 就会启动这个项，并且用setPackage方法指定启动那个包名
                    if (resInfo == null || resInfo.isEmpty()) {
                        LoadingDialog.dismiss(this@WebViewActivity)
                        return
                    } else {
                        var isInstalled = false

                        // Stops at the first match and pins the intent to that package, so the
                        // chooser lists only that app.
                        for (info in resInfo) {
//获得某一个项里面的包名
                            val packageName = info.activityInfo.packageName
                            if (packageName.lowercase().contains("com.tencent.mm") ||
                                    info.activityInfo.name.lowercase().contains("com.tencent.mm.ui.tools.shareimgui")||
                                    info.activityInfo.name.lowercase().contains("com.tencent.mm.ui.tools.sharetotimelineui")) {

//当包名一致时，就会通过setPackage方法指定要启动的那个包名
//添加分享文字
                                intent.putExtra(Intent.EXTRA_TEXT,jsBean.text)
                                intent.putExtra("Kdescription", jsBean.text)

                                isInstalled = true

                                if (jsBean.images.size!=0){
                                    for (url in jsBean.images){

                                        var imagePotion = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        var sui = imagePotion[imagePotion.size - 1]
                                        var shareImgPath = Environment.getExternalStorageDirectory().toString() + "/" + sui + ".png"
                                        BitmapUtils.saveImgFormNet(this@WebViewActivity, url, shareImgPath)
                                        imgUris.add(Uri.fromFile(File(shareImgPath)))
                                        // Recorded so the REQUEST_SHARE_SYSTEM result can delete
                                        // these files.
                                        imgPaths?.add(shareImgPath)
                                    }
                                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imgUris)
                                }

//添加多个要分享的图片文件
                                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imgUris)

                                intent.`package` = info.activityInfo.packageName
                                break
                            }
                        }

                        // With no matching app, the user sees a not-installed toast and nothing is
                        // launched.
                        if (!isInstalled) {
                            LoadingDialog.dismiss(this@WebViewActivity)
                            Toast.makeText(this@WebViewActivity,"没有安装此应用。", Toast.LENGTH_SHORT).show()
                            return
                        } else{
                            LoadingDialog.dismiss(this@WebViewActivity)
                            startActivityForResult(Intent.createChooser(intent, "发送到微信"), REQUEST_SHARE_SYSTEM)
                        }
                    }
                }


            }

        })

        // Removes the share data that setShare stored in PrefsCache.
        mWebView?.registerHandler("cancelShare", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("cancelShare", data.toString())
                removeShareData(PrefsCache)
            }

        })

        mWebView?.registerHandler("JSLog", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("JSLog", data.toString())
            }

        })

        // Stores the callback first, because startLocation may answer at once or only after the
        // permission dialog returns.
        mWebView?.registerHandler("getLocation", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("getLocation", data.toString())

                getCallBack(function)
                startLocation()
            }

        })

        // The scanner's text returns under REQUEST_SCAN as resultStr.
        mWebView?.registerHandler("scanQRCode", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("scanQRCode", data.toString())
                var intent = Intent(this@WebViewActivity, Router.getNavigateDestination("/qr/scan"))
                startActivityForResult(intent,REQUEST_SCAN)
                getCallBack(function)
            }

        })

        // Opens the map route with the page's coordinates, name and address, with flag 1 and type
        // "surrounding". Nothing is sent back to the page.
        mWebView?.registerHandler("openLocation", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("openLocation", data.toString())
                var jsBean = safeToJSON(data, LocationBean::class.java)
                if (jsBean != null){
                    var lat = jsBean.latitude
                    var lng = jsBean.longitude
                    var name = jsBean.name
                    var address = jsBean.address
                    WebModule.INSTANCE.i("location","lat = $lat lng = $lng")
                    var intent = Intent(this@WebViewActivity, Router.getNavigateDestination("/map/content"))
                            .putExtra("latitude",lat)
                            .putExtra("longitude",lng)
                            .putExtra("name",name)
                            .putExtra("address",address)
                            .putExtra("flag", 1)
                            .putExtra("type", "surrounding")
                    startActivity(intent)
                }
            }

        })

        // The three home handlers differ only in the tab index put in the bundle (0, 1 or 4). Each
        // one navigates to /main/home and closes this screen.
        mWebView?.registerHandler("to_shop_index", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("to_shop_index", data.toString())
                var bundle = Bundle()
                bundle.putInt("index", 0)
                Router.navigateActivity("/main/home",bundle)
                finish()
            }

        })

        mWebView?.registerHandler("to_bbs_index", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("to_bbs_index", data.toString())
                var bundle = Bundle()
                bundle.putInt("index", 1)
                Router.navigateActivity("/main/home",bundle)
                finish()
            }

        })

        mWebView?.registerHandler("to_mine_index", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("to_mine_index", data.toString())
                var bundle = Bundle()
                bundle.putInt("index", 4)
                Router.navigateActivity("/main/home",bundle)
                finish()
            }

        })
        mWebView?.registerHandler("getAppVersion", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("getAppVersion", data.toString())
                // toJSONString on a String yields a quoted JSON string, so the page receives
                // "5.0.0" with the quotes.
                function.onCallBack(JSON.toJSONString("5.0.0"))
            }

        })

        // Starts payment on the channel the page names. An unparsable bean or a missing PayService
        // only shows a toast. Results return through payBack, or for "jdpay" through
        // onActivityResult with REQUEST_JD_PAY.
        mWebView?.registerHandler("payment", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("payment", data.toString())

                var jsBean = safeToJSON(data, PaymentBean::class.java)
                if (jsBean == null){
                    Toast.makeText(this@WebViewActivity,"数据异常",Toast.LENGTH_SHORT).show()
                    return
                }
                payService = Router.navigateService(PayService::class.java)
                if (payService == null){
                    Toast.makeText(this@WebViewActivity,"数据异常",Toast.LENGTH_SHORT).show()
                    return
                }
                // Binds the service to this screen before any channel call.
                payService?.configActivity(this@WebViewActivity)

                // A channel other than alipay, weixin or jdpay starts no payment, but the callback
                // is still stored and waits with nothing to answer it.
                when(jsBean.channel){
                    "alipay"->{
                        payService?.aliPay(jsBean.params.params,this@WebViewActivity)
                    }
                    "weixin"->{
                        // Null fields become empty strings so the param object can be built.
                        val weChatParam = WXPayParam(
                                noncestr = jsBean.params.noncestr?:"",
                                partnerid = jsBean.params.partnerid?:"",
                                prepayid = jsBean.params.prepayid?:"",
                                timestamp = jsBean.params.timestamp?:"",
                                appid = jsBean.params.appid?:"",
                                sign = jsBean.params.sign?:"")
                        payService?.wxPay(weChatParam,this@WebViewActivity)

                    }
                    "jdpay"->{
                        val jdParam = JDPayParam(jsBean.params.orderId?:"", jsBean.params.merchant?:"", jsBean.params.singData?:"", jsBean.params.appid)
                        payService?.jdPay(this@WebViewActivity, WebViewActivity.REQUEST_JD_PAY, jdParam)
                    }
                }
                getCallBack(function)
            }

        })
        // Stores title, url, image and description in PrefsCache for the app's own share action;
        // cancelShare removes them again.
        mWebView?.registerHandler("setShare", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("setShare", data.toString())
                var jsBean = safeToJSON(data, ShareInfo::class.java)
                if (jsBean != null){
                    setShareData(PrefsCache,jsBean.title,jsBean.url,jsBean.image,jsBean.description)
                }

            }

        })
        mWebView?.registerHandler("isAuthTokenExist", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("isAuthTokenExist", data.toString())
                // Answers "true" or "false" depending on whether the stored auth token is
                // non-empty.
                function.onCallBack((TokenStore.getAuthToken().length > 0).toString())
            }

        })

        mWebView?.registerHandler("goLogin", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("goLogin", data.toString())
                Router.navigateActivity("/login/login")
            }

        })
        // Refresh handling is delegated to RefreshHandler, which is given this activity.
        mWebView?.registerHandler("refresh", RefreshHandler(this@WebViewActivity))

        // Blocks a chat with oneself when either id equals the account in PrefsCache. It then
        // opens a one-to-one chat: with the user object, the shop is passed as product info; with
        // only userId, no product is sent. When both ids are missing, nothing happens.
        mWebView?.registerHandler("chatWithStranger", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("chatWithStranger", data.toString())
                var jsBean = safeToJSON(data, ChatWithStrangerBean::class.java)
                if (jsBean != null){
                    if (jsBean.userId == PrefsCache.userAccount() || jsBean.user?.userId == PrefsCache.userAccount()){
                        Toast.makeText(this@WebViewActivity,"您就是店主，无法和自己聊天",Toast.LENGTH_SHORT).show()
                        return
                    }

                    if (jsBean.user != null){

                        ARouter.getInstance().build("/im/chat")
                                .withString("conversationID", jsBean.user?.userId)
                                .withInt("conversationType", 1)
                                .withString("productInfo", JSON.toJSONString(jsBean.shop))
                                .navigation()
                    }else if (!TextUtils.isEmpty(jsBean.userId)){
                        ARouter.getInstance().build("/im/chat")
                                .withString("conversationID", jsBean.userId)
                                .withInt("conversationType", 1)
                                .navigation()

                    }
                }

            }

        })

        // Routes page requests by api_type. For type 1, a logged-out user (is_logining 0) is sent
        // to login once, and a logged-in user uses the auth path. Type 2 always uses the access
        // path. Any other type follows the login state: logged out uses access, logged in uses
        // auth.
        mWebView?.registerHandler("ajaxRequest", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("ajaxRequest", data.toString())
                var jsBean = JSON.parseObject(data, JsBridgeHttpContent::class.java)
                if (jsBean != null){
                    var type = jsBean.api_type
                    WebModule.INSTANCE.i("ajaxData: ",data)
                    when (type) {
                        1 -> {
                            if (PrefsCache.getInt("is_logining", 0) == 0){
                                // After the first redirect, later type 1 calls made while logged
                                // out are silently dropped.
                                if (!lock){
                                    Router.navigateActivity("/login/login")
                                    lock = true
                                }
                            }else{
                                ajaxAuthToken(data, function)
                            }
                        }
                        2 -> ajaxAccessToken(data, function)
                        else -> if (PrefsCache.getInt("is_logining", 0) == 0){
                            ajaxAccessToken(data, function)
                        }else{
                            ajaxAuthToken(data, function)
                        }
                    }
                }
            }

        })

        // The legacy install-shortcut permission is checked before both paths; without it the
        // handler shows a toast and stops.
        mWebView?.registerHandler("ondesk", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("ondesk", data.toString())
                if (ContextCompat.checkSelfPermission(this@WebViewActivity, "com.android.launcher.permission.INSTALL_SHORTCUT") != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this@WebViewActivity,"获取权限失败",Toast.LENGTH_SHORT).show()
                    return
                }

                var jsBean = safeToJSON(data, ShortCutBean::class.java)
                if (jsBean != null){
                    // The confirmation dialog opens at once, while the shortcut is still being
                    // built in the background.
                    addShortCut(jsBean)
                    showShortCutDialog()

                } else {
                    Toast.makeText(this@WebViewActivity, "网络在开小差，请稍候重试！", Toast.LENGTH_SHORT).show()
                    return
                }
            }

        })

        // Requires a non-empty IM login user. Otherwise it shows a toast and goes to login; when
        // the user is present, it passes the raw payload to the anchor screen.
        mWebView?.registerHandler("openLive", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("openLive", data.toString())
                if (TencentIMManager.instance.loginUser.isEmpty()){
                    Toast.makeText(this@WebViewActivity, this@WebViewActivity.getString(R.string.login_status_error), Toast.LENGTH_LONG).show()
                    Router.navigateActivity("/login/login")
                }else{
                    val bundle = Bundle()
                    bundle.putString("data", data)
                    Router.navigateActivity("/live/anchor", bundle)
                }
            }

        })
        // Passes the raw payload to the audience screen and closes this one; livePlayback below
        // follows the same pattern.
        mWebView?.registerHandler("enterLive", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("enterLive", data.toString())
                val bundle = Bundle()
                bundle.putString("data", data)
                Router.navigateActivity("/live/audience",bundle)
                finish()
            }
        })

        // Saves a message count in PrefsCache under the key given by "type". A missing count
        // returns early, and a missing type stores nothing.
        mWebView?.registerHandler("updateSystemMsgCount", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("updateSystemMsgCount", data.toString())
                try {
                    var obj= JSON.parseObject(data)
                    var type = obj.getString("type")
                    var count = obj.getInteger("count") ?: return
                    type?.let {
                        PrefsCache.putInt(type,count)
                    }
                } catch (e: JSONException) {
                    WebModule.INSTANCE.i("updateSystemMsgCount JSONException", e.toString())
                }
            }

        })

        // Answers with the current base URL from ServerUrls.
        mWebView?.registerHandler("getBaseURL", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                var url = ServerUrls.accessor.getBaseUrl()
                addJSLog("getBaseURL",url)
                function.onCallBack(url)
            }
        })
        mWebView?.registerHandler("getGroupID",GetGroupIdHandler)

        mWebView?.registerHandler("livePlayback", object : MessageHandler{
            override fun handler(data: String, function: CallBackFunction) {
                addJSLog("livePlayBack", data.toString())
                val bundle = Bundle()
                bundle.putString("data", data)
                Router.navigateActivity("/live/playback",bundle)
                finish()
            }
        })
        mWebView?.registerHandler("goBindPhone", GoBindPhoneHandler)

    }

    /**
     * Payment result from the pay service. For example, code "9000" gives {"code":"9000"} followed
     * by a space, and a null code writes null inside the quotes.
     */
    override fun payBack(code: String?) {
        WebModule.INSTANCE.i("pay","code = $code")
        dataCallBackInterFace?.onCall("{\"code\":\"" + code + "\"} ")
    }

    /**
     * Listens only on the app-local broadcast channel; onDestroy unregisters the same receiver.
     */
    private fun registerRefreshAction(){
        var intentFilter = IntentFilter("refreshLoginStatus")
        LocalBroadcastManager.getInstance(this@WebViewActivity).registerReceiver(receiver,intentFilter)
    }
}
