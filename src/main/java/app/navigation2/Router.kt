/*
 * Opens activities, fragments and services by ARouter path, with an optional Bundle and intent
 * flags. Each navigating method builds a postcard from the path, adds extras, then navigates.
 * getNavigateDestination only resolves a path to its target class and never navigates.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.launcher.ARouter

object Router {

    /** The ARouter behind this router, for callers that build postcards or inject themselves. */
    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun navigateActivity(path: String, bundle: Bundle? = null, flag: Int? = null) {
        // Extras are merged into the postcard before navigation() runs, so the launched activity
        // receives them.
        ARouter.getInstance().build(path).apply {
            bundle?.let {
                extras.putAll(bundle)
            }
            flag?.run {
                withFlags(flag)
            }
        }.navigation()
    }

    @JvmStatic
    fun navigateActivityWithNewStack(path: String) {
        ARouter.getInstance().build(path).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    /**
     * 如果用的是fragment开发者可以使用此方法
     */
    @JvmStatic
    fun navigateFragment(path: String, bundle: Bundle? = null) =
        ARouter.getInstance().build(path).navigation().apply {
            bundle?.let {
                // Arguments are set only when the route yields a Fragment; the cast that follows
                // still throws if the route yields anything else.
                if (this is Fragment)
                    arguments = bundle
            }
        } as Fragment

    @JvmStatic
    fun navigateActivityForResult(
        path: String,
        bundle: Bundle? = null,
        activity: Activity?,
        flag: Int? = null
    ) {
        ARouter.getInstance().build(path).apply {
            bundle?.let {
                extras.putAll(bundle)
            }
            // The flag acts as the request code here, so a result can only come back when both
            // activity and flag are given; otherwise this is a plain launch.
            if (activity != null && flag != null) {
                navigation(activity, flag)
            } else {
                navigation()
            }

        }
    }

    @JvmStatic
    fun <T> navigateService(clazz: Class<out T>): T {
        return ARouter.getInstance().navigation(clazz)
    }

    @JvmStatic
    fun getNavigateDestination(path: String): Class<out Any>? {
        val postcard = ARouter.getInstance().build(path)
        try {
            // completion looks the path up in the route table and fills in the postcard's
            // destination; an unknown path throws NoRouteFoundException, which is returned as
            // null.
            LogisticsCenter.completion(postcard)
        } catch (ex: NoRouteFoundException) {
            return null
        }
        return postcard.destination
    }
}

/** Top-level form of [Router.navigateActivity]. */
fun navigateActivity(path: String, bundle: Bundle? = null, flag: Int? = null) =
    Router.navigateActivity(path, bundle, flag)
