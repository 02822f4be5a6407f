/*
 * Keeps a stack of live activities so they can be finished by reference, by class or all at once.
 * The stack lives in the companion, so every instance shares it, and it is created on the first
 * addActivity. AppExit finishes everything, asks the ActivityManager to kill the package's
 * background processes, then exits the process.
 */
package app.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

class AppManager private constructor() {
    companion object {
        private var activityStack: Stack<Activity?>? = null
        private var instance: AppManager? = null

        @JvmStatic
        fun getAppManager(): AppManager? {
                if (instance == null) {
                    instance = AppManager()
                }
                return instance
            }
    }

    /**
     * Any exception is swallowed, so a failure before System.exit leaves the process running.
     */
    fun AppExit(context: Context) {
        try {
            finishAllActivity()
            val activityMgr = context
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
            System.exit(0)
        } catch (e: Exception) {
        }
    }

    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.add(activity)
    }


    fun currentActivity(): Activity? {
        return activityStack?.lastOrNull()
    }

    /**
     * Finishes the most recently added activity, or does nothing if the stack is empty or never
     * created.
     */
    fun finishActivity() {
        var activity: Activity? = null
        if (activityStack != null) {
            activity = activityStack!!.lastOrNull()
        }
        finishActivity(activity)
    }

    fun finishActivity(activity: Activity?) {
        if (activity != null) {
            if (activityStack != null) {
                activityStack!!.remove(activity)
            }
            activity.finish()
        }
    }

    /**
     * Only the first exact class match from the bottom is finished, and the loop stops right after
     * removing it. Subclasses do not match.
     */
    fun finishActivitiesOfClass(cls: Class<*>) {
        if (activityStack != null) {
            for (activity in activityStack!!) {
                if (activity?.javaClass == cls) {
                    finishActivity(activity)
                    break
                }
            }
        }
    }

    /**
     * Finishes every non-null entry from oldest to newest, then empties the stack.
     */
    fun finishAllActivity() {
        if (activityStack != null) {
            for (i in 0..activityStack!!.size - 1) {
                if (null != activityStack!![i]) {
                    activityStack!![i]?.finish()
                }
            }
            activityStack!!.clear()
        }
    }

    fun removeActivity(activity: Activity?) {
        if (activityStack != null) {
            activityStack!!.remove(activity)
        }
    }
}
