/*
 * Resets three first-use flags, shows the help dialog for type 3, and checks that only the
 * compression flag has become true.
 */
package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common2.PrefHelper;

/**
 * The first-use help is shown once per operation: showing it for a type records that type alone.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHelpDialogTest {

    @Test
    public void helpForCompressionMarksOnlyCompressionAsSeen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefHelper prefs = PrefHelper.getInstance();
        // All three flags are set to false first, so stored preferences cannot decide the result.
        prefs.putBoolean("firstUseVideoTransformer", false);
        prefs.putBoolean("firstUseExtractAudio", false);
        prefs.putBoolean("firstUseCompress", false);

        UserHelpDialog dialog = UserHelpDialog.create(activity);
        // The assertions below bind type 3 to the firstUseCompress key.
        dialog.showHelpForType(3);
        dialog.show();

        assertTrue(dialog.isShowing());
        assertTrue(prefs.getBoolean("firstUseCompress", false));
        assertFalse(prefs.getBoolean("firstUseVideoTransformer", false));
        assertFalse(prefs.getBoolean("firstUseExtractAudio", false));
    }
}
