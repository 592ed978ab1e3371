/*
 * Runs the whole path from launch to slider under Robolectric, with the local content server on
 * the port of image_url. It checks that the launch intent names MainActivity and starts it at
 * position 2, index 1. After running the downloads, it compares each grid cell's bitmap with the
 * bytes cached under prefix plus the cell's 1-based number. It then taps cell 2, starts the
 * activity that the tap asked for, and checks the pager sits on page 2. Finally it checks that
 * some page shows the bytes cached under "orj" plus the third title.
 */
package com.renlatia.hairstylestepbystep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.renlatia.hairstylestepbystep.features.Utils;
import com.renlatia.hairstylestepbystep.image.CacheManager;
import com.renlatia.hairstylestepbystep.image.SlideImageActivity;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The start: the launcher's grid of one gallery, downloaded and cached, and the slider it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void launcherShowsGalleryGridAndTappedCellOpensSliderOnThatPage() throws Exception {
        PausedExecutorService downloads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        String imageUrl = RuntimeEnvironment.getApplication().getString(R.string.image_url);
        // The server must listen on the port inside image_url, because MainActivity builds every
        // URL from that string.
        HttpServer server = ContentServer.start(Uri.parse(imageUrl).getPort());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    launch.putExtra("position", 2).putExtra("index", 1)).setup().get();
            downloads.runAll();
            shadowOf(Looper.getMainLooper()).idle();

            GridView grid = main.findViewById(R.id.grid);
            // Index 1 in the intent becomes gallerycontrol(index + 1, position), that is
            // gallerycontrol(2, 2), in MainActivity.
            int count = Utils.gallerycontrol(2, 2);
            assertEquals(count, grid.getAdapter().getCount());
            // A child count equal to the adapter count means every cell has a view to check.
            assertEquals(count, grid.getChildCount());
            String prefix = Utils.galleryname(Utils.gallerymenucategoryId(1, 2));
            for (int k = 0; k < count; k++) {
                // Cell k shows image k + 1, since titles count from 1.
                byte[] cached = CacheManager.retrieveData(main, prefix + (k + 1));
                assertTrue(shown(grid.getChildAt(k), cached));
            }

            // Cell 2 holds the image whose title ends in 3.
            grid.performItemClick(grid.getChildAt(2), 2, 2);
            SlideImageActivity slider = Robolectric.buildActivity(SlideImageActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            downloads.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = slider.findViewById(R.id.pager);
            assertEquals(2, pager.getCurrentItem());
            byte[] page = CacheManager.retrieveData(slider, "orj" + prefix + 3);
            // The slide fetched the same URL under its own "orj" key, so the two entries must hold
            // equal bytes.
            assertArrayEquals(CacheManager.retrieveData(main, prefix + 3), page);
            boolean onPage = false;
            // ViewPager keeps only the current page and its neighbours as children, and their
            // child order need not follow page order, so any child may hold page 2.
            for (int i = 0; i < pager.getChildCount(); i++) {
                onPage |= shown(((ViewGroup) pager.getChildAt(i)).findViewById(R.id.imageslide), page);
            }
            assertTrue(onPage);
        } finally {
            server.stop(0);
        }
    }

    private static boolean shown(android.view.View view, byte[] image) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        // Compares pixels with the bitmap decoded from the cached bytes, so true means the view
        // shows exactly that cached image.
        return bitmap.sameAs(BitmapFactory.decodeByteArray(image, 0, image.length));
    }
}
