/*
 * A plain RecyclerView.Adapter over its own list of file path strings, refilled by setList with a
 * full notifyDataSetChanged. Each path is loaded by Glide into a thumbnail, falling back to the
 * audio icon when the path cannot be decoded. A tap reports the holder's position at that moment
 * to the listener, if one is set.
 */
package com.ralvaro.viewlib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvaro.viewlib.R;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ItemClickListener;

/**
 * The thumbnails of the chosen files in the bottom bar; a tap reports the position. A file that
 * has no picture (audio) shows the audio icon.
 */
public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileAdapter.ViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list; setList only replaces its contents.
     */
    private final List<String> mSelectFileList = new ArrayList<>();
    private ItemClickListener onItemClickListener;

    public SelectFileAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns this same list, not a copy, so changes made through it are not notified to the
     * RecyclerView.
     */
    public List<String> getMSelectFileList() {
        return mSelectFileList;
    }

    /**
     * The entries are copied, so later changes to the caller's list do not reach the adapter. A
     * null list makes addAll throw before notify is called, and the old entries are already
     * cleared by then.
     */
    public void setList(List<String> list) {
        mSelectFileList.clear();
        mSelectFileList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mSelectFileList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The placeholder shows while loading; a path Glide cannot decode as an image, such as an
        // audio file, shows the audio icon.
        Glide.with(context)
                .load(mSelectFileList.get(position))
                .apply(new RequestOptions().placeholder(R.mipmap.icon_work_loading).error(R.mipmap.icon_work_audio))
                .centerCrop()
                .into(holder.fileThumb);
        holder.itemView.setOnClickListener(v -> {
            // The position is taken at tap time; the tap is ignored when the holder has no
            // position or no listener is set.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(adapterPosition);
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
