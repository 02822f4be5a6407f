/*
 * Opens the single-item viewer through its router path, the way a thumbnail does, and checks both
 * of its branches. For an image, the ImageView gets a drawable and the video container stays
 * empty. For a video, a player is added to the container and given a surface by hand, and its
 * duration and its rotation are checked against the file. open takes the router's intent from the
 * application's started activities and builds the activity from it, so the extras pass through the
 * route's own argument handling.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.widget.VideoPlayerIJK;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.model.file.FFProbeHelper;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * /public/lookActivity: an image is shown with Glide; a video is probed and played on
 * VideoActivity's player with its rotation and duration.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureSingleShowActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ActivityController<PictureSingleShowActivity> open(String operation, File file) {
        // As SelectFileTipView opens a thumbnail.
        ARouter.getInstance().build("/public/lookActivity")
                .withString("path", file.getPath())
                .withString("currentOperation", operation)
                .navigation();
        // Under Robolectric the navigation call only records a start, so the intent is taken back
        // from the application's shadow instead of being launched.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PictureSingleShowActivity.class, intent).setup();
    }

    @Test
    public void imageIsShown() throws Exception {
        File image = TestMedia.image(tmp.getRoot(), "still.png");
        PictureSingleShowActivity activity = open("IMAGE_TRANSFORM", image).get();

        ImageView view = activity.findViewById(R.id.image);
        // Glide loads off the main thread, so the drawable appears only after a wait.
        TestMedia.await(() -> view.getDrawable() != null);
        // The 64x48 picture, fitted to the view.
        Drawable shown = view.getDrawable();
        // Cross-multiplying keeps the 4:3 shape whatever size the view fits it to: 64 × 3 = 192 =
        // 48 × 4.
        assertEquals(shown.getIntrinsicWidth() * 3, shown.getIntrinsicHeight() * 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back).getVisibility());
        assertEquals(0, ((RelativeLayout) activity.findViewById(R.id.videoContainer)).getChildCount());
    }

    @Test
    public void videoPlaysWithItsRotationAndDuration() throws Exception {
        // One second of video turned by 90 degrees in the container's display matrix.
        File video = TestMedia.video(tmp.getRoot(), "clip.mp4");
        File turned = new File(tmp.getRoot(), "turned.mp4");
        // A stream copy only rewrites the container with the rotate tag and leaves the one-second
        // content as it is. The merged output is drained before waitFor, so a full pipe cannot
        // stall the process.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", video.getPath(), "-c", "copy",
                "-metadata:s:v:0", "rotate=90", turned.getPath()).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertEquals(0, p.waitFor());
        int rotation = FFProbeHelper.Companion.getInstance().probeMediaInfo(turned.getPath(), MediaCodecType.VIDEO)
                .getVideoStream().getRotate();
        // A non-zero probed angle shows the tag survived, so the final rotation check cannot pass
        // with both sides at zero.
        assertNotEquals(0, rotation);
        PictureSingleShowActivity activity = open("VIDEO_TRANSFORM", turned).get();

        RelativeLayout container = activity.findViewById(R.id.videoContainer);
        VideoPlayerIJK player = (VideoPlayerIJK) container.getChildAt(0);
        // The display's part: the video view gets its surface, and the player opens the file.
        TextureView surface = player.getSurfaceView();
        // Robolectric supplies no real display surface, so one is made here and the view's own
        // listener is called as the display would call it.
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 160, 120);

        TestMedia.await(() -> activity.getController().getDuration() > 0);
        // The one-second clip must report 1000 ms within 100 ms, and the view must be turned by
        // exactly the probed angle.
        assertEquals(1000L, activity.getController().getDuration(), 100L);
        assertEquals(rotation, surface.getRotation(), 0f);
    }
}
