/*
 * Uncaught-exception handler that knows every live activity: lifecycle callbacks add each created
 * activity to a list and remove it on destroy. On a crash it unbinds the App singleton's
 * serviceConnection, calls finish on each tracked activity, then passes the throwable to the
 * previous handler and exits with status 1. When no previous handler was given, it returns after
 * finishing the activities without exiting.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.jalvelor.formatfactory.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Strong references to created, not yet destroyed activities, written from lifecycle callbacks
     * and read from whichever thread crashed.
     */
    public List<Activity> activities = new ArrayList<Activity>();

    public CrashHandler(Application application, Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        registerLifecycleCallbacks(application);
    }

    private void registerLifecycleCallbacks(Application application) {
        // Below API 14 no callbacks are registered, so the list stays empty and finishActivities
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    activities.add(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activities == null || activities.isEmpty())
                        return;
                    // The contains check makes removing an activity that was never added a no-op.
                    if (activities.contains(activity))
                        activities.remove(activity);
                }

            });
        }
    }

    public void finishActivities() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()){
            Activity activity = iterator.next();
            // finish only asks the activity to close; its removal happens later in
            // onActivityDestroyed, so this loop does not itself change the list.
            if (activity != null)
                activity.finish();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // unbindService throws IllegalArgumentException if that connection is not bound, which
        // would end this method before the activities are finished.
        App.getInstance().unbindService(App.getInstance().serviceConnection);
        finishActivities();

        if (null != defaultHandler) {

            defaultHandler.uncaughtException(thread, throwable);

            // Ends the process if the delegated handler returns.
            System.exit(1);
        }

    }


}
