package com.jalvelor.formatfactory.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralvaro.commonlib.model.ItemVideoFile;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A works folder listed for the works tabs: each row carries the file's real path, its name and
 * its extension where the fragments read them (getPath opens, deletes and shares the file).
 */
@RunWith(RobolectricTestRunner.class)
public class MyWorkViewModelTest {

    @Test
    public void aWorkIsListedWithItsPathNameAndKind() throws Exception {
        File dir = Files.createTempDirectory("works").toFile();
        File work = new File(dir, "clip.png");
        Files.write(work.toPath(), new byte[2048]);

        MyWorkViewModel viewModel = new MyWorkViewModel();
        viewModel.getAllFiles(dir.getAbsolutePath());
        long end = System.currentTimeMillis() + 10000;
        while (viewModel.videosLiveData.getValue() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<ItemVideoFile> works = viewModel.videosLiveData.getValue();
        assertEquals(1, works.size());
        assertEquals(work.getAbsolutePath(), works.get(0).getPath());
        assertEquals("clip", works.get(0).getName());
        assertEquals("png", works.get(0).getKind());
    }
}
