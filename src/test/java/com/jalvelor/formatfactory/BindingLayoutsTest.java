/*
 * Loads the generated binding class for each listed layout by name, inflates the layout with the
 * app theme and binds it. It then checks by reflection that every final instance View field, from
 * the binding class up to ViewDataBinding, holds a view. A missing class passes only when its
 * layout is in NOT_BUILT_YET, and a listed layout whose class exists fails, so the set and the
 * build must agree. A final count confirms that no layout was skipped.
 */
package com.jalvelor.formatfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every data-binding layout of the two mappers, inflated as the app does, gives its binding class
 * with every view slot filled: a wrong root tag, binding tag, id or view class fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /** The layouts of com.jalvelor.formatfactory.DataBinderMapperImpl. */
    private static final String[] APP_LAYOUTS = {
            "activity_compress_video", "activity_feedback", "activity_file_list", "activity_full_screen",
            "activity_list", "activity_main", "activity_my_work", "activity_picture_list",
            "activity_picture_single", "activity_picture_transform", "activity_player", "activity_setting",
            "activity_task", "activity_test", "activity_transformer", "activity_video_del_water",
            "activity_video_list", "activity_video_player", "activity_web", "activity_work_player",
            "dialog_transformer", "fragment_all_task", "fragment_file_item_list", "fragment_my_audio",
            "fragment_my_image", "fragment_my_video", "fragment_new_work_layout", "fragment_recycler",
            "fragment_task_fail", "fragment_task_wait", "fragment_tasked", "fragment_tasking",
            "fragment_viewpager_list", "item_all_format", "item_format", "item_format_config", "item_main_set",
            "item_set", "item_task", "layout_extract_audio"};
    /** The layouts of com.ralvaro.commonlib.DataBinderMapperImpl. */
    private static final String[] COMMONLIB_LAYOUTS = {
            "dialog_operation", "item_audio_file", "item_image", "item_image_file", "item_image_list",
            "item_my_audio", "item_my_image", "item_my_video", "item_questionnaire_layout", "item_single_text",
            "item_video_file"};
    /**
     * Bindings that don't compile yet: their view models, row models, binding adapters or views are
     * still missing (build-tools/not-built-yet.txt). A binding that compiles must leave this list.
     */
    private static final Set<String> NOT_BUILT_YET = new HashSet<>();

    @Test
    public void everyBindingLayoutGivesItsBindingWithEveryViewSlotFilled() throws Exception {
        // The wrapper applies AppTheme so that theme attributes in the layouts resolve as they do
        // in the running app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int checked = 0;
        for (String[] mapper : new String[][]{APP_LAYOUTS, COMMONLIB_LAYOUTS}) {
            // The two arrays are told apart by identity, so the package follows the array being
            // walked.
            String pkg = mapper == APP_LAYOUTS ? "com.jalvelor.formatfactory" : "com.ralvaro.commonlib";
            for (String layout : mapper) {
                // camel turns a layout name into the generated class name. For example, "item_set"
                // gives "ItemSet", so the class loaded is
                // com.jalvelor.formatfactory.databinding.ItemSetBindingImpl.
                Class<?> impl = load(pkg + ".databinding." + camel(layout) + "BindingImpl");
                if (impl == null) {
                    assertTrue(layout + ": its binding is not built", NOT_BUILT_YET.contains(layout));
                    continue;
                }
                assertFalse(layout + ": its binding is built now, take it off NOT_BUILT_YET",
                        NOT_BUILT_YET.contains(layout));
                // The id is read from the R.layout field with the layout's own name. The app's R
                // serves both lists, since library layouts are merged into the app's resources.
                int id = R.layout.class.getField(layout).getInt(null);
                // A throwaway parent lets the inflater resolve the root's layout parameters while
                // leaving the view unattached.
                View root = inflater.inflate(id, new FrameLayout(context), false);
                ViewDataBinding binding = bind(root, impl);
                // The binding returned must be the BindingImpl class itself, not some other class
                // mapped to the same layout.
                assertEquals(layout, impl, binding.getClass());
                // The walk stops only at ViewDataBinding, so the generated abstract binding class,
                // which declares the view fields, is scanned too.
                for (Class<?> c = impl; c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Final non-static View fields are the binding's view slots; variable
                        // fields and static fields are left out.
                        if (View.class.isAssignableFrom(f.getType()) && Modifier.isFinal(f.getModifiers())
                                && !Modifier.isStatic(f.getModifiers())) {
                            f.setAccessible(true);
                            assertNotNull(layout + ": " + f.getName(), f.get(binding));
                        }
                    }
                }
                checked++;
            }
        }
        // With NOT_BUILT_YET empty this is 40 + 11 = 51, so every layout of both lists had to pass
        // the checks.
        assertEquals(APP_LAYOUTS.length + COMMONLIB_LAYOUTS.length - NOT_BUILT_YET.size(), checked);
    }

    /**
     * Through DataBindingUtil, which asks the mappers, once androidx.databinding.DataBinderMapperImpl
     * is built; until then with the binding's own constructor, which maps the views the same way.
     */
    private static ViewDataBinding bind(View root, Class<?> impl) throws Exception {
        // The androidx mapper class exists only once the build generates it; until then,
        // DataBindingUtil has no mapper to find the layout's binding.
        if (load("androidx.databinding.DataBinderMapperImpl") != null) {
            return DataBindingUtil.bind(root);
        }
        // Null is passed for the DataBindingComponent, as the generated constructor allows.
        return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
    }

    /**
     * An absent class is an expected answer here, so it comes back as null instead of an
     * exception.
     */
    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Each part between underscores gets its first letter upper-cased. Two underscores in a row
     * would give an empty part, and charAt(0) would throw; none of the listed names has that.
     */
    private static String camel(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
