/*
 * Shows each BatchInfo as a thumbnail in a ListAdapter, with list diffs keyed by file path. On
 * every bind the selected row gets a larger thumbnail and a background, and unselected rows get a
 * smaller one with none. Glide loads the picture from the path, except in audio mode, where a
 * fixed icon is set. A tap sends the holder's current position to the ItemClickListener.
 */
package com.ralvaro.viewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvaro.viewlib.BatchInfo;
import com.ralvaro.viewlib.R;
import com.ralvaro.viewlib.utils.DensityUtils;

import java.util.Objects;

import app.callback2.ItemClickListener;

/**
 * The thumbnails of the batch strip. The selected file gets a 44dp thumbnail on the chosen
 * background, the others a 36dp one on none; a tap reports the position.
 */
public class BatchAdapter extends ListAdapter<BatchInfo, BatchAdapter.ViewHolder> {

    /**
     * Two items count as the same row when their paths are equal; Objects.equals also counts two
     * null paths as equal.
     */
    private static final DiffUtil.ItemCallback<BatchInfo> DIFF = new DiffUtil.ItemCallback<BatchInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull BatchInfo oldItem, @NonNull BatchInfo newItem) {
            return Objects.equals(oldItem.getPath(), newItem.getPath());
        }

        @Override
        public boolean areContentsTheSame(@NonNull BatchInfo oldItem, @NonNull BatchInfo newItem) {
            // Only the selection flag is compared, so a change to any other BatchInfo field does
            // not rebind a row whose path and flag are unchanged.
            return oldItem.isSelected() == newItem.isSelected();
        }
    };

    private final Context context;
    private final ItemClickListener listener;
    /**
     * Compared with "AUDIO_TRANSFORM" and "IMAGE_TRANSFORM" only; any other value, null included,
     * takes the video fallback icon.
     */
    private final String currentOption;

    public BatchAdapter(Context context, ItemClickListener listener, String currentOption) {
        super(DIFF);
        this.context = context;
        this.listener = listener;
        this.currentOption = currentOption;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_batch_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BatchInfo item = getItem(position);
        // Size and background are both set on every bind, in both cases, because holders are
        // recycled and would otherwise keep the look of the item bound before. Example: at density
        // 2.0, 44dp gives 44*2+0.5 = 88.5, truncated to 88 px, and 36dp gives 72 px.
        int size = DensityUtils.dp2px(context, item.isSelected() ? 44f : 36f);
        ViewGroup.LayoutParams layoutParams = holder.fileThumb.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        holder.fileThumb.setLayoutParams(layoutParams);
        holder.itemView.setBackground(item.isSelected() ? context.getDrawable(R.drawable.shape_choiced) : null);

        if ("AUDIO_TRANSFORM".equals(currentOption)) {
            holder.fileThumb.setImageResource(R.mipmap.icon_work_audio);
        } else {
            // While Glide loads, the loading placeholder shows; if the path cannot be decoded,
            // this mode's icon is shown instead.
            int fallback = "IMAGE_TRANSFORM".equals(currentOption) ? R.mipmap.icon_work_image : R.mipmap.icon_work_video;
            Glide.with(context)
                    .load(item.getPath())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_work_loading).error(fallback))
                    .centerCrop()
                    .into(holder.fileThumb);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured from the bind, because items
            // can move after binding; NO_POSITION means the holder is being removed, and the tap
            // is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageFilterView fileThumb;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            fileThumb = itemView.findViewById(R.id.fileThumb);
        }
    }
}
