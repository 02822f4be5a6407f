package com.jalvelor.formatfactory;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.jalvelor.formatfactory.service.FileFormatService;
import com.jalvelor.formatfactory.utils.SpUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import app.util.ToastUtil;

/**
 * The Application Robolectric creates for every test in place of App (its "Test" + name rule):
 * App itself, after the process-wide state that holds the previous test's App is let go. A device
 * creates App once per process; a test run creates one App per test in the same JVM. ARouter keeps
 * the first Application as the context it starts screens from (every navigation after the first
 * test would start its screen unseen by the test), SpUtil (PrefHelper) keeps the first test's
 * preferences (each test would see the values the tests before it wrote), FileProvider keeps the
 * roots of the first test's storage (a later test's works would be outside them), and ToastUtil
 * keeps a Toast of an earlier App (its later messages would show unseen). A crash handler that an
 * earlier test's App or SDK installed stays the JVM's default too; the JVM starts with none, so App
 * then chains its CrashHandler (which exits the process) onto it: it is let go as well.
 * Robolectric creates no service for a bind: the host hands it, for the bind intent of App's start,
 * the binder of a FileFormatService it creates; the previous test's service is destroyed first.
 */
public class TestApp extends App {
    private static ServiceController<FileFormatService> engine;

    @Override
    public void onCreate() {
        try {
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Field prefs = SpUtil.class.getDeclaredField("sInstance");
            prefs.setAccessible(true);
            prefs.set(null, null);
            Field providerRoots = FileProvider.class.getDeclaredField("sCache");
            providerRoots.setAccessible(true);
            ((Map<?, ?>) providerRoots.get(null)).clear();
            ToastUtil.cancel();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Thread.setDefaultUncaughtExceptionHandler(null);
        if (engine != null) {
            engine.destroy();
        }
        engine = Robolectric.buildService(FileFormatService.class).create();
        Intent bind = new Intent(this, FileFormatService.class);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(this, FileFormatService.class), engine.get().onBind(bind));
        super.onCreate();
    }
}
