/*
 * Binds ConvertTaskModel entries to item_task rows through data binding. setList replaces the
 * whole list and redraws every row. upTaskData swaps one entry at a known position and redraws
 * only that row. Callers must pass an index within the current list.
 */
package com.jalvelor.formatfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ItemTaskBinding;

import app.model.ConvertTaskModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Task rows (item_task) of the task list's "all" tab. A row is replaced in place by position when
 * its task's progress or state changes.
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list: setList copies entries in, so later changes to the caller's list do
     * not show until setList is called again.
     */
    private List<ConvertTaskModel> mList = new ArrayList<>();

    public TaskAdapter(Context context) {
        mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemTaskBinding binding;

        public ViewHolder(ItemTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemTaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_task, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setData(mList.get(position));
        // Binds now instead of on the next frame, so a recycled row never briefly shows its
        // previous task.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<ConvertTaskModel> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void upTaskData(int position, ConvertTaskModel model) {
        // The position must be from 0 to size-1; any other value makes set throw
        // IndexOutOfBoundsException.
        mList.set(position, model);
        notifyItemChanged(position);
    }
}
