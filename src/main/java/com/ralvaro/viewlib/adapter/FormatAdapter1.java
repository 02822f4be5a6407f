/*
 * Shows the FormatModel1 cells of a grid through a ListAdapter, keyed by the format value. A cell
 * is drawn as chosen when its model is marked selected or its value equals currentValue. A tap
 * marks that model selected, makes its value the new currentValue, redraws only that cell and
 * reports the position. The other cells change only when they are bound again.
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

import com.ralvaro.viewlib.R;

import java.util.Objects;

import app.base.format.FormatModel1;
import app.base.format.listener.OnFormatSelectListener;

/**
 * The cells of the target-format grid. The cell equal to the current value, or marked selected,
 * has the chosen background; a tap marks its cell and reports the position. Clearing the earlier
 * cell is left to the listener.
 */
public class FormatAdapter1 extends ListAdapter<FormatModel1, FormatAdapter1.ViewHolder> {

    /**
     * Cells are matched by their value string, and content differs only when the selected flag
     * differs.
     */
    private static final DiffUtil.ItemCallback<FormatModel1> DIFF = new DiffUtil.ItemCallback<FormatModel1>() {
        @Override
        public boolean areItemsTheSame(@NonNull FormatModel1 oldItem, @NonNull FormatModel1 newItem) {
            return Objects.equals(oldItem.getValue(), newItem.getValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull FormatModel1 oldItem, @NonNull FormatModel1 newItem) {
            return oldItem.isSelected() == newItem.isSelected();
        }
    };

    private final Context context;
    private final OnFormatSelectListener listener;
    /**
     * Starts as "", so before setCurrentValue is called only models marked selected, or one whose
     * value is "", are drawn as chosen.
     */
    private String currentValue = "";

    public FormatAdapter1(Context context, OnFormatSelectListener listener) {
        super(DIFF);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only stores the value; cells are redrawn with it only on their next bind.
     */
    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_format1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FormatModel1 item = getItem(position);
        holder.formatItem.setText(item.getValue());
        // Either condition is enough. For example, with currentValue "MP4", an unselected model
        // whose value is "MP4" is still drawn as chosen.
        boolean chosen = item.isSelected() || Objects.equals(item.getValue(), currentValue);
        holder.formatItem.setBackground(context.getDrawable(chosen ? R.drawable.shape_choiced : R.drawable.shape_choice));
        holder.formatItem.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The model is read again at the tap-time position, because the bound position may be
            // stale.
            FormatModel1 clicked = getItem(adapterPosition);
            // The model held in the current list is changed in place, and no new list is
            // submitted.
            clicked.setSelected(true);
            currentValue = clicked.getValue();
            // The background is set here directly because nothing triggers a rebind of this cell.
            holder.formatItem.setBackground(context.getDrawable(R.drawable.shape_choiced));
            if (listener != null) {
                listener.onFormatSelected(adapterPosition);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView formatItem;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            formatItem = itemView.findViewById(R.id.formatItem);
        }
    }
}
