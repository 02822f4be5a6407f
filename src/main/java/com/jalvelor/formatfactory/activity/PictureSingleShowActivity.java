/*
 * Shows one media file full-screen, either in an image view or in the video player inherited from
 * the base class, depending on the operation name passed in. Route injection fills
 * currentOperation and path, then onCreate calls initView. initView maps the operation to a
 * MediaType. Audio and video files are probed with FFProbeHelper for a rotation and handed to the
 * player. Images are loaded with Glide instead and get their own back button. The state field
 * carries the media type from the mapping step to the display step.
 */
package com.jalvelor.formatfactory.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jalvelor.formatfactory.R;
import com.ralvaro.videolib.MediaType;
import com.ralvaro.videolib.VideoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import com.ralvaro.commonlib.model.file.FFProbeHelper;
import com.ralvaro.commonlib.model.file.MediaInfo;
import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo.VideoStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.JvmField;

import java.io.File;

@Route(path = "/public/lookActivity")
public final class PictureSingleShowActivity extends VideoActivity {
    /**
     * Route extra naming the operation that opened this screen; it only selects the media type in
     * initView.
     */
    @Autowired
    @JvmField
    @NotNull
    public String currentOperation = "VIDEO_TRANSFORM";
    /**
     * Route extra with the file to show, used as a local path for both probing and Glide; empty
     * until injection.
     */
    @Autowired
    @JvmField
    @NotNull
    public String path = "";
    /**
     * Media type chosen in initView. It starts as VIDEO from the constructor, and that value stays
     * when currentOperation matches none of the listed names.
     */
    @NotNull
    private MediaType state;
    /**
     * True for both AUDIO and VIDEO, so audio also goes through the player branch rather than the
     * image branch.
     */
    private boolean isVideo;
    public PictureSingleShowActivity() {
        super();
        this.state = MediaType.VIDEO;
    }

    private final void initView() {
        // Sizes the top spacer to the status bar height so the content starts below it.
        View topHeightView = this.findViewById(R.id.topHeightView);
        ViewGroup.LayoutParams layoutParams = topHeightView.getLayoutParams();
        layoutParams.height = this.getStatusBarHeight();
        topHeightView.setLayoutParams(layoutParams);
        String operation = this.currentOperation;
        // Only IMAGE_TRANSFORM gives IMAGE and only AUDIO_TRANSFORM gives AUDIO; every other
        // listed name gives VIDEO. With no default branch, an unlisted name leaves state
        // unchanged.
        switch (operation) {
            case "EXTRACT_AUDIO":
                this.state = MediaType.VIDEO;
                break;
            case "COMPRESS_VIDEO":
                this.state = MediaType.VIDEO;
                break;
            case "VIDEO_MUSIC":
                this.state = MediaType.VIDEO;
                break;
            case "VIDEO_DEL_WATER":
                this.state = MediaType.VIDEO;
                break;
            case "AUDIO_TRANSFORM":
                this.state = MediaType.AUDIO;
                break;
            case "IMAGE_TRANSFORM":
                this.state = MediaType.IMAGE;
                break;
            case "VIDEO_TRANSFORM":
                this.state = MediaType.VIDEO;
                break;
        }

        MediaInfo mediaInfo = null;
        switch (this.state) {
            case IMAGE:
                this.isVideo = false;
                break;
            case AUDIO:
                this.isVideo = true;
                mediaInfo = FFProbeHelper.Companion.getInstance().probeMediaInfo(this.path, MediaCodecType.AUDIO);
                break;
            case VIDEO:
                this.isVideo = true;
                mediaInfo = FFProbeHelper.Companion.getInstance().probeMediaInfo(this.path, MediaCodecType.VIDEO);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        if (this.isVideo) {
            ((RelativeLayout)findViewById(R.id.videoContainer)).setVisibility(View.VISIBLE);
            MediaType mediaType = this.state;
            // Rotation falls back to 0 when the probe returns null or reports no video stream;
            // otherwise the stream's rotate value is passed on to the player.
            int rotation = 0;
            if (mediaInfo != null) {
                VideoStream videoStream = mediaInfo.getVideoStream();
                if (videoStream != null) {
                    rotation = videoStream.getRotate();
                }
            }

            // The player gets its type and rotation before it is created and given the path.
            this.setVideoParams(mediaType, rotation);
            this.initVideoPlayer();
            this.loadPlayer(this.path);
        } else {
            ((ImageView)this.findViewById(R.id.back)).setVisibility(View.VISIBLE);
            ((ImageView)this.findViewById(R.id.image)).setVisibility(View.VISIBLE);
            ((ImageView)this.findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public final void onClick(View it) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            });
            Glide.with(mContext).load(new File(this.path)).into((ImageView)this.findViewById(R.id.image));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initView, which reads currentOperation and path; until then
        // both hold their field defaults.
        ARouter.getInstance().inject(mContext);
        this.setCommonUI(false);
        this.initView();
    }

    @Override
    public int getContainer() {
        return R.id.videoContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_single;
    }
}
