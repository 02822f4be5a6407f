package com.jalvelor.formatfactory.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the app's dialog fragments. The subclass names its layout, dialog style, whether it can
 * be cancelled and its window attributes; the content is inflated into the dialog when it is
 * created, and the subclass finds its views with findViewById from onActivityCreated on.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    private View mRootView;

    public abstract int getLayoutId();

    public abstract int getDialogStyle();

    public abstract boolean canCancel();

    public abstract void setWindowAttributes(Window window);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mRootView = LayoutInflater.from(requireActivity()).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(requireActivity(), getDialogStyle());
        dialog.setContentView(mRootView);
        // The fragment hands its own flag to the dialog again when it starts, so both are set.
        setCancelable(canCancel());
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        Window window = dialog.getWindow();
        if (window != null) {
            setWindowAttributes(window);
        }
        return dialog;
    }

    protected View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * Like show(FragmentTransaction, String), but commits even after the host saved its state.
     */
    public void showAllowingStateLoss(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
