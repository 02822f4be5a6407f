/*
 * A Robolectric test that shows FormatNotSupportedDialog over a bare Activity, declines it, and
 * checks that the chosen file's bytes arrive in the local BackendServer's storage. Before each
 * test the server starts on a free port under a temporary folder, with ApiRequests pointed at it,
 * and after each test it is stopped. The upload finishes off the main thread, so the test polls
 * for the stored file while idling the main looper.
 */
package com.jalvelor.formatfactory.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.utils.SpUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.network.ApiRequests;
import standin.backend.BackendServer;

/**
 * Declining the "format not supported" dialog uploads the failed file (Wi-Fi on, uploads allowed,
 * under 30 MB) through the OSS SDK to the bucket the backend's OSS token names.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatNotSupportedDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer(tmp.newFolder("backend"));
        ApiRequests.setBaseUrl(server.start(0));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void declinedFileIsUploadedToTheBackendBucket() throws Exception {
        File failed = new File(tmp.getRoot(), "broken.mkv");
        byte[] content = "not a playable file".getBytes(StandardCharsets.UTF_8);
        Files.write(failed.toPath(), content);
        // Turns on the preference that allows uploading a failed file.
        SpUtil.getInstance().setBooleanValue("IsUploadFailedFile", true);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormatNotSupportedDialog dialog = FormatNotSupportedDialog.buildDialog(activity);
        dialog.setFormat(failed.getPath(), failed.length());
        dialog.show();
        // Clicking un_enable declines the dialog, and declining starts the upload.
        dialog.findViewById(R.id.un_enable).performClick();

        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Expected object path: the bucket folders, today's date as yyyy-MM-dd, then the file's
        // full path with each slash replaced, so /tmp/x/broken.mkv becomes _tmp_x_broken.mkv.
        File uploaded = new File(tmp.getRoot(), "backend/oss/formatfactory/app/not_support/" + day + "/"
                + failed.getPath().replace("/", "_"));
        // Up to 1000 rounds of 10 ms, about 10 s, idling the looper each time so posted callbacks
        // run.
        for (int i = 0; i < 1000 && !uploaded.exists(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("uploaded to " + uploaded, uploaded.exists());
        // The file can exist before it is fully written, so the test also waits up to about 1 s
        // for its full length.
        for (int i = 0; i < 100 && uploaded.length() < content.length; i++) {
            Thread.sleep(10);
        }
        assertArrayEquals(content, Files.readAllBytes(uploaded.toPath()));
    }
}
