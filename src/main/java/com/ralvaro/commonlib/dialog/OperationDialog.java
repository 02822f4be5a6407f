/*
 * Shows a bottom-anchored dialog listing operations for one file. onCreateView inflates the
 * data-binding layout, gets a dialog-scoped OperationViewModel and calls initView, which fills the
 * list from the view model and titles it with the "fileName" argument. onStart then stretches the
 * window to full width at the bottom edge. A row tap dismisses the dialog and passes the row
 * position to the IntCallback set through setOnOperationItemClickListener. The remaining lifecycle
 * overrides call super and then report the event to the analytics auto-track helper.
 */
package com.ralvaro.commonlib.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvaro.commonlib.R;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.ralvaro.commonlib.databinding.DialogOperationBinding;
import com.jalvelor.formatfactory.viewmodel.OperationViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.TypeConstants;
import app.callback2.IntCallback;
import app.callback2.ItemClickListener;

public class OperationDialog extends DialogFragment {
    private DialogOperationBinding binding;
    private OperationViewModel viewModel;
    private CommonAdapter adapter;

    private IntCallback onOperationItemClickListener;

    /**
     * Must run after binding and viewModel are assigned in onCreateView. The list data is read
     * from textLiveData once, here. No observer is attached, so later changes to that LiveData do
     * not reach the adapter through this method.
     */
    private void initView() {
        viewModel.getValue();
        // Requires an arguments Bundle: getArguments() returns null when none was set, and this
        // line then throws.
        binding.name.setText(getArguments().getString("fileName"));
        adapter = new CommonAdapter<>(R.layout.item_single_text, TypeConstants.TYPE_SECOND);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycler.setAdapter(adapter);
        adapter.setData(viewModel.textLiveData.getValue());
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog is dismissed before the position is reported.
                // dismissAllowingStateLoss also works after the host state is saved, where
                // dismiss() would throw. Without a listener, for example after the dialog is
                // recreated, a tap only dismisses.
                OperationDialog.this.dismissAllowingStateLoss();
                if (OperationDialog.this.onOperationItemClickListener != null) {
                    OperationDialog.this.onOperationItemClickListener.onValue(position);
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_operation, container, false);

        // The ViewModel is scoped to this dialog's ViewModelStore, and NewInstanceFactory builds
        // it with its no-argument constructor. The same instance is therefore returned while that
        // store lives.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OperationViewModel.class);

        initView();

        binding.setData(viewModel);
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                OperationDialog.this.dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // These attributes are set in onStart, after super.onStart() has shown the dialog, so the
        // window exists and they override its defaults: full width, content height, pinned to the
        // bottom edge.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
    }

    /**
     * Must be called before the dialog is shown, or row taps only dismiss it.
     */
    public void setOnOperationItemClickListener(IntCallback onOperationItemClickListener) {
        this.onOperationItemClickListener = onOperationItemClickListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each override below calls super first and then reports the event to the auto-track
        // helper.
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
