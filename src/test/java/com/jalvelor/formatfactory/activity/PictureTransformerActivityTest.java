/*
 * Runs a batch image conversion against a local backend. The test logs in, pays an order so the
 * account counts as a member, and stores the authorization where the app reads it. It then starts
 * PictureTransformerActivity with two picks, chooses the first of seven formats and presses Next.
 * It waits for the screen to close into TaskActivity and for the file database to show two
 * finished rows whose outputs are non-empty .jpg files. The database singleton is reset after each
 * test, and the backend is stopped even when an assertion fails.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.room.RoomDatabase;

import com.jalvelor.formatfactory.App;
import com.jalvelor.formatfactory.databinding.ActivityPictureTransformBinding;
import com.jalvelor.formatfactory.utils.SpUtil;
import com.ralvaro.commonlib.TestMedia;
import com.ralvaro.commonlib.db.FileDataBase;
import com.ralvaro.commonlib.model.ItemImageFile;
import com.ralvaro.commonlib.network.model.LoginData;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiRequests;
import standin.backend.BackendServer;
import standin.backend.TestPayments;

/**
 * Pictures picked in PictureListActivity's batch mode, converted by a member to another format in
 * one batch queued on the old engine.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureTransformerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final App app = App.getInstance();

    @After
    public void closeDatabase() throws Exception {
        // FileDataBase keeps its instance in a private static field, and closing it and clearing
        // the field keeps a later test from reaching this test's database through it.
        Field instance = FileDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((RoomDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    @Test
    public void twoPicturesConvertedInOneBatchBothFinish() throws Exception {
        BackendServer backend = new BackendServer(tmp.newFolder("backend"));
        // Port 0 lets the system pick a free port, and the base URL the server returns points the
        // app's requests at it.
        ApiRequests.setBaseUrl(backend.start(0));
        try {
            // A member: the billing stand-in's order, set paid by the test.
            LoginData.GrantBean grant = TestMedia.answer(ApiRequests.createWechatLoginRequest("wx-code-1", "robolectric_test")).data.getGrant();
            // The authorization is the grant's prefix joined directly to its token, and the same
            // string is used for the order and then stored for the app's own requests.
            String authorization = grant.getPrefix() + grant.getToken();
            // One order is placed with this authorization and its order_number is marked paid,
            // which is what lets the logged-in account convert as a member.
            TestPayments.markPaid(backend, backend.placeOrder(authorization, 1).get("order_number").getAsString());
            SpUtil.getInstance().setStringValue("Authorization", authorization);

            // As PictureListActivity hands over its picks.
            ArrayList<ItemImageFile> picks = new ArrayList<>();
            for (String name : new String[]{"a.png", "b.png"}) {
                File picture = TestMedia.image(tmp.getRoot(), name);
                // Ids run 0 and 1, taken from the list's size at each step, while the length and
                // path come from the real image file.
                picks.add(new ItemImageFile(picks.size(), name, "2024-01-01", "png", picture.length(), true, picture.getPath()));
            }
            Intent intent = new Intent(app, PictureTransformerActivity.class)
                    .putExtra("operation", "IMAGE_TRANSFORM")
                    .putExtra("isVideo", false)
                    .putExtra("url", picks.get(0).getMimeType())
                    .putParcelableArrayListExtra("PictureList", picks)
                    .putExtra("size", picks.get(0).getSize())
                    .putExtra("fileName", "a.png")
                    .putExtra("mimeType", "png")
                    .putExtra("duration", 0);
            PictureTransformerActivity screen = Robolectric.buildActivity(PictureTransformerActivity.class, intent).setup().get();
            // The activity's data-binding layout is the content view's first child, so the binding
            // is fetched from there to reach the format list and the Next button.
            ActivityPictureTransformBinding binding = DataBindingUtil.getBinding(
                    ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

            // The seven format entries bind asynchronously, and a click made before they exist
            // would find no child.
            TestMedia.await(() -> binding.recyclerFormat.getChildCount() == 7);
            binding.recyclerFormat.getChildAt(0).performClick();
            binding.next.performClick();

            // Next closes the screen once the batch is queued and opens TaskActivity. That intent
            // is still on the shadow's queue after the finish.
            TestMedia.await(screen::isFinishing);
            assertEquals(TaskActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Both pictures go through the same batch, so exactly two rows must reach FINISH, each
            // naming a written .jpg output.
            TestMedia.await(() -> rows("FINISH").size() == 2);
            for (String out : rows("FINISH")) {
                assertTrue(out, out.endsWith(".jpg"));
                assertTrue(out, new File(out).length() > 0);
            }
        } finally {
            backend.stop();
        }
    }

    /** The output paths of the old table's rows in a state; Room refuses the main thread. */
    private List<String> rows(String state) throws Exception {
        // Each call gets its own single-thread executor, and get() blocks the test until the query
        // returns, rethrowing any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> paths = new ArrayList<>();
            try (Cursor c = FileDataBase.getInstance(app).getOpenHelper().getReadableDatabase()
                    .query("SELECT outputFilePath FROM FileModel WHERE fileState = ?", new Object[]{state})) {
                while (c.moveToNext()) {
                    paths.add(c.getString(0));
                }
            }
            return paths;
        }).get();
    }
}
