/*
 * Checks WavUtils against the files it writes. A converted PCM file is read back through
 * javax.sound's AudioSystem for its container type, sample rate, channel count and frame count. A
 * merge of two pieces is checked byte for byte after the header, and a missing input must leave no
 * output file.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WavUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pcmBecomesAWavFileThatReadsBackWithItsFormat() throws Exception {
        File pcm = tmp.newFile("voice.pcm");
        // 32000 zero bytes. With the 2 channels and 8000 frames asserted below, each frame is 4
        // bytes, so this is one second of 16-bit stereo at 8000 Hz.
        Files.write(pcm.toPath(), new byte[8000 * 4]);
        File wav = new File(tmp.getRoot(), "voice.wav");

        assertTrue(WavUtils.convertPcmToWav(pcm.getPath(), wav.getPath(), true));

        // With the last argument true, the PCM source is deleted after a successful conversion;
        // the missing-file test passes false.
        assertFalse(pcm.exists());
        AudioFileFormat format = AudioSystem.getAudioFileFormat(wav);
        assertEquals(AudioFileFormat.Type.WAVE, format.getType());
        assertEquals(8000f, format.getFormat().getSampleRate(), 0f);
        assertEquals(2, format.getFormat().getChannels());
        assertEquals(8000, format.getFrameLength());
    }

    @Test
    public void piecesAreMergedInOrderAndRemoved() throws Exception {
        File a = tmp.newFile("a.pcm");
        File b = tmp.newFile("b.pcm");
        Files.write(a.toPath(), new byte[]{1, 2, 3, 4});
        Files.write(b.toPath(), new byte[]{5, 6, 7, 8});
        File wav = new File(tmp.getRoot(), "all.wav");

        assertTrue(WavUtils.mergePcmFilesToWav(Arrays.asList(a.getPath(), b.getPath()), wav.getPath()));

        byte[] bytes = Files.readAllBytes(wav.toPath());
        // A 44-byte WAV header followed by the data bytes of both pieces, so 44 + 4 + 4 = 52.
        assertEquals(52, bytes.length);
        // The data section keeps a's bytes before b's, in the order of the list.
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", Arrays.toString(Arrays.copyOfRange(bytes, 44, 52)));
        assertFalse(a.exists() || b.exists());
    }

    @Test
    public void missingPcmGivesNoWav() {
        File wav = new File(tmp.getRoot(), "none.wav");
        // Conversion of a file that does not exist reports false, and no WAV is created for it.
        assertFalse(WavUtils.convertPcmToWav(new File(tmp.getRoot(), "none.pcm").getPath(), wav.getPath(), false));
        assertFalse(wav.exists());
    }
}
