/*
 * Turns a JSON payload into an activity launch. The "bridge" and "path" fields pick a native
 * screen through Router. The "uri", "title", "back_uri" and "back_title" fields fill intents for a
 * web screen. The CurrentStack methods start activities from the running app, while the NewStack
 * methods build a TaskStackBuilder chain that includes the manifest parents and fire it as a
 * PendingIntent. A payload without "path" returns early and launches nothing.
 */
package app.navigation

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import app.common.ActivityStack
import app.navigation2.Router
import com.alibaba.fastjson.JSONObject
import com.lordefen.commonsdk.CommonApplication

object Navigator {
    /**
     * 根据进程名判断应用进程是否在运行
     */
    @JvmStatic
    fun isAppAlive(context: Context, packetName: String): Boolean {
        // Compares each running process name to the given string exactly, so only an exact
        // process-name match counts as alive.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = activityManager.runningAppProcesses
        for (i in procInfos.indices) {
            if (procInfos[i].processName == packetName) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun startNativeActivityWithCurrentStack(data: JSONObject) {
        var bridge = data.getString("bridge")
        if (bridge!=null){
            var path = data.getString("path") ?: return
            // Only the "applyFriend" bridge launches anything; every other bridge value falls
            // through and does nothing.
            when(bridge){
                "applyFriend"->{
                    Router.navigateActivity(path)
                }
                else->{}
            }
        }

    }

    @JvmStatic
    fun startNativeActivityWithNewStack(data: JSONObject){
        var stackBuilder = TaskStackBuilder.create(CommonApplication.getContext()!!)
        var bridge = data.getString("bridge")
        if (bridge!=null){
            var path = data.getString("path") ?: return
            when(bridge){
                "applyFriend"->{
                    var cls = Router.getNavigateDestination(path)
                    if (cls!=null){
                        var intent = Intent(CommonApplication.getContext()!!, cls)
                        // addParentStack puts the parent activities that the manifest declares for
                        // cls ahead of it, so Back walks through them instead of leaving the app.
                        stackBuilder.addParentStack(cls)
                        stackBuilder.addNextIntent(intent)
                        // Request code 0 with FLAG_UPDATE_CURRENT means a matching existing
                        // PendingIntent has its extras replaced rather than a second one being
                        // created.
                        var pendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT)
                        if (pendingIntent !=null){
                            try {
                                // send() launches the whole built stack at once; a cancelled
                                // PendingIntent is only logged.
                                pendingIntent.send()
                            } catch (e: PendingIntent.CanceledException) {
                                Logger.e("跳转至原生界面出错", e.toString())
                            }
                        }
                    }
                }
                else->{}
            }
        }
    }

    @JvmStatic
    fun startWebActivityWithCurrentStack(data: JSONObject) {
        var uri = data.getString("uri")
        var title = data.getString("title")
        var backUri = data.getString("back_uri")
        var backTitle = data.getString("back_title")
        var path = data.getString("path") ?: return
        var webClass = Router.getNavigateDestination(path)

        if (webClass !=null) {
            var intent = Intent(CommonApplication.getContext()!!, webClass)
            intent.putExtra("url", uri)
            intent.putExtra("title", title)
            // Without back_uri, one web screen is started from the application context, which
            // needs FLAG_ACTIVITY_NEW_TASK because that context is not an Activity.
            if (backUri == null) {
                var cls = Router.getNavigateDestination(path)
                if (cls!=null){
                    CommonApplication.getApplicationContext().startActivity(Intent(CommonApplication.getApplicationContext(), cls).putExtra("url", uri)
                        .putExtra("title", title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }else{
                var mainIntent = Intent(CommonApplication.getContext()!!, webClass)
                mainIntent.putExtra("url", backUri)
                mainIntent.putExtra("title", backTitle)
                // Order matters: the back_uri page comes first and the requested page sits on top,
                // so pressing Back from the requested page shows the back_uri page.
                var intents: Array<Intent> = arrayOf(mainIntent,intent)
                var mActivityStack = ActivityStack.getInstance()
                // If ActivityStack holds no current activity, the safe call skips the launch
                // silently.
                mActivityStack.activity?.startActivities(intents)
            }
        }


    }


    @JvmStatic
    fun startWebActivityWithNewStack(data: JSONObject){
        var stackBuilder = TaskStackBuilder.create(CommonApplication.getContext()!!)
        var uri = data.getString("uri")
        var title = data.getString("title")
        var backUri = data.getString("back_uri")
        var backTitle = data.getString("back_title")
        var path = data.getString("path") ?: return
        var webClass = Router.getNavigateDestination(path)
        if (webClass!=null){
            var intent = Intent(CommonApplication.getContext()!!, webClass)
            stackBuilder.addParentStack(webClass)
            // With back_uri the stack becomes parents, then the back page, then the requested
            // page. Without it, the stack is parents, then the requested page only.
            if (backUri!=null){
                intent.putExtra("url", backUri)
                intent.putExtra("title",backTitle)
                stackBuilder.addNextIntent(intent)
            }
            var webIntent = Intent(CommonApplication.getContext()!!, webClass)
            webIntent.putExtra("url", uri)
            webIntent.putExtra("title", title)
            stackBuilder.addNextIntent(webIntent)
            var pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            if (pendingIntent !=null){
                try {
                    pendingIntent.send()
                } catch (e: PendingIntent.CanceledException) {
                    Logger.e("PendingIntentException", e.toString())
                }
            }
            // Logs the requested uri once a destination class was found, whether or not the
            // PendingIntent was sent.
            Logger.i("收到跳转推送,url为", uri)
        }

    }

}
