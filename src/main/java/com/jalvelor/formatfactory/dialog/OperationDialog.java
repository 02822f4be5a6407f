/*
 * Shows a bottom-anchored dialog with a file name taken from the fragment arguments and a
 * one-column list backed by OperationViewModel. onCreateView inflates the data-bound layout, gets
 * the view model, fills the list through initView and then binds the model. onStart sizes the
 * window to the full display width and 340 dp high. Tapping a row dismisses the dialog and reports
 * the row position to the OnOperationItemClickListener, if one is set; the close view only
 * dismisses. The lifecycle overrides also forward events to the analytics auto-track helper.
 */
package com.jalvelor.formatfactory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.CommonAdapter;
import com.jalvelor.formatfactory.callback.OnItemClickListener;
import com.jalvelor.formatfactory.callback.OnOperationItemClickListener;
import com.jalvelor.formatfactory.databinding.DialogOperationBinding;
import com.jalvelor.formatfactory.utils.DensityUtil;
import com.jalvelor.formatfactory.viewmodel.OperationViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OperationDialog extends DialogFragment {
    private DialogOperationBinding binding;
    private OperationViewModel viewModel;
    private CommonAdapter adapter;
    /**
     * Read only when a row is tapped, so a listener set after the dialog is shown still receives
     * the position.
     */
    private OnOperationItemClickListener onOperationItemClickListener;


    public void setOnOperationItemClickListener(OnOperationItemClickListener onOperationItemClickListener) {
        this.onOperationItemClickListener = onOperationItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉dialog默认的padding
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated without attaching to the container; DialogFragment puts the returned root into
        // the dialog itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_operation, container, false);
        // Scoped to this fragment, so the same OperationViewModel instance comes back while this
        // fragment's view model store lives. NewInstanceFactory builds it through its no-argument
        // constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(OperationViewModel.class);
        // initView runs before setData, so viewModel.getValue() has already been called when the
        // layout first reads the model.
        initView();
        binding.setData(viewModel);
        // Needed so that any LiveData the layout expressions read is observed and refreshes the
        // views while this fragment is active.
        binding.setLifecycleOwner(this);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
                // throws once the host has saved its state.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void onStart() {
        // The attributes are changed before super.onStart, where DialogFragment shows the dialog,
        // so the dialog first appears at this size and position. Height is 340 dp converted to
        // pixels by DensityUtil; width is the display width in pixels.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        params.height = DensityUtil.dip2px(requireContext(), 340f);
        params.width = manager.getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        super.onStart();

    }

    private void initView() {
        viewModel.getValue();
        // Requires an arguments bundle. A missing "fileName" key yields null, which TextView shows
        // as empty text.
        binding.name.setText(getArguments().getString("fileName"));
        adapter = new CommonAdapter(R.layout.item_single_text, 1);
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dismisses first, then notifies. Without a listener, for example after the dialog
                // is recreated, a tap only dismisses.
                dismissAllowingStateLoss();
                if (onOperationItemClickListener != null) {
                    onOperationItemClickListener.itemSelected(position);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
