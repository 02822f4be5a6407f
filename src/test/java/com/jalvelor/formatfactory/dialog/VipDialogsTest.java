/*
 * Robolectric tests of two dialogs: VipTipsDialog, which is shown as a fragment through a
 * transaction, and GetRewardFailDialog, which is built on the application context. Each test
 * records listener calls into a list and checks that list together with whether the dialog is
 * showing.
 */
package com.jalvelor.formatfactory.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jalvelor.formatfactory.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The VIP prompt and the reward-failure dialog of the credit check.
 */
@RunWith(RobolectricTestRunner.class)
public class VipDialogsTest {

    @Test
    public void vipPromptShownAllowingStateLossCannotBeCancelledAndHandsBuyToItsListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Calls are recorded in order, so the final list shows buy fired once and trial never did.
        List<String> calls = new ArrayList<>();
        VipTipsDialog vipTipsDialog = new VipTipsDialog();
        vipTipsDialog.setOnClickLister(new VipTipsDialog.OnDialogClickListener() {
            @Override
            public void onContinueTrial() {
                calls.add("trial");
            }

            @Override
            public void onBuyVip() {
                calls.add("buy");
            }
        });
        vipTipsDialog.showAllowingStateLoss(activity.getSupportFragmentManager().beginTransaction(), "VipTipsDialog");
        // Idling commits the fragment transaction, so the dialog exists and shows.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = vipTipsDialog.getDialog();
        assertTrue(dialog.isShowing());
        // A back press must not dismiss this dialog.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the VIP prompt is not cancellable", dialog.isShowing());

        dialog.findViewById(R.id.buy_vip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("buy"), calls);
        assertFalse(dialog.isShowing());
        // After buy, the fragment itself is removed, not only its dialog hidden.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("VipTipsDialog"));
    }

    @Test
    public void rewardFailureRetriesOnlyFromItsRetryButtonAndLimitOffersNoRetry() {
        List<String> calls = new ArrayList<>();
        // Built on the application context, with no activity involved.
        GetRewardFailDialog failDialog = GetRewardFailDialog.buildDialog(RuntimeEnvironment.getApplication());
        failDialog.setOnCall(() -> calls.add("retry"));
        failDialog.show();
        // The close button dismisses the dialog without calling the retry callback.
        failDialog.findViewById(R.id.close).performClick();
        assertFalse(failDialog.isShowing());
        failDialog.show();
        failDialog.findViewById(R.id.enable).performClick();
        assertEquals(Arrays.asList("retry"), calls);
        assertFalse(failDialog.isShowing());

        GetRewardFailDialog limitDialog = GetRewardFailDialog.createDialogWithType(
                RuntimeEnvironment.getApplication(), GetRewardFailDialog.FailDialogType.ERROR_LIMIT);
        // The ERROR_LIMIT variant hides un_enable; this is checked without showing the dialog.
        assertEquals(View.GONE, limitDialog.findViewById(R.id.un_enable).getVisibility());
    }
}
