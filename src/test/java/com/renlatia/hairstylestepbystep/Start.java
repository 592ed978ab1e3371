/*
 * Launches whatever activity the package's launch intent names, with position and index taken from
 * system properties (defaults 1 and 0), and the local content server on the port of image_url. It
 * then polls up to 100 times, 50 ms apart, until every image in CacheVarImage.contentList has
 * cached bytes that decode. Afterwards it prints the grid's size, its column count, and each
 * image's title, URL and load state. The AsyncTask executor is not replaced here, so downloads run
 * in the background while the loop idles the main looper to deliver their results.
 */
package com.renlatia.hairstylestepbystep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.renlatia.hairstylestepbystep.features.Utils;
import com.renlatia.hairstylestepbystep.image.CacheVarImage;
import com.renlatia.hairstylestepbystep.image.ContentImage;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: launches the app's launcher activity under Robolectric, with the content
 * server stand-in serving the images at image_url, waits for the grid's downloads and prints
 * what each cell shows. Run: mvn test -Dtest=Start [-Dposition=1..5] [-Dindex=0..]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = ContentServer.start(Uri.parse(app.getString(R.string.image_url)).getPort());
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    .putExtra("position", Integer.getInteger("position", 1))
                    .putExtra("index", Integer.getInteger("index", 0));
            // The class is read from the manifest's launcher entry rather than fixed, so the run
            // follows whichever activity is set there.
            Class<?> launcher = Class.forName(launch.getComponent().getClassName());
            GridView grid = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch)
                    .setup().get().findViewById(R.id.grid);
            // The wait lasts at most about 5 seconds; after that the listing still prints, and
            // images not yet cached show as not loaded.
            for (int wait = 0; wait < 100 && !allCached(app); wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println(launcher.getSimpleName() + " shows " + grid.getAdapter().getCount()
                    + " images in a grid of " + grid.getNumColumns() + " columns:");
            for (ContentImage image : CacheVarImage.contentList) {
                System.out.println("  " + image.title + "  " + image.img_url + "  "
                        + (Utils.UrlControltump(image.title, app) ? "downloaded and cached" : "not loaded"));
            }
        } finally {
            server.stop(0);
        }
    }

    private static boolean allCached(Application app) {
        for (ContentImage image : CacheVarImage.contentList) {
            if (!Utils.UrlControltump(image.title, app)) return false;
        }
        return true;
    }
}
