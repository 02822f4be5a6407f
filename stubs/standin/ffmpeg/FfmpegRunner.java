/*
 * Stand-in for the native ffmpeg engine inside the outside libraries (the com.shx.videoed.ffmpeg_cmd
 * wrapper, FFmpegKit, the IJK player), not vendor code: the one ffmpeg/ffprobe process runner
 * that their stand-ins share. It runs the machine's own `ffmpeg` and `ffprobe` (Debian's
 * package, found on PATH) as separate processes, without a shell.
 *
 * One FfmpegRunner is one ffmpeg run:
 *  - create it (the session id is known at once), then start(listener);
 *  - the run happens on a worker thread as
 *    `ffmpeg -hide_banner -nostdin -y -progress pipe:1 -nostats <args...>`;
 *  - progress is reported once per -progress block, in milliseconds of output time;
 *  - each stderr line is handed to onLog;
 *  - exactly one final callback per run: onSuccess (exit 0), onCancel (cancelled through this
 *    class), or onFailure (the exit code);
 *  - every callback goes through the Executor given to the constructor, in order; MAIN_LOOPER
 *    delivers them on the Android main looper.
 * Running runs can be cancelled by session id, or the most recently started one.
 */
package standin.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import com.shx.videoed.ffmpeg_cmd.MediaCodecInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class FfmpegRunner {

    /** Receives the events of one run. */
    public interface Listener {
        /**
         * Output time written so far, in milliseconds; once per -progress block, and ffmpeg writes
         * a last block when it finishes writing, so a run that produces output reports at least once.
         */
        void onProgress(long outTimeMs);

        /** One line that ffmpeg wrote to stderr. */
        void onLog(String line);

        void onSuccess();

        /** exitCode is -1 when ffmpeg could not be started. */
        void onFailure(int exitCode);

        void onCancel();
    }

    /** Delivers callbacks on the Android main looper. */
    public static final Executor MAIN_LOOPER = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private static final String FFMPEG = "ffmpeg";
    private static final String FFPROBE = "ffprobe";
    private static final List<String> FFMPEG_OPTIONS = Arrays.asList(
            "-hide_banner", "-nostdin", "-y", "-progress", "pipe:1", "-nostats");
    /** After a cancel, how long ffmpeg gets to stop on SIGTERM before it is killed. */
    private static final long KILL_AFTER_MS = 5000;
    private static final long PROBE_TIMEOUT_MS = 30000;

    private static final AtomicLong NEXT_SESSION_ID = new AtomicLong(1);
    /** Started runs that have not ended, oldest first. Guarded by itself. */
    private static final Map<Long, FfmpegRunner> RUNNING = new LinkedHashMap<Long, FfmpegRunner>();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "ffmpeg-standin-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        }
    });

    private final long sessionId;
    private final List<String> args;
    private final Executor callbacks;

    // Guarded by this.
    private Process process;
    private boolean started;
    private boolean cancelled;
    private boolean ended;

    /**
     * @param args      ffmpeg arguments without the program name
     * @param callbacks where the listener's methods run (MAIN_LOOPER for the app)
     */
    public FfmpegRunner(List<String> args, Executor callbacks) {
        this.sessionId = NEXT_SESSION_ID.getAndIncrement();
        this.args = new ArrayList<String>(args);
        this.callbacks = callbacks;
    }

    /** Unique and increasing; never 0. */
    public long getSessionId() {
        return sessionId;
    }

    /** Starts the run on a worker thread and returns at once. A run starts only once. */
    public void start(final Listener listener) {
        synchronized (this) {
            if (started) {
                throw new IllegalStateException("session " + sessionId + " already started");
            }
            started = true;
        }
        synchronized (RUNNING) {
            RUNNING.put(sessionId, this);
        }
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                runProcess(listener);
            }
        });
    }

    /**
     * Stops this run (SIGTERM, then a kill if ffmpeg does not stop) and makes its final callback
     * onCancel. Returns false if the run had already ended or was already cancelled.
     */
    public boolean cancel() {
        final Process p;
        synchronized (this) {
            if (ended || cancelled) {
                return false;
            }
            cancelled = true;
            p = process;
        }
        if (p != null) {
            stop(p);
        }
        return true;
    }

    /** Cancels the running run with this session id; false if there is none. */
    public static boolean cancel(long sessionId) {
        FfmpegRunner run;
        synchronized (RUNNING) {
            run = RUNNING.get(sessionId);
        }
        return run != null && run.cancel();
    }

    /** Cancels the most recently started run that is still running; false if there is none. */
    public static boolean cancelCurrent() {
        List<FfmpegRunner> runs = running();
        for (int i = runs.size() - 1; i >= 0; i--) {
            if (runs.get(i).cancel()) {
                return true;
            }
        }
        return false;
    }

    private static List<FfmpegRunner> running() {
        synchronized (RUNNING) {
            return new ArrayList<FfmpegRunner>(RUNNING.values());
        }
    }

    private void runProcess(final Listener listener) {
        List<String> command = new ArrayList<String>();
        command.add(FFMPEG);
        command.addAll(FFMPEG_OPTIONS);
        command.addAll(args);

        Process p = null;
        IOException startError = null;
        synchronized (this) {
            if (!cancelled) {
                try {
                    p = new ProcessBuilder(command).start();
                    process = p;
                } catch (IOException e) {
                    startError = e;
                }
            }
        }
        if (p == null) {
            if (startError != null) {
                final String line = "cannot run ffmpeg: " + startError.getMessage();
                callbacks.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLog(line);
                    }
                });
            }
            end(-1, listener);
            return;
        }
        closeQuietly(p);

        Thread stderrReader = readLines(p.getErrorStream(), new LineHandler() {
            @Override
            public void line(final String line) {
                callbacks.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLog(line);
                    }
                });
            }
        });

        // stdout carries the -progress blocks: key=value lines, each block ending with progress=...
        long outTimeUs = 0;
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null) {
                if (line.startsWith("out_time_us=")) {
                    long us = parseLong(line.substring("out_time_us=".length()), -1);
                    if (us >= 0) {
                        outTimeUs = us;
                    }
                } else if (line.startsWith("progress=")) {
                    final long ms = outTimeUs / 1000;
                    callbacks.execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(ms);
                        }
                    });
                }
            }
        } catch (IOException e) {
            // The stream closes when ffmpeg ends; the exit code decides the outcome.
        }

        int exitCode;
        try {
            exitCode = p.waitFor();
            stderrReader.join();
        } catch (InterruptedException e) {
            p.destroyForcibly();
            Thread.currentThread().interrupt();
            exitCode = -1;
        }
        end(exitCode, listener);
    }

    /** Makes the one final callback. */
    private void end(final int exitCode, final Listener listener) {
        final boolean wasCancelled;
        synchronized (this) {
            ended = true;
            wasCancelled = cancelled;
        }
        synchronized (RUNNING) {
            RUNNING.remove(sessionId);
        }
        callbacks.execute(new Runnable() {
            @Override
            public void run() {
                if (wasCancelled) {
                    listener.onCancel();
                } else if (exitCode == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(exitCode);
                }
            }
        });
    }

    private static void stop(final Process p) {
        p.destroy();
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!p.waitFor(KILL_AFTER_MS, TimeUnit.MILLISECONDS)) {
                        p.destroyForcibly();
                    }
                } catch (InterruptedException e) {
                    p.destroyForcibly();
                }
            }
        });
    }

    // ---- probing -------------------------------------------------------------------------

    /**
     * Runs `ffprobe args...` on the calling thread, appends what it printed on stdout to out and
     * returns its exit code; -1 when it could not run or timed out.
     */
    public static int ffprobe(List<String> args, StringBuilder out) {
        List<String> command = new ArrayList<String>();
        command.add(FFPROBE);
        command.addAll(args);
        Process p;
        try {
            p = new ProcessBuilder(command).start();
        } catch (IOException e) {
            return -1;
        }
        closeQuietly(p);
        Thread stderrReader = readLines(p.getErrorStream(), new LineHandler() {
            @Override
            public void line(String line) {
            }
        });
        try {
            out.append(new String(readAll(p.getInputStream()), StandardCharsets.UTF_8));
            if (!p.waitFor(PROBE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                p.destroyForcibly();
                return -1;
            }
            stderrReader.join();
        } catch (IOException e) {
            p.destroyForcibly();
            return -1;
        } catch (InterruptedException e) {
            p.destroyForcibly();
            Thread.currentThread().interrupt();
            return -1;
        }
        return p.exitValue();
    }

    /**
     * ffprobe's JSON (-show_format -show_streams) of path, or null when ffprobe fails, times out or
     * finds no stream.
     */
    private static String probeJson(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        if (ffprobe(Arrays.asList("-v", "error", "-print_format", "json", "-show_format", "-show_streams", path),
                out) != 0) {
            return null;
        }
        String json = out.toString();
        try {
            JSONArray streams = new JSONObject(json).optJSONArray("streams");
            if (streams == null || streams.length() == 0) {
                return null;
            }
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    /**
     * Probes path with ffprobe and returns what the callers read, or null when the file can't be
     * probed. Video fields come from the first video stream that is not cover art, audio fields
     * from the first audio stream. durationStr is left unset (the callers fill it).
     */
    public static MediaCodecInfo probe(String path) {
        String json = probeJson(path);
        if (json == null) {
            return null;
        }
        JSONObject root;
        try {
            root = new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
        JSONObject format = root.optJSONObject("format");
        if (format == null) {
            format = new JSONObject();
        }
        JSONArray streams = root.optJSONArray("streams");
        JSONObject video = null;
        JSONObject audio = null;
        for (int i = 0; streams != null && i < streams.length(); i++) {
            JSONObject s = streams.optJSONObject(i);
            if (s == null) {
                continue;
            }
            String type = s.optString("codec_type");
            if (video == null && "video".equals(type) && !isCoverArt(s)) {
                video = s;
            } else if (audio == null && "audio".equals(type)) {
                audio = s;
            }
        }

        MediaCodecInfo info = new MediaCodecInfo();
        info.setFileInfoJson(json);
        long size = parseLong(format.optString("size"), -1);
        if (size >= 0) {
            info.setFileSize(size);
        } else if (new File(path).isFile()) {
            info.setFileSize(new File(path).length());
        }
        double duration = parseDouble(format.optString("duration"), -1);
        if (duration >= 0) {
            info.setDuration(duration);
        }
        long formatBitrate = parseLong(format.optString("bit_rate"), 0);

        if (video != null) {
            info.setCodecType("video");
        } else if (audio != null) {
            info.setCodecType("audio");
        }
        if (video != null) {
            MediaCodecInfo.VideoStream v = new MediaCodecInfo.VideoStream();
            int width = video.optInt("width");
            int height = video.optInt("height");
            v.setWidth(width);
            v.setHeight(height);
            v.setCodecName(video.optString("codec_name", null));
            v.setRotate(rotation(video));
            v.setBitrate(streamBitrate(video, audio == null ? formatBitrate : 0));
            double fps = rate(video.optString("avg_frame_rate"));
            if (fps <= 0) {
                fps = rate(video.optString("r_frame_rate"));
            }
            v.setFrameRate(Math.round(fps * 100) / 100.0);
            v.setAspectRatio(aspectRatio(video, width, height));
            info.setVideoStream(v);
        }
        if (audio != null) {
            MediaCodecInfo.AudioStream a = new MediaCodecInfo.AudioStream();
            a.setCodecName(audio.optString("codec_name", null));
            a.setSampleRate((int) parseLong(audio.optString("sample_rate"), 0));
            a.setBitrate(streamBitrate(audio, video == null ? formatBitrate : 0));
            a.setChannels(audio.optInt("channels"));
            info.setAudioStream(a);
        }
        return info;
    }

    private static boolean isCoverArt(JSONObject stream) {
        JSONObject disposition = stream.optJSONObject("disposition");
        return disposition != null && disposition.optInt("attached_pic") == 1;
    }

    /** Bits per second: the stream's bit_rate, else a Matroska BPS tag, else the fallback. */
    private static long streamBitrate(JSONObject stream, long fallback) {
        long bitrate = parseLong(stream.optString("bit_rate"), 0);
        if (bitrate <= 0) {
            JSONObject tags = stream.optJSONObject("tags");
            if (tags != null) {
                Iterator<String> keys = tags.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    if (k.equalsIgnoreCase("BPS") || k.toUpperCase(Locale.US).startsWith("BPS-")) {
                        bitrate = parseLong(tags.optString(k), 0);
                        break;
                    }
                }
            }
        }
        return bitrate > 0 ? bitrate : fallback;
    }

    /** Clockwise degrees, 0..359, from the rotate tag or the display matrix. */
    private static int rotation(JSONObject stream) {
        JSONObject tags = stream.optJSONObject("tags");
        if (tags != null && tags.has("rotate")) {
            return normalize((int) parseLong(tags.optString("rotate"), 0));
        }
        JSONArray sideData = stream.optJSONArray("side_data_list");
        for (int i = 0; sideData != null && i < sideData.length(); i++) {
            JSONObject d = sideData.optJSONObject(i);
            if (d != null && d.has("rotation")) {
                // The display matrix gives the counter-clockwise angle.
                return normalize(-(int) Math.round(d.optDouble("rotation", 0)));
            }
        }
        return 0;
    }

    private static int normalize(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    private static String aspectRatio(JSONObject stream, int width, int height) {
        String dar = stream.optString("display_aspect_ratio", "");
        if (dar.matches("[1-9][0-9]*:[1-9][0-9]*")) {
            return dar;
        }
        if (width > 0 && height > 0) {
            int g = gcd(width, height);
            return (width / g) + ":" + (height / g);
        }
        return null;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /** "30000/1001" or "25" to frames per second; 0 when unknown. */
    private static double rate(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        int slash = text.indexOf('/');
        if (slash < 0) {
            return parseDouble(text, 0);
        }
        double num = parseDouble(text.substring(0, slash), 0);
        double den = parseDouble(text.substring(slash + 1), 0);
        return den > 0 ? num / den : 0;
    }

    // ---- small helpers -------------------------------------------------------------------

    private interface LineHandler {
        void line(String line);
    }

    private static Thread readLines(final InputStream in, final LineHandler handler) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        handler.line(line);
                    }
                } catch (IOException e) {
                    // The process has ended.
                }
            }
        }, "ffmpeg-standin-stderr");
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void closeQuietly(Process p) {
        try {
            p.getOutputStream().close();
        } catch (IOException e) {
            // Nothing is written to ffmpeg's stdin anyway (-nostdin).
        }
    }

    private static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double parseDouble(String text, double fallback) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
