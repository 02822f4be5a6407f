/*
 * Checks the picture grid end to end against a fake media store. Images answers every query with
 * the rows the test puts in its static cursor, and PictureListActivity fills its RecyclerView from
 * them. Clicks on a cell are then read back as the intents the activity starts. The cursor must be
 * filled and the provider registered before the activity is built, because the grid loads from it
 * once the screen is set up.
 */
package com.jalvelor.formatfactory.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvelor.formatfactory.R;
import com.ralvaro.commonlib.TestMedia;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The picture grid over the media store: a picture opens in the preview, and a picked one goes on
 * to PictureTransformerActivity, each by its path.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The media store's images table, as the host's provider answers it. */
    public static class Images extends ContentProvider {
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureIsPreviewedAndPassedOnByItsPath() throws Exception {
        File picture = TestMedia.image(tmp.getRoot(), "still.png");
        // The values in addRow below follow this column order, so the DATA column carries the file
        // path that both intents must echo back.
        Images.rows = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.DATE_MODIFIED});
        Images.rows.addRow(new Object[]{1, picture.length(), picture.getName(), picture.getPath(), 1700000000L});
        // The provider has to be created under MediaStore.AUTHORITY before the activity starts, or
        // the activity's query would not reach it.
        Robolectric.buildContentProvider(Images.class).create(MediaStore.AUTHORITY);

        PictureListActivity activity = Robolectric.buildActivity(PictureListActivity.class,
                new Intent().putExtra("operation", "IMAGE_TRANSFORM")).setup().get();
        RecyclerView grid = activity.findViewById(R.id.imageRecycler);
        // The grid binds its cell asynchronously, so the test waits for the single row to appear
        // before clicking inside it.
        TestMedia.await(() -> grid.getChildCount() == 1);

        grid.getChildAt(0).findViewById(R.id.imageView).performClick();
        // getNextStartedActivity takes intents off the shadow's queue in start order, so this call
        // sees only the preview, and the call after Next sees only the transformer's intent.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSingleShowActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(picture.getPath(), preview.getStringExtra("path"));
        assertEquals("IMAGE_TRANSFORM", preview.getStringExtra("currentOperation"));

        // Selecting the cell and then pressing Next hands the pick on to the transformer, which
        // gets the path as url and "png" as the mime type, matching the file's extension.
        grid.getChildAt(0).findViewById(R.id.imageSelect).performClick();
        activity.findViewById(R.id.next).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureTransformerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(picture.getPath(), next.getStringExtra("url"));
        assertEquals("png", next.getStringExtra("mimeType"));
    }
}
