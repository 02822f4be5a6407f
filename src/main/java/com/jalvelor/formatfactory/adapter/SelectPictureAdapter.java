/*
 * Shows picture thumbnails loaded from the file path returned by getMimeType. When a thumbnail is
 * tapped, the item's three strings are passed to an OnPictureClickListener. The row position is
 * stored as the view tag and read back at tap time to find the item. setList replaces the items,
 * and addList appends them with a range insert.
 */
package com.jalvelor.formatfactory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter<SelectPictureAdapter.ViewHolder> {
    private Context mContext;
    public List<ItemImageFile> mList = new ArrayList<>();
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_picture, parent, false);
        return new ViewHolder(view);
    }



    public SelectPictureAdapter(Context context) {
        this.mContext = context;
    }

    public OnPictureClickListener onPictureClickListener;
    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener){
        this.onPictureClickListener = onPictureClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        ItemImageFile imageFile = mList.get(position);

        // The icon_video image is shown while loading and on failure, and images are scaled to a
        // 60dp square.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.icon_video)
                .placeholder(R.mipmap.icon_video)
                .override(DensityUtils.dp2px(mContext,60.0F),DensityUtils.dp2px(mContext,60.0F));
        Glide.with(mContext).load(new File(imageFile.getMimeType())).apply(requestOptions).into(holder.mImg);
        // The click handler reads this tag instead of the bound position, so it looks up whichever
        // item was bound to the view most recently.
        holder.mImg.setTag(position);
        holder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int position = (int) v.getTag();
                ItemImageFile bean = mList.get(position);
                // Passes getMimeType as the path, getName as the name and getThumbnailPath as the
                // format, matching the parameter order of onPictureClick. No listener means the
                // tap is only tracked.
                if (onPictureClickListener != null)onPictureClickListener.onPictureClick(bean.getMimeType(),bean.getName(),bean.getThumbnailPath());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public interface OnPictureClickListener{
        void onPictureClick(String path,String name,String format);
    }

    public void setList(List<ItemImageFile> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
    public void addList(List<ItemImageFile> list) {
        mList.addAll(list);
        // As in ImageAdapter, adding 2 items to 4 notifies an insert of 2 items at index 4.
        notifyItemRangeInserted(mList.size()-list.size(),list.size());
    }
}
