/*
 * Shows a RecyclerView of video thumbnails and reports which one the user tapped. The caller fills
 * the adapter through setList, which replaces every item, or addList, which appends. Each bound
 * row loads its thumbnail with Glide from the item's file path and falls back to the video icon
 * when loading fails. A tap on the image passes the item's path, name and MIME type to the
 * registered listener.
 */
package com.jalvelor.formatfactory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.model.ItemVideoFile;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectVideoAdapter extends RecyclerView.Adapter<SelectVideoAdapter.ViewHolder> {
    private Context mContext;
    public OnVideoClickListener onVideoClickListener;
    /**
     * Items are copied in by setList and addList, so later changes to the caller's list do not
     * reach the adapter until one of those methods runs again.
     */
    public List<ItemVideoFile> mList=new ArrayList<>();
    public SelectVideoAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<ItemVideoFile> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<ItemVideoFile> list) {
        mList.addAll(list);
        // Only the appended range is announced. With 5 items present and 3 added, the list grows
        // to 8 and the range starts at 8 - 3 = 5 with a count of 3.
        notifyItemRangeInserted(mList.size()-list.size(),list.size());
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ItemVideoFile video=mList.get(position);
            // Only an error image is set, so the video icon appears when the file can't be loaded
            // and there is no placeholder while loading.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.icon_video);
            Glide.with(mContext)
                    .load(new File(video.getPath()))
                    .apply(requestOptions)
                    .into(holder.mImg);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The item is looked up again at click time, using the position captured when
                    // the row was bound. Without a listener the callback is skipped, but the click
                    // is still tracked.
                    ItemVideoFile video=mList.get(position);
                    if(onVideoClickListener!=null)
                        onVideoClickListener.onVideoClick(video.getPath(),video.getName(),video.getMimeType());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });



    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view=LayoutInflater.from(mContext).inflate(R.layout.layout_item_video, parent,false);
        return new SelectVideoAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mImg=itemView.findViewById(R.id.img);
        }
    }
    /**
     * The first argument carries the item's path.
     */
    public interface OnVideoClickListener{
        void onVideoClick(String uri,String displayName,String mimeType);
    }

}
