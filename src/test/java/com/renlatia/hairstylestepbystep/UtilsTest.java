/*
 * Pins the catalogue tables in Utils and the two reads of cached pictures. For each position 1 to
 * 5, it checks the first and last entries of three lists. It shows that gallerycontrol counts from
 * 1 and the two id lookups count from 0, and that one step past either end throws; positions
 * outside 1 to 5 give 1 from all three. It also checks sample gallery names and second-catalogue
 * counts, and that UrlControltump and picturetump accept only cached bytes that decode.
 */
package com.renlatia.hairstylestepbystep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.renlatia.hairstylestepbystep.features.Utils;
import com.renlatia.hairstylestepbystep.image.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

/** The gallery catalogue and the cached-picture reads in Utils. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {

    @Test
    public void eachPositionReadsItsGroupsListsWithTheirIndexBase() {
        // position, list length, then first and last of gallerycontrol, gallerymenucategoryId
        // and gallerymenugalerynameId.
        int[][] groups = {
                {1, 12, 9, 7, 61, 35, 61, 25},
                {2, 8, 10, 9, 43, 39, 43, 29},
                {3, 12, 9, 7, 60, 38, 60, 28},
                {4, 10, 9, 7, 55, 16, 55, 6},
                {5, 9, 9, 12, 52, 36, 52, 26}};
        // Reading the first row: position 1 has 12 entries, gallerycontrol(1, 1) is 9 and
        // gallerycontrol(12, 1) is 7, gallerymenucategoryId(0, 1) is 61 and
        // gallerymenucategoryId(11, 1) is 35, and gallerymenugalerynameId(0, 1) is 61 and
        // gallerymenugalerynameId(11, 1) is 25.
        for (int[] g : groups) {
            int position = g[0], length = g[1];
            assertEquals(g[2], Utils.gallerycontrol(1, position));
            assertEquals(g[3], Utils.gallerycontrol(length, position));
            assertEquals(g[4], Utils.gallerymenucategoryId(0, position));
            assertEquals(g[5], Utils.gallerymenucategoryId(length - 1, position));
            assertEquals(g[6], Utils.gallerymenugalerynameId(0, position));
            assertEquals(g[7], Utils.gallerymenugalerynameId(length - 1, position));
            // gallerycontrol counts from 1, so both 0 and length + 1 fall outside, while the
            // 0-based id lookups first fail at length.
            assertThrows(IndexOutOfBoundsException.class, () -> Utils.gallerycontrol(length + 1, position));
            assertThrows(IndexOutOfBoundsException.class, () -> Utils.gallerycontrol(0, position));
            assertThrows(IndexOutOfBoundsException.class, () -> Utils.gallerymenucategoryId(length, position));
            assertThrows(IndexOutOfBoundsException.class, () -> Utils.gallerymenugalerynameId(length, position));
        }
        // Positions 0 and 6 lie outside the five groups, and each lookup gives 1 instead of
        // throwing.
        for (int position : new int[] {0, 6}) {
            assertEquals(1, Utils.gallerycontrol(1, position));
            assertEquals(1, Utils.gallerymenucategoryId(0, position));
            assertEquals(1, Utils.gallerymenugalerynameId(0, position));
        }
    }

    @Test
    public void galleryNamesAndSecondCatalogue() {
        // These are sample points only: the name is not the id behind a fixed prefix, since 8
        // gives 32 and 39 gives 29, while 40 gives 40 and 5 adds a dash.
        assertEquals("gallerys32-", Utils.galleryname(8));
        assertEquals("gallerys31-", Utils.galleryname(9));
        assertEquals("gallerys30-", Utils.galleryname(10));
        assertEquals("gallerys40-", Utils.galleryname(40));
        assertEquals("gallerys29-", Utils.galleryname(39));
        assertEquals("gallerys-5-", Utils.galleryname(5));
        assertEquals("ssgallerys5-", Utils.galleryname2(15));
        // gallerycontrol2 takes an id directly, and 22 is the last valid one, since 23 throws.
        assertEquals(20, Utils.gallerycontrol2(11));
        assertEquals(17, Utils.gallerycontrol2(12));
        assertEquals(1, Utils.gallerycontrol2(22));
        assertThrows(IndexOutOfBoundsException.class, () -> Utils.gallerycontrol2(23));
        assertEquals("gallerys5", Utils.gallerymenuname(5));
    }

    @Test
    public void cachedPictureReadsNeedBytesThatDecode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG is 6 by 4, so a width of 6 proves that picturetump decoded these very bytes.
        Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        CacheManager.cacheData(context, png.toByteArray(), "picture");
        CacheManager.cacheData(context, "no image".getBytes("UTF-8"), "text");

        assertTrue(Utils.UrlControltump("picture", context));
        assertEquals(6, Utils.picturetump("picture", context).getWidth());
        // An id never cached and bytes that are no image are treated alike: false from
        // UrlControltump and null from picturetump.
        for (String id : new String[] {"never", "text"}) {
            assertFalse(Utils.UrlControltump(id, context));
            assertNull(Utils.picturetump(id, context));
        }
    }
}
