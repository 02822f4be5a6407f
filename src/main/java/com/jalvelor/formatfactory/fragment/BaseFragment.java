/*
 * Base class for the app's fragments. onCreate caches the context and host activity, and a single
 * progress dialog is built lazily, reused by every showLoadingBar call and dismissed in onDestroy.
 * startActivity adds a slide transition after launching. The onViewCreated, onHiddenChanged,
 * onResume and setUserVisibleHint overrides call super first and then pass the same event to the
 * Sensors Data auto-track helper, so subclasses that override them must call super to keep that
 * tracking.
 */
package com.jalvelor.formatfactory.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreate and null before it; requireActivity throws if the fragment is not attached
     * at that point.
     */
    public FragmentActivity mActivity;
    public Context mContext;
    private ProgressDialog progressDialog;
    /**
     * Wall-clock milliseconds of the most recent startActivity call made through this fragment.
     */
    private long currentTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = requireContext();
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a first showLoadingBar call, so a fragment that never
        // showed it has nothing to dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * On API 23 and above, true sets the light-status-bar flag and false clears it; older API
     * levels are left unchanged.
     */
    public void setCommonUI(boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View currentDecorView = requireActivity().getWindow().getDecorView();
            if (currentDecorView == null) {
                return;
            }

            //Retrieve current system UI flags
            int sysVisibility = currentDecorView.getSystemUiVisibility();

            if (enabled) {
                sysVisibility = sysVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing with the inverted mask removes only that bit, so any other flags
                // already on the decor view survive.
                sysVisibility = sysVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            // Writing back only on a change avoids a redundant system UI update.
            if (currentDecorView.getSystemUiVisibility() != sysVisibility) {
                currentDecorView.setSystemUiVisibility(sysVisibility);
            }
        }
    }


    public void showLoadingBar(boolean show, String message) {
        // Built once and reused; later calls only change the message and the visibility.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        if (show) {
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            // hide keeps the dialog for the next show; only onDestroy dismisses it.
            progressDialog.hide();
        }
    }

    public void showLoadingBar(boolean show) {
        showLoadingBar(show, "");
    }

    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    public void showToast(int text) {
        // The int is a string resource id, resolved here before the toast is shown.
        ToastUtil.showToast(getString(text));
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        currentTime = System.currentTimeMillis();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // getActivity can be null once the fragment is detached, and then the transition is
            // skipped.
            activity.overridePendingTransition(R.anim.activity_right_enter_anim_translate, R.anim.activity_left_exit_anim_translate);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
