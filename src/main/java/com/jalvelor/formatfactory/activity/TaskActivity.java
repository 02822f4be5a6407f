/*
 * Sets up a toolbar with a back arrow and a tabbed pager of five task fragments. FragmentAdapter
 * serves each page by its index and takes the tab title from the same index in titles.
 * setupWithViewPager then builds the tabs from those pages and titles.
 */
package com.jalvelor.formatfactory.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.adapter.FragmentAdapter;
import com.jalvelor.formatfactory.databinding.ActivityTaskBinding;
import com.jalvelor.formatfactory.fragment.AllTaskFragment;
import com.jalvelor.formatfactory.fragment.BaseFragment;
import com.jalvelor.formatfactory.fragment.TaskFailedFragment;
import com.jalvelor.formatfactory.fragment.TaskWaitFragment;
import com.jalvelor.formatfactory.fragment.TaskedFragment;
import com.jalvelor.formatfactory.fragment.TaskingFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The old engine's task list: one tab per task state, each page a task fragment over the
 * FileModel table.
 */
public class TaskActivity extends BaseActivity {

    private ActivityTaskBinding binding;
    /**
     * Index for index these match fragmentList: "全部" is AllTaskFragment, "已完成" is TaskedFragment,
     * and so on to "失败", which is TaskFailedFragment.
     */
    private final String[] titles = {"全部", "已完成", "进行中", "待进行", "失败"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_task);
        binding.setLifecycleOwner(this);
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        // Valid only after setSupportActionBar, which makes the toolbar the action bar returned
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // In the order of the titles.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new AllTaskFragment());
        fragmentList.add(new TaskedFragment());
        fragmentList.add(new TaskingFragment());
        fragmentList.add(new TaskWaitFragment());
        fragmentList.add(new TaskFailedFragment());
        // The pages are managed by this activity's support fragment manager.
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        // Runs after setAdapter, so the tabs take their count and titles from the adapter already
        // in place.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
