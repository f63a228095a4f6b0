package app.share2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation2.Router
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.JvmStatic

object ShareKt {

    init {
        // Injection runs once, on first access to this object.
        ARouter.getInstance().inject(this)
    }

    @JvmStatic
    fun createWebShareBundle(type: String, title: String, url: String, img: String, desc: String): Bundle {
        val bundle = Bundle()
        bundle.putString("share_type", type)
        bundle.putString("share_title", title)
        bundle.putString("share_desc", desc)
        bundle.putString("share_image", img)
        bundle.putString("share_url", url)
        return bundle
    }

    @JvmStatic
    fun openShareActivity(bundle: Bundle) {
        // The caller's bundle is nested under "share_extra"; the for-result variants pass theirs
        // unwrapped.
        val bundle1 = Bundle()
        bundle1.putBundle("share_extra", bundle)
        Router.navigateActivity("/share/menu", bundle1)
    }

    @JvmStatic
    fun openShareActivityForResult(activity: Activity, bundle: Bundle, requestCode: Int) {
        Router.navigateActivityForResult("/share/menu", bundle, activity, requestCode)
    }

    @JvmStatic
    fun openShareActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) {
        // With no registered destination this returns without starting anything, so no result
        // arrives.
        val clazz = Router.getNavigateDestination("/share/menu") ?: return
        intent.setClass(fragment.context!!, clazz)
        fragment.startActivityForResult(intent, requestCode)
    }

}
