/*
 * Shows a list of named file conversion settings inside a frame, lets the user change one value at
 * a time through a bottom sheet, and returns the edits as a keyed map. setOption or updateListView
 * fills the rows from a LinkedHashMap, whose insertion order becomes row order, and keeps that map
 * as the original values; until one of them runs, the loading view stays up. A row tap stores its
 * position in currentAdapterPosition and opens a BottomSheetDialog holding a SelectParamView. That
 * view's callback writes the chosen value into the same row, refreshes the row's text and calls
 * onParamChanged. hasModifyParams and getAllParams then read the edited rows, against or apart
 * from those originals.
 */
package com.ralvaro.viewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralvaro.viewlib.adapter.FileInfoSettingAdapter;
import app.callback2.ItemClickListener;
import com.ralvaro.viewlib.adapter.ParamSettingState;
import com.ralvaro.viewlib.widget.FileParams;
import com.ralvaro.viewlib.widget.LoadingView;
import com.ralvaro.viewlib.widget.SelectParamListener;
import com.ralvaro.viewlib.widget.SelectParamView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.MapsKt;

public final class FileSettingView extends FrameLayout {

    private FileInfoSettingAdapter fileInfoAdapter;
    /**
     * Holds only the most recent sheet; showDialogSheet replaces it on each tap, and the selection
     * callback and destroy cancel whichever one it holds at that moment.
     */
    private BottomSheetDialog dialog;
    /**
     * One row per entry of the last map given; setSettingListParams swaps in a new list object,
     * while updateListView refills this same object in place.
     */
    private ArrayList<FileSettingInfo> list = new ArrayList<>();

    /**
     * Passed to every SelectParamView; stays at the video transform option until setOption runs.
     */
    private String currentOption = "VIDEO_TRANSFORM";
    /**
     * Values as first supplied, used to mark unchanged choices and to detect edits; null until a
     * map is set.
     */
    private LinkedHashMap<String, String> originalMap;
    /**
     * Row index of the last tap, -1 before any; the selection callback reads this field rather
     * than the position given to getDialogView, so it must be set before the sheet opens.
     */
    private int currentAdapterPosition = -1;
    /**
     * Sent to the adapter only when setOption runs; a later updateListView does not reapply it.
     */
    private ParamSettingState paramSettingState = ParamSettingState.NO_BATCH;

    private OnFileSettingClickListener onFileSettingClickListener;

    private RecyclerView settingListView;
    private TextView feedback;
    private TextView defaultTip;
    private LoadingView loadingView;

    public FileSettingView(@NonNull Context context, @NonNull OnFileSettingClickListener onFileSettingClickListener) {
        this(context, null, onFileSettingClickListener);
    }

    public FileSettingView(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull OnFileSettingClickListener onFileSettingClickListener) {
        super(context, attrs);
        this.onFileSettingClickListener = onFileSettingClickListener;

        // With attachToRoot true the layout's views become children of this frame, so the lookups
        // below search this view.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_file_setting, this, true);
        this.settingListView = view.findViewById(R.id.settingListView);
        this.feedback = view.findViewById(R.id.feedback);
        this.defaultTip = view.findViewById(R.id.defaultTip);
        this.loadingView = view.findViewById(R.id.loadingView);

        if (this.feedback != null) {
            this.feedback.setOnClickListener(v -> {
                onFileSettingClickListener.onFeedbackClick();
            });
        }

        // Loading stays visible until setOption or updateListView hides it.
        if (this.loadingView != null) {
            this.loadingView.show();
        }
        this.initAdapter();
    }

    private int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 1dp at density 2.625 gives 2.625 + 0.5 = 3.125, cast down
        // to 3.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    private SelectParamView getDialogView(FileParams param, int position) {
        Context context = this.getContext();

