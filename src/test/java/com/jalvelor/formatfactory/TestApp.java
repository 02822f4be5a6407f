package com.jalvelor.formatfactory;

import com.jalvelor.formatfactory.utils.SpUtil;

import java.lang.reflect.Field;

/**
 * The Application Robolectric creates for every test in place of App (its "Test" + name rule):
 * App itself, after the process-wide state that holds the previous test's App is let go. A device
 * creates App once per process; a test run creates one App per test in the same JVM. ARouter keeps
 * the first Application as the context it starts screens from (every navigation after the first
 * test would start its screen unseen by the test), and SpUtil (PrefHelper) keeps the first test's
 * preferences (each test would see the values the tests before it wrote).
 */
public class TestApp extends App {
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
