package com.jalvelor.formatfactory;

import java.lang.reflect.Field;

/**
 * The Application Robolectric creates for every test in place of App (its "Test" + name rule):
 * App itself, after ARouter is told it is not initialised yet. A device creates App once per
 * process, and ARouter keeps the first Application as the context it starts screens from; a test
 * run creates one App per test in the same JVM, so without this every navigation after the first
 * test would start its screen from a stale Application, unseen by the test.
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