        SelectParamListener selectParamListener = new SelectParamListener() {
            @Override
            public void onValueSelected(@NonNull String value) {
                if (dialog != null) {
                    dialog.cancel();
                }

                // Stores the raw choice; only the on-screen text below gets marked, so
                // getAllParams and hasModifyParams see the plain value.
                list.get(currentAdapterPosition).setValue(value);
                String name = list.get(currentAdapterPosition).getName();
                TextView textView = null;
                if (settingListView != null) {
                    // Finds the row view by the same index among the RecyclerView's current
                    // children; when no child exists there, the text is left alone and only the
                    // stored value changes.
                    View child = settingListView.getChildAt(currentAdapterPosition);
                    if (child != null) {
                        textView = child.findViewById(R.id.value);
                    }
                }
                if (textView != null) {
                    // MapsKt.getValue throws for a key absent from the map, so this relies on the
                    // row names coming from the same map that was stored as originalMap.
                    String original = originalMap != null ? MapsKt.getValue(originalMap, name) : null;
                    // A choice equal to the original is shown marked as original: fade rows get a
                    // fixed label, other rows get the row name appended inside a fixed suffix.
                    if (Objects.equals(original, value)) {
                        if (Objects.equals(name, getContext().getString(R.string.fadeIn)) || Objects.equals(name, getContext().getString(R.string.fadeOut))) {
                            value = "关闭";
                        } else {
                            value = value + "(原始" + name + ")";
                        }
                    }
                    textView.setText(value);
                }
                // Fires after both the stored value and the text are updated, so the listener can
                // read the new value through getAllParams.
                if (onFileSettingClickListener != null) {
                    onFileSettingClickListener.onParamChanged();
                }
            }

            @Override
            public void dismiss() {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        };
        SelectParamView selectParamView = new SelectParamView(context, null, param, selectParamListener);
        // String.valueOf turns a missing originalMap into the text null rather than a null
        // reference.
        String original = String.valueOf(originalMap != null ? MapsKt.getValue(originalMap, list.get(position).getName()) : null);
        selectParamView.setOriginalValue(original);
        // Seeded from the stored row, so reopening a row shows the last choice, not the original.
        selectParamView.setCurrentValue(list.get(position).getValue());

        return selectParamView;
    }

