/*
 * Shows a five-column grid of output format names for a chosen conversion kind and records which
 * one the user taps. setFormatOption picks the format array, rebuilds the model list and hands it
 * with currentValue to the adapter, so setCurrentValue has to be called first if the current
 * format is to be matched. Taps arrive through the listener built in initAdapter. That listener
 * clears the previous pick and stores the new one, which getValue returns.
 */
package com.ralvaro.viewlib.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaro.viewlib.R;
import com.ralvaro.viewlib.adapter.FormatAdapter1;

import app.common2.FileUtils;
import app.base.format.FormatModel1;
import app.base.format.listener.OnFormatSelectListener;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectFormatView extends FrameLayout {
    private ArrayList<FormatModel1> list = new ArrayList<>();
    /**
     * Index of the picked entry in list, or -1 when none. setFormatOption sets it to the entry
     * matching currentValue, and the listener sets it to each tapped position.
     */
    private int lastSelected = -1;
    /**
     * Format names last chosen by setFormatOption. An unrecognised option keeps the previous
     * array, which at first holds one empty string.
     */
    private String[] currentArray = new String[]{""};

    private String originalValue = "";
    private String currentValue = "";
    private String targetValue = "";
    /**
     * Inflated in a field initializer, which runs after the super constructor and before
     * initAdapter, so mFormatListView is already found when the adapter is attached.
     */
    private View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_format_view, this, true);
    @Nullable
    private RecyclerView mFormatListView = view == null ? null : (RecyclerView) view.findViewById(R.id.formatListView);

    @Nullable
    private FormatAdapter1 formatAdapter;

    public SelectFormatView(@NotNull Context context) {
        this(context, null);
    }

    public SelectFormatView(@NotNull Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
        initAdapter();
    }

    private void initAdapter() {
        Context context = getContext();
        OnFormatSelectListener listener = new OnFormatSelectListener() {
            @Override
            public void onFormatSelected(int position) {
                // Only when a different item was already picked, its row background is restored
                // and its model marked unselected before the new position is stored.
                if (lastSelected != position && lastSelected >= 0) {
                    ViewGroup formatListView = mFormatListView;
                    if (formatListView != null) {
                        // If no child exists at this index, the background is left as it is, but
                        // the model is still cleared below.
                        View childAt = formatListView.getChildAt(lastSelected);
                        if (childAt != null) {
                            TextView view = childAt.findViewById(com.ralvaro.viewlib.R.id.formatItem);
                            if (view != null) {
                                view.setBackground(view.getContext().getDrawable(com.ralvaro.viewlib.R.drawable.shape_choice));
                            }
                        }

                    }
                    list.get(lastSelected).setSelected(false);
                }

                lastSelected = position;
                // getValue returns this value. It is empty until the first tap, and
                // setFormatOption does not clear it, so a pick made under an earlier option
                // survives a later call.
                targetValue = list.get(position).getValue();
            }
        };
        formatAdapter = new FormatAdapter1(context, listener);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        RecyclerView listView = this.mFormatListView;
        if (listView != null) {
            listView.setLayoutManager(manager);
            listView.setNestedScrollingEnabled(false);
            listView.setAdapter(formatAdapter);
        }
    }

    @NotNull
    public final String getCurrentValue() {
        return this.currentValue;
    }

    @NotNull
    public final String getOriginalValue() {
        return this.originalValue;
    }

    @NotNull
    public final String getValue() {
        return this.targetValue;
    }

    // Intentionally empty.
    public void reset() {
    }

    public final void setFormatOption(@NotNull String option, boolean isEncryptionAudio) {
        switch (option) {
            case "VIDEO_TRANSFORM":
                this.currentArray = FileUtils.Companion.getVideoFormats();
                break;
            case "AUDIO_TRANSFORM":
                // Encrypted audio offers only mp3, here and for extraction below.
                this.currentArray = isEncryptionAudio ? new String[]{"mp3"} : FileUtils.Companion.getAudioFormats();
                break;
            case "IMAGE_TRANSFORM":
                this.currentArray = FileUtils.Companion.getImageFormats();
                break;
            case "EXTRACT_AUDIO":
                this.currentArray = isEncryptionAudio ? new String[]{"mp3"} : FileUtils.Companion.getAudioFormats();
                break;
            default:
                break;
        }

        this.list = new ArrayList<>();
        this.lastSelected = -1;
        int i = 0;
        // Example: for two names whose second equals currentValue, lastSelected ends at 1. With
        // duplicates the last match wins, and with no match it stays -1. Every model starts
        // unselected.
        for (String value : currentArray) {
            if (Objects.equals(getCurrentValue(), value)) {
                this.lastSelected = i;
            }

            FormatModel1 formatModel = new FormatModel1(value, false);
            list.add(formatModel);
            i++;
        }

        FormatAdapter1 adapter = this.formatAdapter;
        if (adapter != null) {
            adapter.setCurrentValue(currentValue);
        }

        ListAdapter listAdapter = this.formatAdapter;
        if (listAdapter != null) {
            listAdapter.submitList(list);
        }

    }

    public final void setCurrentValue(@NotNull String value) {
        this.currentValue = value;
    }

    public final void setOriginalValue(@NotNull String value) {
        this.originalValue = value;
    }

}
