/*
 * Checks that FFThumbUtil makes a non-empty thumbnail for a generated video and hands it to its
 * listener; the listener fires later, so the test waits with TestMedia.await until the list fills.
 */
package com.ralvaro.commonlib.model.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvaro.commonlib.TestMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FFThumbUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void videoGetsAPngThumbnail() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "clip.mp4");
        ArrayList<FileDataBean> list = new ArrayList<>();
        list.add(new FileDataBean(0, video.getPath(), "clip", video.length(), 1, "mp4", "", video.getPath()));
        List<FileDataBean> fetched = new ArrayList<>();
        FFThumbUtil util = FFThumbUtil.Companion.getInstance();
        // The util comes from getInstance and the listener is set on it, so it is cleared again at
        // the end of the test.
        util.setOnThumbListener(fetched::addAll);

        // The thumbnail folder path is passed with a trailing slash.
        util.fetchThumbs(list, tmp.newFolder("thumbs").getPath() + "/");
        TestMedia.await(() -> !fetched.isEmpty());

        assertEquals(1, fetched.size());
        assertTrue(new File(fetched.get(0).getThumbPath()).length() > 0);
        util.setOnThumbListener(null);
    }
}
