package com.jalvelor.formatfactory.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivityMainBinding;
import com.jalvelor.formatfactory.viewmodel.HomeViewModel;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.ralvaro.commonlib.db.NewFileRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common2.PrefHelper;
import app.holder.FlagHolder;
import app.model.ItemModels;

/**
 * The home screen: the five feature tiles open the file list for their operation, the task list
 * and the works open the list's other two pages, and a reward video adds credits (RewardNum); the
 * feedback, settings and limited-offer entries open their screens.
 */
@Route(path = "/public/mainActivity")
public class MainActivity extends BaseActivity {

    /**
     * The operation of each tile, in the order HomeViewModel lists them.
     */
    private static final String[] OPERATIONS = {"VIDEO_TRANSFORM", "AUDIO_TRANSFORM", "IMAGE_TRANSFORM",
            "EXTRACT_AUDIO", "COMPRESS_VIDEO"};

    private ActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        HomeViewModel viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // The adapter must be in place before the first binding pass hands it the tiles.
        CommonAdapter<ItemModels.BadgeItem> adapter = new CommonAdapter<>(R.layout.item_format, BR.data);
        adapter.setOnItemClickListener(position ->
                list("1").withString("operation", OPERATIONS[position]).navigation());
        binding.recyclerView.setAdapter(adapter);
        binding.setData(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.getFileFormatList();

        binding.taskList.setOnClickListener(v -> list("2").navigation());
        binding.workTitle.setOnClickListener(v -> list("3").navigation());
        binding.workNumber.setOnClickListener(v -> list("3").navigation());
        binding.videoNum.setOnClickListener(v ->
                startActivity(new Intent(MainActivity.this, VideoAdActivity.class).putExtra("IsMain", true)));
        binding.clFeedback.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, FeedbackActivity.class)));
        binding.setList.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, SettingActivity.class)));
        binding.limitedTimeSpecial.setOnClickListener(v ->
                ARouter.getInstance().build("/public/memberActivity").withString("pageSource", "首页限时特惠").navigation());
        showRewardNum();
        // The number of finished works, the count the works page shows.
        new NewFileRepository(this).queryResultCount("").observe(this,
                count -> binding.workNumber.setText(String.valueOf(count)));
        EventBus.getDefault().register(this);

        // First start: the questionnaire, which sets first_open_format false and opens a new home
        // screen when it closes.
        if (PrefHelper.getInstance().getBoolean("first_open_format", true)) {
            ARouter.getInstance().build("/public/questionnaireActivity").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * VideoAdActivity, opened from here, posts this when its video closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardVideoClosed(FlagHolder flag) {
        showRewardNum();
    }

    private void showRewardNum() {
        binding.rewardNum.setText(String.valueOf(PrefHelper.getInstance().getInt("RewardNum", 0)));
    }

    /**
     * The list screen: "1" picks files for an operation, "2" shows the tasks, "3" the works.
     */
    private Postcard list(String type) {
        return ARouter.getInstance().build("/list/activity_list_router").withString("type", type);
    }
}
