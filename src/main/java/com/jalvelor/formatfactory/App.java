package com.jalvelor.formatfactory;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$list;
import com.alibaba.android.arouter.routes.ARouter$$Group$$public;
import com.jalvelor.formatfactory.service.FileFormatService;
import com.jalvelor.formatfactory.service.RoomDataService;
import com.ralvaro.commonlib.utils.TaskQueue;

import app.util.AdManagerHolder;
import app.util.AppManager;
import app.util.CrashHandler;
import app.util.ToastUtil;

/**
 * The program's Application: one instance, the route table, the task queue of the new engine and
 * the connection to the old one (FileFormatService).
 */
public class App extends Application {

    private static App instance;

    /**
     * The bound FileFormatService's binder, null until bound. transcoder is the same binder under
     * the name TransformerDialog uses.
     */
    public FileFormatService.FormatBinder fileBinder;
    public FileFormatService.FormatBinder transcoder;
    public MutableLiveData<Boolean> isServiceConnected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> serviceBound = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> loadFinishedLiveData = new MutableLiveData<>(false);
    public TaskQueue taskQueue;

    /**
     * Screens bind with connection and the service and CrashHandler unbind with serviceConnection:
     * one object, or the unbind would name a connection that was never bound.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            fileBinder = (FileFormatService.FormatBinder) service;
            transcoder = fileBinder;
            serviceBound.setValue(true);
            isServiceConnected.setValue(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            fileBinder = null;
            transcoder = null;
            serviceBound.setValue(false);
            isServiceConnected.setValue(false);
        }
    };
    public ServiceConnection serviceConnection = connection;

    public static App getInstance() {
        return instance;
    }

    public static App getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initRouter();
        ToastUtil.setContext(this);
        AdManagerHolder.initAds(this);
        // CrashHandler hands a crash on to the platform's handler, which ends the process. A plain
        // JVM (the Robolectric host) has none, and there a crash stays with the JVM.
        Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (platformHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, platformHandler));
        }
        registerActivityLifecycleCallbacks(new ActivityStack());
        // Stored waiting tasks resume.
        taskQueue = new TaskQueue(this);
        taskQueue.start();
        // Moves the finished rows of the old table into the new one, once per start.
        startService(new Intent(this, RoomDataService.class));
        // The old engine, bound for the program's run: the older screens call fileBinder.
        bindService(new Intent(this, FileFormatService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        loadFinishedLiveData.setValue(true);
    }

    /**
     * ARouter finds its generated route tables by scanning the dex files; here they are registered
     * by code. The library's own group (autowired and interceptor services) goes in before init,
     * whose last step looks up the interceptor service.
     */
    private void initRouter() {
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$public());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$list());
    }

    /**
     * Keeps AppManager's activity stack: every activity from its creation to its end.
     */
    private static class ActivityStack implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }
    }
}
