/*
 * Runs the configure screen end to end under Robolectric. Each test opens it with an intent
 * listing input files, picks a format and options through its bottom sheets, and taps start. It
 * then waits for the Room tables to show the finished task and probes the output file through
 * FFProbeHelper. Users are set up either as a VIP trial with one reward credit (credit) or as a
 * logged-in member with a paid order on a local BackendServer (member). Other tests cover a user
 * with neither, the reward ad's watched and skipped paths, an output name that already exists, and
 * the works-detail mode. All database reads go through one background thread, and the backend,
 * when started, is stopped after each test.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TestAds;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.dialog.GetRewardFailDialog;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.NewFileDataBase;
import com.ralvaro.commonlib.model.file.FFProbeHelper;
import com.ralvaro.commonlib.model.file.MediaInfo;
import com.ralvaro.commonlib.network.model.BaseResult;
import com.ralvaro.commonlib.network.model.LoginData;
import com.shx.videoed.ffmpeg_cmd.MediaCodecType;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common2.FileUtils;
import app.common2.PrefHelper;
import app.network.ApiRequests;
import app.network.BaseApiClient;
import app.network.DataCallback;
import standin.backend.BackendServer;
import standin.backend.TestPayments;

/**
 * The configure screen (/public/comprehensive) from the chosen files to the finished tasks: the
 * checks before a start (a reward credit, a member whose purchase the backend stand-in marked
 * paid, a non-member without either), the parameters picked in the settings sheets, batch, and
 * the works-detail mode.
 */
@RunWith(RobolectricTestRunner.class)
public class NewConfigureActivityTest {
    /**
     * Holds the input clips and, for members, the backend server's data folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A single shared background thread for every query. Room rejects queries on the main thread,
     * and the tests block on each result.
     */
    private static final ExecutorService DB = Executors.newSingleThreadExecutor();
    /**
     * Set only by member(), so stopBackend skips tests that never started a server.
     */
    private BackendServer server;