    private void initAdapter() {

        Context context = this.getContext();
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Saved before opening the sheet because onValueSelected later writes through
                // currentAdapterPosition.
                currentAdapterPosition = position;
                showDialogSheet(position);
            }
        };
        fileInfoAdapter = new FileInfoSettingAdapter(context, itemClickListener);
        if (this.settingListView != null) {
            this.settingListView.setLayoutManager(new LinearLayoutManager(this.settingListView.getContext()));
            this.settingListView.setNestedScrollingEnabled(false);
            this.settingListView.setAdapter(fileInfoAdapter);
        }
        if (this.settingListView != null) {
            this.settingListView.setHasFixedSize(true);
        }
    }

    /**
     * Replaces the originals, option and rows in one pass, then switches from loading to the list
     * and sets the tip text.
     */
    private void setSettingListParams(@NonNull String option, @NonNull LinkedHashMap<String, String> map) {
        this.originalMap = map;
        this.currentOption = option;

        String defaultTipText;

        // Unknown options fall through to the video transform tip, the same as VIDEO_TRANSFORM.
        switch (option) {
            case "AUDIO_TRANSFORM":
                defaultTipText = getContext().getString(R.string.transform_audio_tip);
                break;

            case "EXTRACT_AUDIO":
                defaultTipText = getContext().getString(R.string.extract_audio_tip);
                break;

            case "IMAGE_TRANSFORM":
                defaultTipText = getContext().getString(R.string.transform_image_tip);
                break;

            case "COMPRESS_VIDEO":
                defaultTipText = getContext().getString(R.string.compress_video_tip);
                break;

            case "VIDEO_TRANSFORM":
            default:
                defaultTipText = getContext().getString(R.string.transform_video_tip);
                break;
        }

        // The feedback link is shown for the compress option and hidden for any other option.
        if (Objects.equals(option, "COMPRESS_VIDEO")) {
            if (this.feedback != null) {
                this.feedback.setVisibility(VISIBLE);
            }
        } else if (this.feedback != null) {
            this.feedback.setVisibility(GONE);
        }

        // A fresh list object each time, so the adapter receives a new instance through
        // submitList.
        this.list = new ArrayList<>();

        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            FileSettingInfo fileSettingInfo = new FileSettingInfo(entry.getKey(), entry.getValue());
            this.list.add(fileSettingInfo);
        }

        // Batch state is set before the rows are submitted.
        if (this.fileInfoAdapter != null) {
            this.fileInfoAdapter.setBatch(paramSettingState);
        }

        if (this.fileInfoAdapter != null) {
            this.fileInfoAdapter.submitList(this.list);
        }

        if (this.settingListView != null) {
            this.settingListView.setVisibility(VISIBLE);
        }
        if (this.loadingView != null) {
            this.loadingView.hide();
        }
        if (this.defaultTip != null) {
            this.defaultTip.setText(defaultTipText);
        }

    }

    // Sizes the list to 48dp per item.
    private void adjustListHeight() {
        ViewGroup.LayoutParams layoutParams = null;
        if (this.settingListView != null) {
            layoutParams = this.settingListView.getLayoutParams();
        }

        if (layoutParams != null) {
            layoutParams.width = LayoutParams.MATCH_PARENT;
        }

        if (layoutParams != null) {
            layoutParams.height = dip2px(this.getContext(), 48 * this.list.size());
        }

        if (this.settingListView != null) {
            this.settingListView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds a new sheet for each tap and fills it with an editor chosen by the row's name.
     */
    private void showDialogSheet(int position) {
        this.dialog = new BottomSheetDialog(this.getContext(), R.style.SoftKBBottomSheetStyle);

        String name = list.get(position).getName();

        // Maps the row's display name, compared with localized string resources, to a FileParams;
        // any name outside the eight checked ones gets the resolution editor.
        SelectParamView selectParamView = this.getDialogView(Objects.equals(name, getContext().getString(R.string.fileName)) ? FileParams.fileName :
                Objects.equals(name, getContext().getString(R.string.resolution)) ? FileParams.resolution :
                        Objects.equals(name, getContext().getString(R.string.videoBitrate)) ? FileParams.videoBitrate :
                                Objects.equals(name, getContext().getString(R.string.frameRate)) ? FileParams.frameRate :
                                        Objects.equals(name, getContext().getString(R.string.audioBitrate)) ? FileParams.audioBitrate :
                                                Objects.equals(name, getContext().getString(R.string.sampleRate)) ? FileParams.sampleRate :
                                                        Objects.equals(name, getContext().getString(R.string.fadeIn)) ? FileParams.fadeIn :
                                                                Objects.equals(name, getContext().getString(R.string.fadeOut)) ? FileParams.fadeOut :
                                                                        FileParams.resolution,
                position);

        selectParamView.setCurrentOption(this.currentOption);

        if (this.dialog != null) {
            this.dialog.setContentView(selectParamView);
            this.dialog.setDismissWithAnimation(true);
            // Opens fully expanded, and with skipCollapsed a downward drag hides the sheet instead
            // of stopping at a collapsed height.
            this.dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            this.dialog.getBehavior().setSkipCollapsed(true);
            this.dialog.show();

        }

        // Runs after setCurrentOption and after the sheet is shown, so the layout sees the option
        // and the values set in getDialogView.
        selectParamView.generateLayout();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateListView(@NonNull LinkedHashMap<String, String> map) {
        this.hideLoadingView();

        list.clear();
        this.originalMap = map;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            FileSettingInfo fileSettingInfo = new FileSettingInfo(entry.getKey(), entry.getValue());
            list.add(fileSettingInfo);
        }

        if (fileInfoAdapter != null) {
            fileInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true at the first non-file-name row whose value differs from its original; original
     * frame rate 30 with 24 chosen gives true, while a renamed file alone gives false, and an
     * empty list gives false.
     */
    public boolean hasModifyParams() {
        for (int i = 0; i < this.list.size(); i++) {
            String name = this.list.get(i).getName();
            if (!Objects.equals(name, getContext().getString(R.string.fileName))) {
                if (!Objects.equals(this.list.get(i).getValue(), this.originalMap == null ? null : MapsKt.getValue(this.originalMap, name))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOption(@NonNull String option, @NonNull LinkedHashMap<String, String> map, @NonNull ParamSettingState paramSettingState) {
        // Stored first because setSettingListParams passes it on to the adapter.
        this.paramSettingState = paramSettingState;
        this.setSettingListParams(option, map);
    }

    @NonNull
    public HashMap<String, String> getAllParams() {
        HashMap<String, String> returnList = new HashMap<>();
        for (FileSettingInfo i : this.list) {
            String name = i.getName();

            if (Objects.equals(name, getContext().getString(R.string.fileName))) {
                returnList.put("fileName", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.audioBitrate))) {
                returnList.put("audioBitrate", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.sampleRate))) {
                returnList.put("sampleRate", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.fadeIn))) {
                returnList.put("fadeIn", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.fadeOut))) {
                returnList.put("fadeOut", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.videoBitrate))) {
                returnList.put("bitrate", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.resolution))) {
                returnList.put("resolution", i.getValue());
            } else if (Objects.equals(name, getContext().getString(R.string.frameRate))) {
                returnList.put("frameRate", i.getValue());
            }
        }
        return returnList;
    }

    /**
     * Swaps the list for the loading indicator; hideLoadingView reverses both steps.
     */
    public void showLoadingView() {
        if (this.loadingView != null) {
            this.loadingView.show();
        }
        if (this.settingListView != null) {
            this.settingListView.setVisibility(GONE);
        }
    }

    public void hideLoadingView() {
        if (this.loadingView != null) {
            this.loadingView.hide();
        }
        if (this.settingListView != null) {
            this.settingListView.setVisibility(VISIBLE);
        }
    }

    /**
     * Cancels an open sheet and drops it; a later tap still builds a new one, since
     * showDialogSheet does not check this.
     */
    public void destroy() {
        if (this.dialog != null) {
            this.dialog.cancel();
        }
        this.dialog = null;
    }
}
