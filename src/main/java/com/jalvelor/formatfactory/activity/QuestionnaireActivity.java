/*
 * Shows a one-question survey of six processing categories in random order and lets the user pick
 * exactly one before confirming. onCreate stores false under first_open_format, records a show
 * event, finds the views and calls initData. initData builds and shuffles the items, then calls
 * initAdapter. Clicking an item moves the single selection and enables the confirm view. The
 * confirm and close views both call track, which sends the choice and the elapsed time, then opens
 * the main route and finishes.
 */
package com.jalvelor.formatfactory.activity;

import com.jalvelor.formatfactory.BR;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.ralvaro.commonlib.viewmodel.SensorViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.DeviceItem;
import app.common2.PrefHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(path = "/public/questionnaireActivity")
public final class QuestionnaireActivity extends BaseActivity {
    @Nullable
    private RecyclerView mRecyclerView;
    @NotNull
    private final List<DeviceItem> mList = new ArrayList<DeviceItem>();
    /**
     * Indexes into mList already placed in mModelList; the shuffle uses it to reject repeats.
     */
    @NotNull
    private final List<Integer> mRandomList = new ArrayList<Integer>();
    /**
     * Shuffled copy of mList that the adapter displays; positions in click callbacks index this
     * list.
     */
    @NotNull
    private final List<DeviceItem> mModelList = new ArrayList<DeviceItem>();
    @Nullable
    private CommonAdapter<DeviceItem> mCommonAdapter;
    /**
     * Position of the selected item, or -1 while nothing is chosen.
     */
    private int lastClickPosition = -1;
    /**
     * Name of the chosen item; it stays empty when the user closes without choosing, and is sent
     * as it is.
     */
    @NotNull
    private String lastClickResult = "";
    @Nullable
    private TextView mEnable;
    @Nullable
    private SensorViewModel sensorViewModel;

    private final void initAdapter() {
        RecyclerView recyclerView = this.mRecyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
            CommonAdapter adapter = new CommonAdapter();
            this.mCommonAdapter = adapter;
            if (adapter != null) {
                adapter.setLayoutId(R.layout.item_questionnaire_layout);
                adapter.setVariableId(BR.data);
                adapter.setData(this.mModelList);
                adapter.setOnItemClickListener(position -> {
                    DeviceItem modelData = mModelList.get(position);
                    // Clicking the selected item again does nothing, so a selection can be moved
                    // but never cleared.
                    if (lastClickPosition == position) {
                        return;
                    }
                    modelData.setEnabled(true);
                    // Deselect the previously chosen answer
                    if (lastClickPosition != -1) {
                        (mModelList.get(lastClickPosition)).setEnabled(false);
                        RecyclerView.Adapter commonAdapter = mCommonAdapter;
                        if (commonAdapter != null) {
                            commonAdapter.notifyItemChanged(lastClickPosition);
                        }
                    }

                    // Example: choosing position 3 after position 1 turns row 1 off, refreshes row
                    // 1, and records 3 and that item's name.
                    lastClickPosition = position;
                    lastClickResult = modelData.getName();
                    // The first selection makes the confirm view white and enabled; later
                    // selections repeat the same settings.
                    if (mEnable != null) {
                        TextView enableView = mEnable;
                        enableView.setTextColor(Color.WHITE);
                    }

                    if (mEnable != null) {
                        TextView enableView = mEnable;
                        enableView.setEnabled(true);
                    }

                });
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                // Turning off change animations keeps notifyItemChanged from cross-fading the
                // refreshed row.
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
            }

            recyclerView.setAdapter(this.mCommonAdapter);
        }

    }

    private final void initData() {
        mList.add(new DeviceItem(R.mipmap.icon_questionnaire_video, "视频处理", "· 格式转换、压缩、剪辑...", false));
        mList.add(new DeviceItem(R.mipmap.icon_questionnaire_audio, "音频处理", "· 格式转换、合并、剪辑...", false));
        mList.add(new DeviceItem(R.mipmap.icon_questionnaire_image, "图片处理", "· 格式转换、压缩、裁剪...", false));
        mList.add(new DeviceItem(R.mipmap.icon_questionnaire_video, "GIF处理", "· GIF制作、压缩、调整...", false));
        mList.add(new DeviceItem(R.mipmap.icon_questionnaire_file, "文档处理", "· PDF、PPT、Excel、Word...", false));
        mList.add(new DeviceItem(R.mipmap.icon_questionnaire_txt,  "电子书处理", "· Mobi、Epub、Azw3...", false));
        // Shuffle the items into a random display order
        do {
            Random random = new Random();
            // Each pass draws an index from 0 to 5 and keeps it only if it is unseen, so the loop
            // ends once all six indexes are taken in a random order. Repeats only cost extra
            // passes. mList must not be empty, since nextInt(0) throws.
            int index = random.nextInt(mList.size());
            if (!mRandomList.contains((index))) {
                mRandomList.add((index));
                mModelList.add(mList.get((index)));
            }
        } while(mRandomList.size() != mList.size());
        // The adapter is created only after mModelList is full, so it shows every item at once.
        this.initAdapter();
    }

    private final void track(boolean isConfirm) {
        SensorViewModel it = this.sensorViewModel;
        if (it != null) {

            // Params are cleared first so values from the show event or an earlier call are not
            // sent again.
            it.getParams().clear();
            // Elapsed time is the milliseconds since mEntryTime, sent as a string.
            it.setTime(String.valueOf(System.currentTimeMillis() - mEntryTime));
            // The click result is one of two fixed labels, one for confirming and one for closing.
            it.getParams().put("var_click_result", isConfirm ? "完成问答" : "关闭（跳过）");
            it.getParams().put("var_questionnaire_result", this.lastClickResult);
            it.trackJsonObject("f_close_questionnaire");
        }

        (ARouter.getInstance().build("/public/mainActivity")).navigation();
        this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_questionnaire);
        ARouter.getInstance().inject(this);
        // The preference is written as soon as the survey is shown, before any answer.
        PrefHelper.getInstance().putBoolean("first_open_format", false);
        SensorViewModel viewModel = (new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())).get(SensorViewModel.class);
        viewModel.trackJsonObject("f_show_questionnaire");
        this.sensorViewModel = viewModel;
        this.mRecyclerView = this.findViewById(R.id.recyclerView);
        this.mEnable = this.findViewById(R.id.enable);
        if (mEnable != null) {
            mEnable.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public final void onClick(View it) {
                    track(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            });
        }

        ((ImageView)this.findViewById(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public final void onClick(View it) {
                track(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        });
        this.initData();
    }
}