    @After
    public void stopBackend() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aMembersVideoConvertedToAnotherFormatEndsAsAResultInThatFormat() throws Exception {
        member();
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("VIDEO_TRANSFORM", in);
        pickFormat(activity, "mkv");

        start(activity);
        String out = results(in, 1);

        // Passing out as the message shows the actual path if the extension is wrong.
        assertTrue(out, out.endsWith(".mkv"));
        MediaInfo info = probe(out);
        // ffprobe reports a Matroska container as "matroska,webm", so this confirms the container
        // itself changed, not just the file name.
        assertEquals("matroska,webm", new JSONObject(info.getFileInfoJson()).getJSONObject("format").getString("format_name"));
        // The width stays at the clip's 160 because no resolution was picked.
        assertEquals(160, info.getVideoInfo().getWidth());
        // After a start, the screen opens the task list (type "2") and finishes itself.
        Intent taskList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), taskList.getComponent().getClassName());
        assertEquals("2", taskList.getStringExtra("type"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedResolutionBitrateAndFrameRateReachTheOutputAndSpendTheCredit() throws Exception {
        credit();
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("VIDEO_TRANSFORM", in);
        pickFormat(activity, "mkv");
        // Settings rows 1, 2 and 3 take the resolution, bit rate and frame rate, each chosen by
        // its option id in the row's sheet.
        pickParam(activity, 1, R.id.tv320X240);
        pickParam(activity, 2, R.id.layout500);
        pickParam(activity, 3, R.id.tv24);

        start(activity);
        String out = results(in, 1);

        MediaInfo info = probe(out);
        assertEquals(320, info.getVideoInfo().getWidth());
        assertEquals(240, info.getVideoInfo().getHeight());
        assertEquals(24.0, info.getVideoInfo().getFrameRate(), 0.01);
        assertEquals("500", column("ResultFileModel", "bitrate", in));
        // The single credit set by credit() is spent by the start, going from 1 to 0.
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
    }

    @Test
    public void extractedAudioTakesThePickedSampleRateAndFade() throws Exception {
        credit();
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("EXTRACT_AUDIO", in);
        pickFormat(activity, "mp3");
        pickParam(activity, 1, R.id.tv22050);
        pickParam(activity, 3, R.id.tv1s);

        start(activity);
        String out = results(in, 1);

        MediaInfo info = probe(out);
        assertEquals("mp3", info.getAudioInfo().getCodecName());
        // The output holds an audio stream and no video stream.
        assertNull(info.getVideoInfo());
        assertEquals(22050, info.getAudioInfo().getSampleRate());
        // The one-second fade pick is stored in the fadeIn column as "1".
        assertEquals("1", column("ResultFileModel", "fadeIn", in));
    }

    @Test
    public void compressionRunsWithTheCompressViewsCrf() throws Exception {
        credit();
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("COMPRESS_VIDEO", in);
        // The $formatfactory suffix is how Kotlin exposes an internal member to Java. The crf is
        // read before the start so it can be compared with what the task stored.
        String crf = activity.getCompressVideo$formatfactory().getCompressMap().get("crf");

        start(activity);
        String out = results(in, 1);

        assertTrue(out, out.endsWith(".mp4"));
        assertEquals("h264", probe(out).getVideoInfo().getCodecName());
        assertEquals(crf, column("ResultFileModel", "crf", in));
    }

    @Test
    public void twoFilesInBatchMakeTwoTasks() throws Exception {
        member();
        File first = TestMedia.video(tmp.getRoot(), "a.mp4");
        File second = TestMedia.video(tmp.getRoot(), "b.mp4");
        NewConfigureActivity activity = open("VIDEO_TRANSFORM", first, second);
        pickFormat(activity, "mkv");

        start(activity);

        // A batch numbers its outputs in selection order: the first file gets _1 and the second
        // gets _2.
        assertTrue(results(first, 1).endsWith("_1.mkv"));
        assertTrue(results(second, 1).endsWith("_2.mkv"));
        assertEquals("1", column("ResultFileModel", "isBatch", first));
    }

    @Test
    public void aNonMemberWithoutCreditsGetsTheAdOrTheVipPromptAndNoTask() throws Exception {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("VIDEO_TRANSFORM", in);
        pickFormat(activity, "mkv");

        // No reward video watched yet: the ad path, which the ad stand-in does not fill.
        start(activity);
        // The failed ad load is reported by a toast, which the test waits for.
        TestMedia.await(() -> activity.getString(R.string.ad_result_error).equals(ShadowToast.getTextOfLatestToast()));
        // Setting TransformerTime to 1 makes the next start take the VIP prompt path instead of
        // the ad path, as the assertion below checks.
        PrefHelper.getInstance().putInt("TransformerTime", 1);
        Thread.sleep(250);
        start(activity);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("VipTipsDialog"));
        // The pause gives any wrongly queued task time to appear before all three tables are
        // counted as empty.
        Thread.sleep(500);
        assertEquals(0, count("WaitFileModel", in) + count("NewFileModel", in) + count("ResultFileModel", in));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRewardVideoWatchedToTheEndStartsTheConversionASkippedOneOffersAnother() throws Exception {
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("VIDEO_TRANSFORM", in);
        pickFormat(activity, "mkv");

        // The first ad is skipped, so no reward is verified, no credit is added, and the retry
        // dialog appears.
        TestAds.nextRewardVideo(rewardVideo(false));
        start(activity);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry instanceof GetRewardFailDialog && retry.isShowing());
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
        // A fully watched ad is queued before retry is tapped, so the retry's load returns it.
        TestAds.nextRewardVideo(rewardVideo(true));
        retry.findViewById(R.id.enable).performClick();
        idle();

        assertTrue(results(in, 1).endsWith(".mkv"));
        // The earned credit is spent on the conversion at once, so none is left over.
        assertEquals(0, PrefHelper.getInstance().getInt("RewardNum", 0));
        assertEquals(1, PrefHelper.getInstance().getInt("TransformerTime", 0));
    }

    @Test
    public void anExistingOutputNameIsRefusedAndKeepsTheCredit() throws Exception {
        credit();
        File in = TestMedia.video(tmp.getRoot(), "in.mp4");
        NewConfigureActivity activity = open("VIDEO_TRANSFORM", in);
        pickFormat(activity, "mkv");
        // The fileName parameter is the output name without its extension. A file with that name
        // is created in the video output folder to force a clash.
        String name = activity.getFileSettingView().getAllParams().get("fileName");
        // createNewFile returns true only when the file did not exist, so the clash is freshly set
        // up.
        assertTrue(new File(FileUtils.getVideoOutputPath(name + ".mkv")).createNewFile());

        start(activity);

        assertEquals(activity.getString(R.string.file_exists_error), ShadowToast.getTextOfLatestToast());
        Thread.sleep(500);
        assertEquals(0, count("WaitFileModel", in) + count("NewFileModel", in));
        // The refusal happens before any credit is spent, so the one credit from credit() remains.
        assertEquals(1, PrefHelper.getInstance().getInt("RewardNum", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void worksDetailShowsTheWorkCopiesItsNameAndSharesIt() throws Exception {
        // The work is placed in the folder FileUtils uses for video outputs, so the shown path
        // ends in formatFile/video.
        File work = TestMedia.video(new File(FileUtils.getVideoOutputPath("clip_1.mp4")).getParentFile(), "clip_1.mp4");
        // isSuccessView switches the screen into works-detail mode.
        Intent intent = intent("VIDEO_TRANSFORM", work).putExtra("isSuccessView", true).putExtra("pageSource", "我的作品 + 视频");
        NewConfigureActivity activity = Robolectric.buildActivity(NewConfigureActivity.class, intent).setup().get();

        TextView path = activity.findViewById(R.id.outputPath);
        // The screen shows the external storage root under a fixed label in place of its real
        // path.
        assertEquals("内部存储/formatFile/video/clip_1.mp4", path.getText().toString());
        activity.findViewById(R.id.copyOutputPath).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button copies only the file name, not the full path.
        assertEquals("clip_1.mp4", clipboard.getText().toString());
        activity.findViewById(R.id.ivShare).performClick();
        // The share goes through a chooser, so the started intent wraps the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a FileProvider URI under the app's authority, not a raw file path.
        assertEquals("com.jalvelor.formatfactory.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith("/formatFile/video/clip_1.mp4"));
    }

    /** A reward video that the user watches to the end (its reward verified) or skips, then closes. */
    private static TTRewardVideoAd rewardVideo(boolean watched) {
        // The listener stored by setRewardAdInteractionListener is called synchronously inside
        // showRewardVideoAd, so the whole watch completes within the show call.
        return new TTRewardVideoAd() {
            private RewardAdInteractionListener listener;

            public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
                this.listener = listener;
            }

            public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
                listener.onAdShow();
                if (watched) {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, 1, "", 0, "");
                } else {
                    listener.onSkippedVideo();
                }
                // The ad closes on both paths, after the reward or the skip.
                listener.onAdClose();
            }
        };
    }

    /** A VIP trial user with one reward credit, whom the screen lets start at once. */
    private static void credit() {
        // Both flags are needed: the VIP trial flag plus one credit let the start go ahead without
        // an ad.
        PrefHelper.getInstance().putBoolean("IsVipExperience", true);
        PrefHelper.getInstance().putInt("RewardNum", 1);
    }

    /** A logged-in user whose membership purchase the backend stand-in marked paid. */
    private void member() throws Exception {
        server = new BackendServer(tmp.newFolder());
        ApiRequests.setBaseUrl(server.start(0));
        AtomicReference<Object> login = new AtomicReference<>();
        // The reference receives either the login result or the error, whichever callback fires.
        new BaseApiClient<BaseResult<LoginData>>().subscribe2(ApiRequests.createWechatLoginRequest("wx-member", "robolectric_test"),
                new DataCallback<BaseResult<LoginData>>() {
                    public void onSuccess(BaseResult<LoginData> result) {
                        login.set(result);
                    }

                    public void onError(Throwable e) {
                        login.set(e);
                    }
                });
        TestMedia.await(() -> login.get() != null);
        // If onError fired, this cast throws ClassCastException and fails the test.
        @SuppressWarnings("unchecked")
        LoginData.GrantBean grant = ((BaseResult<LoginData>) login.get()).data.getGrant();
        // The header value is the prefix joined directly to the token.
        String authorization = grant.getPrefix() + grant.getToken();
        // The order placed under this login is marked paid, so the backend reports a membership.
        TestPayments.markPaid(server, server.placeOrder(authorization, 1).get("order_number").getAsString());
        // Stored after payment, so the screen's requests carry this login.
        PrefHelper.getInstance().putString("Authorization", authorization);
    }

    /**
     * Builds the intent the list screen sends, with the paths in the given order under
     * selectFileList.
     */
    private static Intent intent(String option, File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        return new Intent(RuntimeEnvironment.getApplication(), NewConfigureActivity.class)
                .putExtra("currentOption", option).putExtra("selectFileList", paths);
    }

    /** The screen as the file list opens it, once every file is probed. */
    private static NewConfigureActivity open(String option, File... files) throws Exception {
        NewConfigureActivity activity = Robolectric.buildActivity(NewConfigureActivity.class, intent(option, files)).setup().get();
        // Waits until every file has an entry in the current map and the settings view has
        // produced a fileName, so later picks act on a loaded screen.
        TestMedia.await(() -> activity.getCurrentMap$formatfactory().size() == files.length
                && activity.getFileSettingView().getAllParams().containsKey("fileName"));
        return activity;
    }

    /** The format tapped in the format sheet's grid. */
    private static void pickFormat(NewConfigureActivity activity, String format) {
        activity.findViewById(R.id.cl_format).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView grid = sheet.findViewById(R.id.formatListView);
        // Only laid-out grid children are scanned, and each item whose text matches is clicked.
        // The format must be visible in the sheet for the pick to happen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView item = grid.getChildAt(i).findViewById(R.id.formatItem);
            if (format.contentEquals(item.getText())) {
                item.performClick();
            }
        }
        sheet.findViewById(R.id.confirmSelect).performClick();
        idle();
        // Fails here if no grid item matched the requested format.
        assertEquals(format, activity.getFormatView().getFormat());
    }

    /** The option tapped in the sheet of the settings row. */
    private static void pickParam(NewConfigureActivity activity, int row, int option) {
        RecyclerView rows = activity.getFileSettingView().findViewById(R.id.settingListView);
        rows.getChildAt(row).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The option id must exist in that row's sheet, or findViewById returns null and the click
        // throws.
        sheet.findViewById(option).performClick();
        sheet.findViewById(R.id.confirmSelect).performClick();
        idle();
    }

    /** "开始转换". */
    private static void start(NewConfigureActivity activity) {
        activity.findViewById(R.id.next).performClick();
        idle();
    }

    /** The output of the finished task made from input, once count such tasks have finished. */
    private static String results(File input, int count) throws Exception {
        // Waits until count finished rows exist for the input, then reads the output path from the
        // first row the query returns.
        TestMedia.await(() -> count("ResultFileModel", input) == count);
        return column("ResultFileModel", "outputFilePath", input);
    }

    private static MediaInfo probe(String path) {
        return FFProbeHelper.Companion.getInstance().probeMediaInfo(path, MediaCodecType.ALL);
    }

    private static int count(String table, File input) throws Exception {
        // The table name is joined into the SQL text, while the input path is bound as a
        // parameter.
        return Integer.parseInt(query("SELECT COUNT(*) FROM " + table + " WHERE inputFilePath = ?", input));
    }

    private static String column(String table, String column, File input) throws Exception {
        return query("SELECT " + column + " FROM " + table + " WHERE inputFilePath = ?", input);
    }

    /** Room refuses the main thread, which is the test's thread. */
    private static String query(String sql, File input) throws Exception {
        // Blocks the test thread on the background query. A failure inside it surfaces as
        // ExecutionException.
        return DB.submit(() -> {
            try (Cursor c = NewFileDataBase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                    .getReadableDatabase().query(sql, new Object[]{input.getPath()})) {
                // Returns null when no row matches.
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }).get();
    }

    private static void idle() {
        // Runs everything posted to the main looper so clicks and dialogs take effect before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
