/*
 * A horizontal strip of file thumbnails with exactly one entry marked selected. It reports each
 * change of selection to an OnFileChangedListener. batchFiles and lastSelectedPosition are shared
 * by the click handler and setFileList. A tap on a new index flips the two selected flags and
 * redraws the old row through the adapter. It restyles the new row's view directly, then reports
 * that entry's path and index. The list must be filled through setFileList before any taps make
 * sense.
 */
package com.ralvaro.viewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ralvaro.viewlib.adapter.BatchAdapter;
import app.callback2.ItemClickListener;
import com.ralvaro.viewlib.utils.DensityUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("ViewConstructor")
public final class BatchListView extends FrameLayout {

    @Nullable
    private RecyclerView batchListView;


    @NotNull
    private ArrayList<BatchInfo> batchFiles;
    /**
     * Index into batchFiles of the selected entry; it starts at 0, so the first file is
     * preselected.
     */
    private int lastSelectedPosition;


    /**
     * Passed unchanged to BatchAdapter when the adapter is built.
     */
    private String currentOption = "VIDEO_TRANSFORM";

    @Nullable
    private OnFileChangedListener onFileChangedListener;

    @Nullable
    private BatchAdapter adapter;

    public BatchListView(@NotNull Context context, @Nullable AttributeSet attributeSet, @NotNull String currentOption, @NotNull OnFileChangedListener onFileChangedListener) {
        super(context, attributeSet);
        batchFiles = new ArrayList<>();
        lastSelectedPosition=0;
        this.currentOption = currentOption;
        this.onFileChangedListener = onFileChangedListener;
        batchListView = LayoutInflater.from(getContext()).inflate(R.layout.view_batch, this, true).findViewById(R.id.batchListView);
        initAdapter();
    }

    public BatchListView(@NotNull Context context, @NotNull String currentOption, @NotNull OnFileChangedListener onFileChangedListener) {
        this(context, null, currentOption, onFileChangedListener);
    }

    private void initAdapter() {
        adapter = new BatchAdapter(getContext(), new ItemClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onItemClick(int i) {
                // Tapping the entry that is already selected does nothing and does not notify the
                // listener.
                if (i!=lastSelectedPosition){
                    batchFiles.get(i).setSelected(true);
                    batchFiles.get(lastSelectedPosition).setSelected(false);
                    if (adapter!=null){
                        // Only the old row is rebound; the new row is styled in place below
                        // instead of through the adapter.
                        adapter.notifyItemChanged(lastSelectedPosition);
                    }
                    View viewByPosition = null;
                    if (batchListView!=null && batchListView.getLayoutManager()!=null){
                        // This is null when row i is not laid out, and then the styling is skipped
                        // while the flags and the listener still update.
                        viewByPosition = batchListView.getLayoutManager().findViewByPosition(i);
                    }
                    ImageFilterView iv_image = null;
                    if (viewByPosition!=null){
                        iv_image = viewByPosition.findViewById(R.id.fileThumb);
                    }
                    ViewGroup.LayoutParams layoutParams=null;
                    if (iv_image!=null){
                        layoutParams = iv_image.getLayoutParams();
                    }
                    if (layoutParams != null) {
                        // The new thumbnail becomes 44dp square, converted to pixels for this
                        // screen's density.
                        layoutParams.width = DensityUtils.dp2px(getContext(), 44f);
                    }
                    if (layoutParams != null) {
                        layoutParams.height = DensityUtils.dp2px(getContext(), 44f);
                    }
                    if (null != iv_image)
                        iv_image.setLayoutParams(layoutParams);

                    if (viewByPosition!= null) {
                        viewByPosition.setBackground(getContext() != null ? getContext().getDrawable(R.drawable.shape_choiced) : null);
                    }
                    // Updated before the callback, so a listener that reads state sees the new
                    // selection.
                    lastSelectedPosition=i;
                    if (onFileChangedListener!=null){
                        onFileChangedListener.onFileChanged(batchFiles.get(i).getPath(),i);
                    }
                }
            }
        },currentOption);
        Context context = getContext();
        // Horizontal and not reversed, so index 0 is at the left.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        if (batchListView != null) {
            RecyclerView.ItemAnimator itemAnimator = batchListView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) { // 关闭item刷新动画
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            batchListView.setLayoutManager(layoutManager);
            batchListView.setAdapter(adapter);
        }
    }

    /**
     * Entries are appended, not replaced, so calling this twice shows both lists. On an empty
     * result the get below throws IndexOutOfBoundsException.
     */
    public final void setFileList(@NotNull ArrayList<String> list) {
        for (String item : list) {
            BatchInfo newFile = new BatchInfo(item, false);
            batchFiles.add(newFile);
        }
        batchFiles.get(lastSelectedPosition).setSelected(true);
        if (adapter != null) {
            // A new list instance is submitted each time; the BatchInfo objects inside are the
            // same ones this view mutates.
            adapter.submitList(new ArrayList<>(batchFiles));
        }
    }
}
