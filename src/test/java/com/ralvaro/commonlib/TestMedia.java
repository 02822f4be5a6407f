package com.ralvaro.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.network.BaseApiClient;
import app.network.DataCallback;
import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test setup: tiny media made by ffmpeg's lavfi sources, and waiting for main-looper callbacks
 * (a backend request's answer among them).
 */
public final class TestMedia {

    private TestMedia() {
    }

    /** One second of 160x120 at 10 fps with a 440 Hz mono tone, H.264 and AAC in MP4. */
    public static File video(File dir, String name) throws Exception {
        return ffmpeg(dir, name, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=1",
                "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=1",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-ac", "1", "-shortest");
    }

    /** One minute of 160x120 at 10 fps, without sound; converting it to 1080p takes a while. */
    public static File longVideo(File dir, String name) throws Exception {
        return ffmpeg(dir, name, "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=60",
                "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p");
    }

    /** One second of a 440 Hz mono tone. */
    public static File audio(File dir, String name) throws Exception {
        return ffmpeg(dir, name, "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100:duration=1", "-ac", "1");
    }

    /** One 64x48 frame. */
    public static File image(File dir, String name) throws Exception {
        return ffmpeg(dir, name, "-f", "lavfi", "-i", "testsrc=size=64x48:rate=1", "-frames:v", "1");
    }

    private static File ffmpeg(File dir, String name, String... args) throws Exception {
        File out = new File(dir, name);
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getPath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        assertEquals("ffmpeg " + cmd, 0, p.waitFor());
        return out;
    }

    /** Delivers main-looper callbacks until done is true; fails after 30 s. */
    public static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs a backend request through the program's BaseApiClient and waits for its answer; an error fails the test. */
    public static <T> T answer(Observable<T> request) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        new BaseApiClient<T>().subscribe(request, new DataCallback<T>() {
            @Override
            public void onSuccess(T result) {
                outcome.set(result);
            }

            @Override
            public void onError(Throwable e) {
                outcome.set(e);
            }
        });
        await(() -> outcome.get() != null);
        if (outcome.get() instanceof Throwable) {
            throw new AssertionError(outcome.get());
        }
        @SuppressWarnings("unchecked") T result = (T) outcome.get();
        return result;
    }
}
