/*
 * Shows the rows that SettingViewModel loads and routes each tap by the row's title text. The
 * agreement and privacy rows open WebActivity with an address string resource and the title. The
 * feedback row opens FeedbackActivity. The logout row blanks the stored login preferences and then
 * reloads the rows.
 */
package com.jalvelor.formatfactory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalvelor.formatfactory.BR;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivitySettingBinding;
import com.jalvelor.formatfactory.viewmodel.SettingViewModel;
import com.ralvaro.commonlib.adapter.CommonAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common2.PrefHelper;
import app.model.OptionModel;

/**
 * Settings: the rows of SettingViewModel (item_set). The agreement and privacy rows open their pages,
 * the feedback row the feedback screen, and with a login the logout row clears the stored login.
 */
public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;
    private SettingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_setting);
        binding.setLifecycleOwner(this);
        initToolbar();
        // NewInstanceFactory builds the model through its no-argument constructor, scoped to this
        // activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SettingViewModel.class);
        // The binding hands the rows to this adapter, so it is attached before the first pass.
        CommonAdapter<OptionModel> adapter = new CommonAdapter<>(R.layout.item_set, BR.data);
        // The rows are read from viewModel.setting at tap time, so the position always indexes the
        // rows currently loaded. The model is assigned above, before any tap can happen.
        adapter.setOnItemClickListener(position -> onRowClick(viewModel.setting.getValue().get(position)));
        binding.recyclerView.setAdapter(adapter);
        binding.setData(viewModel);
        // Fills setting; the binding then passes the rows to the adapter.
        viewModel.getSetting();
    }

    private void initToolbar() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow, which the navigation listener below turns into finish.
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SettingActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Rows are matched by their shown title. For example, "隐私政策" opens privacy_address. A title
     * other than these four does nothing on tap.
     */
    private void onRowClick(OptionModel option) {
        String title = option.title.get();
        if ("用户协议".equals(title)) {
            openWeb(getString(R.string.user_info_address), title);
        } else if ("隐私政策".equals(title)) {
            openWeb(getString(R.string.privacy_address), title);
        } else if ("意见反馈".equals(title)) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if ("退出登录".equals(title)) {
            logout();
        }
    }

    /**
     * The page address and the row title go to WebActivity as the extras "url" and "title".
     */
    private void openWeb(String url, String title) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Clears the stored login as an ended session does; the rows then lose logout.
     */
    private void logout() {
        // An empty Authorization is the test other screens use for being logged out, as
        // MemberCenterActivity does.
        PrefHelper.getInstance().putString("Authorization", "");
        PrefHelper.getInstance().putString("Nickname", "");
        PrefHelper.getInstance().putString("UserHeadUrl", "");
        PrefHelper.getInstance().putInt("UserId", 0);
        PrefHelper.getInstance().putString("vipType", "");
        PrefHelper.getInstance().putString("ExpiresTime", "");
        // Set to true so the stored state reads as not a member.
        PrefHelper.getInstance().putBoolean("IsVipExperience", true);
        showToast("已退出登录");
        // Reloads the rows so the list reflects the cleared login.
        viewModel.getSetting();
    }
}
