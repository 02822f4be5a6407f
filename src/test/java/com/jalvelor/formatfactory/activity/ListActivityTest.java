/*
 * Drives the file-picking list screen under Robolectric against a fake media store. MediaRows is
 * registered as the provider for the "media" authority and filled with three generated clips, and
 * the screen is then opened through the router the same way the home tile opens it. The first test
 * finds the clips in the list, picks one, and checks the intent that the next button sends to the
 * configure screen. The second test logs in against a local BackendServer and shows that batch
 * mode is refused without a paid order. It then pays, logs in again, and picks two files in batch.
 * Login state reaches the screen through the PrefHelper keys that logIn writes.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.dialog.BatchPictureDialog;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.network.model.LoginData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common2.PrefHelper;
import app.network.ApiRequests;
import app.network.BaseApiClient;
import app.network.DataCallback;
import standin.backend.BackendServer;
import standin.backend.TestPayments;

/**
 * Picking files: ListActivity type "1" with FileItemListFragment over the media store, the bottom
 * bar, and the batch toggle's VIP check.
 */
@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * Holds the generated clips and the backend server's data folder, and is deleted after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void threeVideosAreListedAndNextCarriesThePickedPath() throws Exception {
        // The rows must be in the provider before the screen queries it, so the media store is
        // filled before openList.
        List<File> videos = videosInTheMediaStore();
        ListActivity activity = openList();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits for all three rows before laying the
        // list out.
        TestMedia.await(() -> list.getAdapter().getItemCount() == 3);
        // Robolectric does not lay views out by itself. Without this, no view holders exist and
        // findViewHolderForAdapterPosition returns null.
        layOut(list);
        // MediaRows returns rows in insertion order and ignores sortOrder, so position 1 is the
        // second clip, clip1.mp4.
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textView6);
        assertEquals(videos.get(1).getName(), name.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.next).performClick();

        // getNextStartedActivity pops the started intent from the queue, so each intent can be
        // read only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewConfigureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIDEO_TRANSFORM", next.getStringExtra("currentOption"));
        // The extra carries the path from the DATA column as a list of one element.
        assertEquals(Arrays.asList(videos.get(1).getPath()), next.getStringArrayListExtra("selectFileList"));
    }

    @Test
    public void batchNeedsMembership() throws Exception {
        // start(0) lets the system pick a free port, and the address it returns becomes the base
        // URL for every API request.
        BackendServer server = new BackendServer(tmp.newFolder());
        ApiRequests.setBaseUrl(server.start(0));
        // The finally block stops the server even when an assertion fails.
        try {
            List<File> videos = videosInTheMediaStore();
            // This first login happens before any order is placed, so the stored VIP state is the
            // unpaid one.
            logIn("wx-code-1");
            ListActivity activity = openList();
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            TestMedia.await(() -> list.getAdapter().getItemCount() == 3);
            TextView batch = activity.findViewById(R.id.batch_button);

            batch.performClick();
            TestMedia.await(() -> activity.getSupportFragmentManager().findFragmentByTag("BatchPictureDialog") != null);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BatchPictureDialog");
            assertTrue(dialog instanceof BatchPictureDialog);
            assertTrue(dialog.getDialog().isShowing());
            // The refused toggle keeps the button unselected while the dialog explains the
            // refusal.
            assertFalse(batch.isSelected());
            dialog.dismissAllowingStateLoss();

            // The same user once paid, logged in again: the place info turns batch on.
            TestPayments.markPaid(server, server.placeOrder(PrefHelper.getInstance().getString("Authorization"), 1)
                    .get("order_number").getAsString());
            // The order was placed and paid under the Authorization stored by the first login.
            // This second login rewrites the stored flags from the server's new answer.
            logIn("wx-code-1");
            Thread.sleep(250); // past the bar's double-tap guard
            batch.performClick();
            // The toggle may change after a posted update, so the test waits for it rather than
            // asserting at once.
            TestMedia.await(batch::isSelected);
            layOut(list);
            // In batch mode each tap adds to the selection instead of replacing it, so two taps
            // leave both paths in tap order: clip0, then clip2.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            assertEquals(Arrays.asList(videos.get(0).getPath(), videos.get(2).getPath()), activity.getMSelectFileList());
        } finally {
            server.stop();
        }
    }

    /** Three videos made by the test and the media store's rows for them, newest first. */
    private List<File> videosInTheMediaStore() throws Exception {
        // create("media") registers the provider under the media store's authority, so the app's
        // resolver queries reach it. Each call builds a fresh provider that starts with no rows.
        MediaRows rows = Robolectric.buildContentProvider(MediaRows.class).create("media").get();
        List<File> videos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // A real clip is written, so the stored SIZE and DATA values describe an actual file.
            File video = TestMedia.video(tmp.getRoot(), "clip" + i + ".mp4");
            ContentValues row = new ContentValues();
            // IDs start at 1, so i gives 1, 2, 3.
            row.put(MediaStore.Video.VideoColumns._ID, i + 1);
            row.put(MediaStore.Video.VideoColumns.DATA, video.getPath());
            row.put(MediaStore.Video.VideoColumns.SIZE, video.length());
            row.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, video.getName());
            row.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
            row.put(MediaStore.Video.VideoColumns.DURATION, 1000L);
            row.put(MediaStore.Video.VideoColumns.RESOLUTION, "160x120");
            // DATE_TAKEN falls by one millisecond per clip (…000, …999, …998), so clip0 is the
            // newest and a newest-first sort keeps creation order.
            row.put(MediaStore.Video.VideoColumns.DATE_TAKEN, 1700000000000L - i);
            rows.videos.add(row);
            videos.add(video);
        }
        return videos;
    }

    /** What a home screen tile does for "video transform". */
    private static ListActivity openList() {
        // Under Robolectric the navigation only records a started intent. That intent is popped
        // and replayed into a real activity build.
        ARouter.getInstance().build("/list/activity_list_router")
                .withString("operation", "VIDEO_TRANSFORM").withString("type", "1").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs create, start, resume and makes the window visible.
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    /** Stores the WeChat login as the login screen does (token and the place's VIP state). */
    private static void logIn(String code) throws Exception {
        // Holds either the result data or the error, whichever callback fires, so the test thread
        // can poll for completion.
        AtomicReference<Object> outcome = new AtomicReference<>();
        new BaseApiClient<>().subscribe2(ApiRequests.createWechatLoginRequest(code, "robolectric_test"),
                new DataCallback<com.ralvaro.commonlib.network.model.BaseResult<LoginData>>() {
                    @Override
                    public void onSuccess(com.ralvaro.commonlib.network.model.BaseResult<LoginData> result) {
                        outcome.set(result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        outcome.set(e);
                    }
                });
        // Waits for either callback. If onError fired, the cast on the next line throws
        // ClassCastException and fails the test there.
        TestMedia.await(() -> outcome.get() != null);
        LoginData login = (LoginData) outcome.get();
        // The stored header value is the prefix joined directly to the token, with no separator
        // added.
        PrefHelper.getInstance().putString("Authorization", login.getGrant().getPrefix() + login.getGrant().getToken());
        // Stores the device's isIs_vip_expire flag under the IsVipExperience key.
        PrefHelper.getInstance().putBoolean("IsVipExperience", login.getDevice_info().isIs_vip_expire());
    }

    /**
     * The plain ints act as UNSPECIFIED measure specs of size 1080 and 1920, because their mode
     * bits are zero. Idling the main looper then runs the work that layout posted.
     */
    private static void layOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The media store's video table; Robolectric has no media provider of its own. */
    public static class MediaRows extends ContentProvider {
        /**
         * Rows added by the test, each keyed by media store column names.
         */
        final List<ContentValues> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns are exactly the requested projection, in the same order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external video URI yields rows. Any other URI gets an empty cursor with the
            // same columns.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (ContentValues row : videos) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // A projected column that the row lacks is filled with null.
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not stored: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
