/*
 * Takes the trimmed feedback text and contact from the form and hands them to FeedbackViewModel.
 * It then reacts to the code that the model's submitLiveData delivers. The submit button is
 * disabled when a request goes out, and the observer turns it back on whatever code arrives. Code
 * 200 shows a thanks toast and closes the screen; any other code shows a retry toast and keeps the
 * typed text. The toolbar's up arrow simply finishes the screen.
 */
package com.jalvelor.formatfactory.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivityFeedbackBinding;
import com.jalvelor.formatfactory.viewmodel.FeedbackViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Sends a feedback message and a contact to the backend; an empty message is not sent, and the
 * screen closes once the backend has it.
 */
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding binding;
    private FeedbackViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_feedback as the content view and returns its binding; every later view
        // reference in this class goes through it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_feedback);
        // Needed for LiveData used in layout expressions to update the views while this screen is
        // alive.
        binding.setLifecycleOwner(this);
        // NewInstanceFactory builds the model through its no-argument constructor. The provider
        // scoped to this activity returns the same instance while the activity is kept.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FeedbackViewModel.class);
        initToolbar();
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                submit();
                // Reports the click to the Sensors analytics SDK after the submit step has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The observer is tied to this screen's lifecycle, so a code is only handled while the
        // screen is started.
        viewModel.submitLiveData.observe(this, code -> {
            // Turned back on for every code, so a failed attempt can be sent again.
            binding.confirm.setEnabled(true);
            if (code == 200) {
                showToast("提交成功，感谢您的反馈");
                finish();
            } else {
                showToast("提交失败，请稍后重试");
            }
        });
    }

    private void initToolbar() {
        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the up arrow; the navigation listener below handles its tap.
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                FeedbackActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void submit() {
        // Trimmed before the check, so a message of only spaces, such as "   ", becomes "" and is
        // refused with the prompt toast.
        String content = binding.feedback.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // One request at a time: the button comes back with the answer.
        binding.confirm.setEnabled(false);
        // The contact is trimmed too, but it is never checked: it may be sent as an empty string.
        viewModel.submitFeedback(content, binding.contact.getText().toString().trim());
    }
}
