package com.jalvelor.formatfactory.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivityFullScreenBinding;
import com.jalvelor.formatfactory.widget.MyVideoViewController;

/**
 * Plays a finished task's output full screen. Extras: "filePath" (the output) and "isVideo"
 * (false for audio, shown over the music picture).
 */
public class FullScreenActivity extends BaseActivity {

    private ActivityFullScreenBinding binding;
    private MyVideoViewController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen);
        binding.setLifecycleOwner(this);
        boolean isVideo = getIntent().getBooleanExtra("isVideo", true);
        if (!isVideo) {
            binding.musicBg.setVisibility(View.VISIBLE);
        }
        // The controller's back button finishes this screen.
        controller = new MyVideoViewController(this);
        controller.setPlayer(binding.player)
                .setControllerView(binding.controller)
                .isVideo(isVideo)
                .setJustPlay(true)
                .build();
        controller.setUrl(getIntent().getStringExtra("filePath"));
        controller.loadVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        controller.pause();
    }

    @Override
    public void onDestroy() {
        controller.pause();
        // Releases the player.
        controller.onDestroy();
        super.onDestroy();
    }
}
