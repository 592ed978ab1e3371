/*
 * Tests CacheManager in the Robolectric app's cache directory. The first test makes one round trip
 * of bytes by id. The second tests the size limit: a sparse file fills the directory to 100 bytes
 * below 200 MB, and then two 100-byte entries are written.
 */
package com.renlatia.hairstylestepbystep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renlatia.hairstylestepbystep.image.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

/** The image file cache: stored data comes back, and the cache stays under 200 MB. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    private static final long MAX_SIZE = 200 * 1024 * 1024;
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedDataComesBackAndUnknownIdGivesNull() throws Exception {
        byte[] data = {1, 2, 3, 0, 42};
        CacheManager.cacheData(context, data, "id");
        assertArrayEquals(data, CacheManager.retrieveData(context, "id"));
        assertNull(CacheManager.retrieveData(context, "never"));
    }

    @Test
    public void writePastTheLimitFreesTheExcessFirst() throws Exception {
        File old = new File(context.getCacheDir(), "old.jpg");
        try (RandomAccessFile sparse = new RandomAccessFile(old, "rw")) {
            // setLength makes a file of that length without writing its bytes, so the directory
            // total lands at exactly MAX_SIZE - 100. If 1,000 bytes are already there, old.jpg is
            // 209,715,200 - 100 - 1,000 = 209,714,100 bytes.
            sparse.setLength(MAX_SIZE - 100 - dirSize());
        }
        // This write brings the total to exactly MAX_SIZE, which must still count as fitting.
        CacheManager.cacheData(context, new byte[100], "fits");
        assertTrue("a write that fits frees nothing", old.exists());

        // A further 100 bytes would pass the limit. The test checks only the final total and that
        // the new entry reads back, not which file was removed.
        CacheManager.cacheData(context, new byte[100], "past");
        assertTrue(dirSize() <= MAX_SIZE);
        assertArrayEquals(new byte[100], CacheManager.retrieveData(context, "past"));
    }

    private long dirSize() {
        long size = 0;
        // Counts only the top level of the cache directory.
        for (File file : context.getCacheDir().listFiles()) {
            size += file.length();
        }
        return size;
    }
}
