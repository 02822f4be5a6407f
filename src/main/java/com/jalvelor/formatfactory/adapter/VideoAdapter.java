/*
 * Binds a selectable list of video items, showing each one's thumbnail, name, duration, date and
 * MIME type. Selection is shown in two places, the row's background drawable and the selected
 * state of a check image, and binding sets both from the item's selected flag. A row click first
 * reports its layout position to the IndexedClickListener. It then changes the selection according
 * to mBatch and mNum, which the caller sets: single mode only selects, and batch mode toggles
 * until mNum passes 9, after which a click can only deselect.
 */
package com.jalvelor.formatfactory.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.model.ItemVideoFile;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.callback2.IndexedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Map<Integer, View> mViews = new HashMap<>();
    /**
     * Shared by every thumbnail load: the video icon shows while loading and stays if loading
     * fails.
     */
    public RequestOptions requestOptions;
    private IndexedClickListener onItemTvClickListener;
    private LruCache<String, Bitmap> lruCache = new LruCache<>(15);
    private Context mContext;
    /**
     * Count set by the caller; in batch mode a value above 9 stops clicks from selecting more
     * items.
     */
    private int mNum;
    /**
     * False means single mode, where a click only ever selects and never deselects.
     */
    private boolean mBatch;
    private List<ItemVideoFile> mList = new ArrayList<>();

    public VideoAdapter(Context context) {
        this.mContext = context;
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_video)
                .error(R.mipmap.icon_video);
    }

    public void setOnItemTvClickListener(IndexedClickListener onItemTvClickListener) {
        this.onItemTvClickListener = onItemTvClickListener;
    }

    public void setList(List<ItemVideoFile> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setBatch(boolean batch) {
        mBatch = batch;
    }

    public void setNum(int num) {
        mNum = num;
    }

    public void addList(List<ItemVideoFile> list) {
        mList.addAll(list);
        notifyItemRangeInserted(mList.size()-list.size(), list.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final ItemVideoFile video = mList.get(position);
        // Falls back to the image view's own context when the adapter was built with a null one,
        // so Glide and the drawable lookups below have a context to use.
        if (mContext == null) {
            mContext = holder.mImg.getContext();
        }
        if (mContext != null) {
            // The decode size is 50 pixels smaller than the view in each direction. For example, a
            // 300 x 200 view loads a 250 x 150 image.
            Glide.with(mContext)
                    .load(video.getPath())
                    .apply(requestOptions
                    ).override(holder.mImg.getWidth() - 50, holder.mImg.getHeight() - 50)
                    .into(holder.mImg);

        }
        holder.textName.setText(video.getName());
        holder.mDuration.setText(video.getDuration());
        holder.mDate.setText(video.date.get());
        holder.mKind.setText(video.getMimeType());
        // Both branches set a background, so a recycled holder never keeps the previous item's
        // selection look.
        if (video.isSelected()) {
            Drawable mBg = mContext.getResources().getDrawable(R.drawable.shape_video_state_select);
            holder.mItemBg.setBackground(mBg);
        } else {
            Drawable mBg = mContext.getResources().getDrawable(R.drawable.shape_video_state);
            holder.mItemBg.setBackground(mBg);
        }
        holder.mImageSelect.setSelected(video.isSelected());
        // The holder is stored on the row so the click handler can get its current layout position
        // and check image from the clicked view.
        holder.itemView.setTag(holder);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ViewHolder tag = (ViewHolder) v.getTag();
                ImageView mImageSelect = tag.mImageSelect;
                // The listener is told the layout position before the local selection state
                // changes, and it is called in every mode.
                if (onItemTvClickListener != null)
                    onItemTvClickListener.onIndexClick(tag.getLayoutPosition());
                // In single mode an unselected item becomes selected and a selected one stays as
                // it is; then the click is tracked and handling stops.
                if (!mBatch) {
                    if (!mImageSelect.isSelected()) {
                        mImageSelect.setSelected(true);
                        Drawable mBg = mContext.getResources().getDrawable(R.drawable.shape_video_state_select);
                        holder.mItemBg.setBackground(mBg);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // In batch mode, once the count exceeds 9 a click can only deselect
                if (mNum > 9) {
                    // For example, with mNum at 10 a selected item is deselected, while tapping an
                    // unselected item changes nothing.
                    if (mImageSelect.isSelected()) {
                        Drawable mBg = mContext.getResources().getDrawable(R.drawable.shape_video_state);
                        holder.mItemBg.setBackground(mBg);
                        mImageSelect.setSelected(false);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // At 9 or fewer, the click simply toggles both the check image and the background.
                if (mImageSelect.isSelected()) {
                    Drawable mBg = mContext.getResources().getDrawable(R.drawable.shape_video_state);
                    holder.mItemBg.setBackground(mBg);
                    mImageSelect.setSelected(false);
                } else {
                    Drawable mBg = mContext.getResources().getDrawable(R.drawable.shape_video_state_select);
                    holder.mItemBg.setBackground(mBg);
                    mImageSelect.setSelected(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row takes its layout parameters from the parent but is not attached to it, because
        // RecyclerView adds it itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        final VideoAdapter.ViewHolder holder = new VideoAdapter.ViewHolder(view);
        return holder;
    }

    /**
     * Looks up each child view once when the holder is created, so binding only has to set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;
        public TextView textName;
        public TextView mDuration;
        public TextView mDate;
        public TextView mKind;
        public ImageView mImageSelect;
        public RelativeLayout mItemBg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.imageView);
            textName = itemView.findViewById(R.id.text_name);
            mDuration = itemView.findViewById(R.id.duration);
            mDate = itemView.findViewById(R.id.date);
            mKind = itemView.findViewById(R.id.kind);
            mImageSelect = itemView.findViewById(R.id.imageSelect);
            mItemBg = itemView.findViewById(R.id.item_bg);
        }
    }


}
