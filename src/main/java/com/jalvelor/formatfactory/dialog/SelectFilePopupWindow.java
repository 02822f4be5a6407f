/*
 * Shows a small popup that lists two fixed choices, the all-video and all-audio labels, and
 * reports which one the user picks. The constructor inflates the layout, sizes the window, fills
 * the list and builds the adapter. A tap passes from the adapter's row listener to the callback
 * set in initRecyclerView. That callback records the choice in selectedItem, forwards it to the
 * caller's selectListener and closes the popup. dimBackground can also fade the host activity
 * while the popup is open.
 */
package com.jalvelor.formatfactory.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.callback2.StringCallback;
import app.common2.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFilePopupWindow extends PopupWindow {
    private View contentView;
    private AppCompatActivity activity;
    private RecyclerView recyclerView;
    private List<String> items = new ArrayList<>();
    private StringCallback selectListener;
    private String selectedItem;

    public SelectFilePopupWindow(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_select_file, null);
        setContentView(contentView);
        // The fixed size of 106 by 94 dp is converted to pixels for the activity's screen density.
        setWidth(DensityUtils.dp2px(activity, 106.0F));
        setHeight(DensityUtils.dp2px(activity, 94.0F));
        setFocusable(true);
        setOutsideTouchable(false);
        // The background drawable has zero alpha, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        items.add(activity.getResources().getString(R.string.all_video));
        items.add(activity.getResources().getString(R.string.all_audio));
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter keeps a reference to items itself rather than a copy, so the list must
        // already be filled, as the constructor does before calling this.
        SingleAdapter adapter = new SingleAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnSelectItemClickListener(new StringCallback() {
            @Override
            public void onResult(String t) {
                // An empty string is the adapter's signal that the already selected row was
                // tapped, so the popup just closes without notifying the caller.
                if (TextUtils.isEmpty(t)) {
                    dismiss();
                } else {
                    setSelectedItem(t);
                    // selectListener must be set through setSelectListener before a different item
                    // can be picked. The choice is stored first, so if this same popup is shown
                    // again, tapping that row counts as a repeat.
                    selectListener.onResult(t);
                    dismiss();
                }
            }
        });
    }

    public class SingleAdapter extends RecyclerView.Adapter<SingleAdapter.Holder> {
        private List<String> list;
        private StringCallback onSelectItemClickListener;

        public SingleAdapter(List<String> list) {
            this.list = list;
        }


        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return list == null ? 0 : list.size();
        }

        public void setOnSelectItemClickListener(StringCallback listener) {
            onSelectItemClickListener = listener;
        }

        public class Holder extends RecyclerView.ViewHolder {
            private TextView textView;

            public Holder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.title);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.textView.setText(list.get(position));
            // The listener captures the bound position and compares that row's label with the
            // outer selectedItem. For example, with the all-video label selected, tapping it sends
            // an empty string, while tapping all audio sends that label.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // clicking the already selected item reports an empty result
                    if (list.get(position).equals(selectedItem)) {
                        onSelectItemClickListener.onResult("");
                    } else {
                        onSelectItemClickListener.onResult(list.get(position));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_text, parent, false);
            return new Holder(view);
        }
    }

    public void dimBackground() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        activity.getWindow().setAttributes(layoutParams);
        // The activity window drops to half opacity at once. The dismiss listener installed here
        // replaces any earlier one and restores full opacity when the popup closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = activity.getWindow()
                        .getAttributes();
                layoutParams.alpha = 1f;
                activity.getWindow().setAttributes(layoutParams);
            }
        });
    }

    public void setSelectListener(StringCallback listener) {
        this.selectListener = listener;
    }

    /**
     * Lets the caller mark a preselected label, so that tapping that row closes the popup without
     * reporting it again.
     */
    public void setSelectedItem(String item) {
        selectedItem = item;
    }
}
