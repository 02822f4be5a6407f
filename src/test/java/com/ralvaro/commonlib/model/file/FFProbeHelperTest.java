/*
 * Probes a clip made by TestMedia.video with FFProbeHelper and checks the parsed MediaInfo against
 * the settings it was made with; a second test checks that a file that is not media yields null.
 */
package com.ralvaro.commonlib.model.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralvaro.commonlib.TestMedia;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFProbeHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void probeReportsDurationSizeAndStreams() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "clip.mp4");
        FFProbeHelper helper = FFProbeHelper.Companion.getInstance();

        MediaInfo info = helper.probeMediaInfo(video.getPath(), MediaCodecType.ALL);

        // A tolerance of 0.1 s allows for the container's rounding of the one-second clip.
        assertEquals(1.0, info.getDurationSeconds(), 0.1);
        assertEquals(video.length(), (long) info.getFileSize());
        assertEquals("video", info.getCodecType());
        assertEquals(160, info.getVideoInfo().getWidth());
        assertEquals(120, info.getVideoInfo().getHeight());
        assertEquals(10.0, info.getVideoInfo().getFrameRate(), 0.01);
        assertEquals("h264", info.getVideoInfo().getCodecName());
        // 160x120 reduces to 4:3.
        assertEquals("4:3", info.getVideoInfo().getAspectRatio());
        assertEquals(0, info.getVideoInfo().getRotation());
        assertEquals(44100, info.getAudioInfo().getSampleRate());
        assertEquals(1, info.getAudioInfo().getChannels());
        assertEquals("aac", info.getAudioInfo().getCodecName());
        // The stored JSON gives the same streams back; VIDEO leaves the audio out.
        assertEquals(160, helper.parseMediaInfo(info.getFileInfoJson()).getVideoInfo().getWidth());
        // Probing with MediaCodecType.VIDEO is expected to leave audio info null.
        assertNull(helper.probeMediaInfo(video.getPath(), MediaCodecType.VIDEO).getAudioInfo());
    }

    @Test
    public void unreadableFileGivesNull() throws Exception {
        File junk = tmp.newFile("junk.mp4");
        Files.write(junk.toPath(), "not media".getBytes());

        // Nine bytes of text give ffprobe nothing to parse, and the helper is expected to return
        // null rather than throw.
        assertNull(FFProbeHelper.Companion.getInstance().probeMediaInfo(junk.getPath(), MediaCodecType.ALL));
    }
}
