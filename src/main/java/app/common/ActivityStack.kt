package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lordefen.commonsdk.CommonApplication
import java.lang.ref.WeakReference

/**
 * Keeps the activities that are alive, newest last; `activity` is the one on top. It starts
 * listening the first time getInstance() is called, so the Application calls it at start.
 */
class ActivityStack private constructor(application: Application) : Application.ActivityLifecycleCallbacks {

    private val stack = ArrayList<WeakReference<Activity>>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The activity on top, or null when none is alive. */
    val activity: Activity?
        @Synchronized get() = stack.lastOrNull { it.get() != null }?.get()

    @Synchronized
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stack.removeAll { it.get() == null || it.get() === activity }
        stack.add(WeakReference(activity))
    }

    @Synchronized
    override fun onActivityResumed(activity: Activity) {
        // The resumed one goes on top.
        onActivityCreated(activity, null)
    }

    @Synchronized
    override fun onActivityDestroyed(activity: Activity) {
        stack.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @Volatile
        private var instance: ActivityStack? = null

        @JvmStatic
        fun getInstance(): ActivityStack = instance ?: synchronized(this) {
            instance ?: ActivityStack(CommonApplication.getContext().applicationContext as Application).also { instance = it }
        }
    }
}
