/*
 * Binds FileSettingInfo rows (name and value) through a ListAdapter, with diffs keyed by the name
 * and content compared by the value. The stored ParamSettingState decides on each bind whether the
 * value is black and tappable or grey and inert. Taps forward the holder's current position to the
 * ItemClickListener.
 */
package com.ralvaro.viewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaro.viewlib.FileSettingInfo;
import com.ralvaro.viewlib.R;

import java.util.Objects;

import app.callback2.ItemClickListener;

/**
 * The rows of the settings panel, name and value. A tap reports the row's position, except in
 * batch mode (BATCH_UNABLE), where every file keeps its own parameters: the values are shown
 * greyed and the rows take no taps.
 */
public class FileInfoSettingAdapter extends ListAdapter<FileSettingInfo, FileInfoSettingAdapter.ViewHolder> {

    /**
     * A row is identified by its parameter name, so a changed value rebinds that row in place
     * rather than replacing it.
     */
    private static final DiffUtil.ItemCallback<FileSettingInfo> DIFF = new DiffUtil.ItemCallback<FileSettingInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull FileSettingInfo oldItem, @NonNull FileSettingInfo newItem) {
            return Objects.equals(oldItem.getName(), newItem.getName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FileSettingInfo oldItem, @NonNull FileSettingInfo newItem) {
            return Objects.equals(oldItem.getValue(), newItem.getValue());
        }
    };

    private final Context context;
    private final ItemClickListener listener;
    /**
     * Rows start out editable until setBatch is called.
     */
    private ParamSettingState batch = ParamSettingState.NO_BATCH;

    public FileInfoSettingAdapter(Context context, ItemClickListener listener) {
        super(DIFF);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stores the state; rows already bound keep their colour and click handling until they
     * are bound again.
     */
    public void setBatch(ParamSettingState batch) {
        this.batch = batch;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileSettingInfo item = getItem(position);
        holder.name.setText(item.getName());
        holder.value.setText(item.getValue());
        // Any state other than BATCH_UNABLE counts as editable.
        boolean editable = batch != ParamSettingState.BATCH_UNABLE;
        holder.value.setTextColor(context.getResources().getColor(editable ? R.color.primary_black : R.color.hint_text));
        if (editable) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, so a row that moved since binding reports
                // where it is now; NO_POSITION taps are ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(adapterPosition);
                }
            });
        } else {
            // Both calls are needed because holders are recycled and one bound as editable keeps
            // its listener. setOnClickListener makes a view clickable even when given null, so
            // setClickable(false) must come after it.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            value = itemView.findViewById(R.id.value);
        }
    }
}
