/*
 * Binds image items into rows that show a picture, a text label and a selection icon. Taps on the
 * picture and taps on the icon are both reported to an IndexedClickListener by adapter position.
 * How a tap on the icon changes its selected look depends on the batch flag and the count the
 * owner sets through setBatch and setNum. setList replaces all items, and addList appends items
 * and notifies only the new range.
 */
package com.jalvelor.formatfactory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback2.IndexedClickListener;
import app.common2.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context mContext;
    private Map<Integer, View> mViews = new HashMap<>();
    private List<ItemImageFile> mList = new ArrayList<>();
    /**
     * When false, tapping the selection icon can only select. When true, the icon toggles unless
     * mNum is above 9.
     */
    private boolean mBatch;
    private int mNum;
    private IndexedClickListener onItemTvClickListener;
    public ImageAdapter(Context context) {
        mContext = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImg;
        public TextView mKind;
        public ImageView mImageSelect;
        public TextView imageAbove;


        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.imageView);
            mImageSelect = itemView.findViewById(R.id.imageSelect);
            imageAbove = itemView.findViewById(R.id.image_above);
            mKind = itemView.findViewById(R.id.kind);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemTvClickListener(IndexedClickListener onItemTvClickListener) {
        this.onItemTvClickListener = onItemTvClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ItemImageFile itemImageFile = mList.get(position);
        RequestOptions requestOptions = new RequestOptions().override(DensityUtils.dp2px(mContext, 100.0F), DensityUtils.dp2px(mContext, 100.0F)).error(R.mipmap.icon_video);
        // The value from getMimeType is used as the image source. Images are scaled to a 100dp
        // square, and the icon_video image is shown if loading fails.
        Glide.with(mContext).load(itemImageFile.getMimeType()).apply(requestOptions).into(holder.mImg);

        // Holders are reused, so the picture's selected state is reset on every bind.
        holder.mImg.setSelected(false);
        holder.mKind.setText(itemImageFile.getThumbnailPath());
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (onItemTvClickListener != null)
                    onItemTvClickListener.onItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The icon's initial state comes from the model. The click handler below only changes the
        // view, so the next bind restores the model's value.
        holder.mImageSelect.setSelected(itemImageFile.isSelected());
        holder.mImageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is notified before the local change to the icon, in every mode.
                ImageView img=(ImageView) v;
                if (onItemTvClickListener!=null)
                {
                    onItemTvClickListener.onIndexClick(position);
                }
                // Example outcomes: with batch off, the icon always ends up selected. With batch
                // on and mNum 10, the icon always ends up unselected. With batch on and mNum 9,
                // the icon toggles.
                if (!mBatch){
                    if (!img.isSelected())
                    {
                        img.setSelected(true);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }else{
                    if (mBatch&&mNum>9){
                        if (img.isSelected()){
                            img.setSelected(false);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                if (img.isSelected()) {
                    img.setSelected(false);
                } else {
                    img.setSelected(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setNum(int num) {
        mNum = num;
    }

    public void setBatch(boolean batch) {
        mBatch = batch;
    }

    public void setList(List<ItemImageFile> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void addList(List<ItemImageFile> list) {
        mList.addAll(list);
        // The start index is the new size minus the number added. For example, 5 existing items
        // plus 3 new ones notify an insert of 3 items at index 5.
        notifyItemRangeInserted(mList.size()-list.size(), list.size());
    }
}
