/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and binds each item
 * into a single binding variable. Callers must give a layout id and a variable id, through the
 * constructor or the setters, before any row is created. Items then arrive through setData, which
 * replaces the list, or addData, which appends to it. onBindViewHolder chooses click wiring by
 * layout: the three "my" item layouts and the image list layout send clicks to an
 * OnItemTvClickListener, and every other layout uses an OnItemClickListener. Each click is also
 * reported to SensorsDataAutoTrackHelper.
 */
package com.jalvelor.formatfactory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.callback.OnItemClickListener;
import com.jalvelor.formatfactory.callback.OnItemTvClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.CustomViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setData stores the caller's
     * list object itself, so a later addData appends to that same list.
     */
    List<T> mData = new ArrayList();
    /**
     * A value of -1 marks an unset id, and onCreateViewHolder will not inflate a row while either
     * id is still -1.
     */
    private int mLayoutId = -1;
    private int mVariableId = -1;
    private OnItemClickListener onItemClickListener;
    private OnItemTvClickListener onItemTvClickListener;

    public CommonAdapter() {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemTvClickListener(OnItemTvClickListener onItemTvClickListener) {
        this.onItemTvClickListener = onItemTvClickListener;
    }


    public CommonAdapter(int layoutId, int variableId) {
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
    }

    /**
     * A null argument is ignored and the current list is kept; otherwise every row is redrawn. The
     * raw List type lets any element type in without a check.
     */
    public void setData(List data) {
        if (data != null) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }


    public void addData(List<T> datas) {
        // The size is read before appending so the insert notice starts at the first new row. For
        // example, 5 existing rows plus 3 new ones gives notifyItemRangeInserted(5, 3).
        int position = mData.size();
        if (datas != null) {
            mData.addAll(datas);
            notifyItemRangeInserted(position, datas.size());
        }
    }


    public void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
    }

    public void setVariableId(int variableId) {
        this.mVariableId = variableId;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Fails at once with IllegalArgumentException when either id is unset, rather than
        // inflating with an unknown layout.
        if (mLayoutId == -1 || mVariableId == -1) {
            throw new IllegalArgumentException("No layoutId & variableId !!!");
        }
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), mLayoutId, viewGroup, false);
        return new CustomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int position) {
        T model = mData.get(position);
        viewHolder.mBinding.setVariable(mVariableId, model);
        // Applies the binding now instead of on the next frame, so the row already shows this item
        // when it is displayed.
        viewHolder.mBinding.executePendingBindings();
        // For these layouts onItemTvClickListener is called without a null check, so it must be
        // set before rows are clicked. Each layout must also contain a view with id more.
        if (mLayoutId == R.layout.item_my_audio || mLayoutId == R.layout.item_my_video || mLayoutId == R.layout.item_my_image) {
            viewHolder.mBinding.getRoot().findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position that was captured when this row was last bound.
                    onItemTvClickListener.onTextViewClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTvClickListener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (mLayoutId == R.layout.item_image_list) {
            viewHolder.mBinding.getRoot().findViewById(R.id.imageSelect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemTvClickListener != null)
                        onItemTvClickListener.onTextViewClick(position);
                    // The icon's selected state is flipped on the view itself after the listener
                    // is notified; no model field is changed here.
                    ImageView imageSelectView = (ImageView) v;
                    if (imageSelectView.isSelected()) {
                        imageSelectView.setSelected(false);
                    } else {
                        imageSelectView.setSelected(true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemTvClickListener != null)
                        onItemTvClickListener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // When no OnItemClickListener is set, this method attaches no click handler to the
            // row.
            if (onItemClickListener != null)
                viewHolder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(position);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Keeps the binding made in onCreateViewHolder, so onBindViewHolder can set the variable on a
     * recycled row without inflating again.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding mBinding;

        public CustomViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
