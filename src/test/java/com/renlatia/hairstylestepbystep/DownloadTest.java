/*
 * Drives the grid adapter and the slide adapter against a local HTTP server. AsyncTask work is
 * held on a paused executor, so each helper can run the downloads and then drain the main looper
 * before the checks. cell and slide each build an adapter over one item, create its view and
 * finish the downloads, and colour reads the centre pixel of an ImageView. The tests cover three
 * cases: a download that later shows from the cache with the server stopped; the placeholder for
 * an empty URL or no network; and a 404 or a non-image body caching nothing.
 */
package com.renlatia.hairstylestepbystep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renlatia.hairstylestepbystep.CacheCategory.ContentAdapterCategory1;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentCategory1;
import com.renlatia.hairstylestepbystep.image.CacheManager;
import com.renlatia.hairstylestepbystep.image.ContentImage;
import com.renlatia.hairstylestepbystep.image.SlideAdapterImageImage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The grid cell and the slide: cache, download, and placeholders, with images served here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadTest {
    /**
     * These are the centre-pixel colours the tests expect from the loading and offline
     * placeholders.
     */
    private static final int LOADING = 0xFF9E9E9E, OFFLINE = 0xFFD32F2F;

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tasks wait here until runAll, so each helper decides when downloads happen.
     */
    private final PausedExecutorService downloads = new PausedExecutorService();
    /**
     * Maps request paths to response bodies; any path not put here gets a 404 with no body.
     */
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;
    private String base;
    private byte[] blue;

    @Before
    public void serve() throws Exception {
        // Routes every AsyncTask, including DownloadImageCache's, onto the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        // An 8 by 8 PNG filled with blue, so a shown download has a centre pixel of Color.BLUE.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        blue = png.toByteArray();
        // Port 0 lets the system pick a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A length of -1 sends headers with no body, which is used for the 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private ImageView cell(String title, String url) {
        ContentAdapterCategory1 adapter = new ContentAdapterCategory1(context,
                Arrays.asList(new ContentCategory1(1, 61, title, url)));
        // With no convertView, getView inflates a new cell, which starts its download.
        ImageView image = adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.image);
        finishDownloads();
        return image;
    }

    private View slide(String title, String url) {
        SlideAdapterImageImage adapter = new SlideAdapterImageImage(context,
                Arrays.asList(new ContentImage(1, 61, title, url)));
        // instantiateItem builds the page and adds it to the given container.
        View page = (View) adapter.instantiateItem(new FrameLayout(context), 0);
        finishDownloads();
        return page;
    }

    private void finishDownloads() {
        // Runs the queued background work first, then idles the main looper so that onPostExecute
        // has set the bitmap.
        downloads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int colour(ImageView image) {
        // Casts to BitmapDrawable, so a view showing any other drawable type fails the test with
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void gridCellDownloadsShowsAndCachesUnderTitle_thenShowsItWithoutServer() throws Exception {
        served.put("/a.png", blue);
        assertEquals(Color.BLUE, colour(cell("gallerys51-1", base + "a.png")));
        assertArrayEquals(blue, CacheManager.retrieveData(context, "gallerys51-1"));

        // With the server stopped, the new cell can show blue only from the bytes cached on the
        // first call.
        server.stop(0);
        assertEquals(Color.BLUE, colour(cell("gallerys51-1", base + "a.png")));
    }

    @Test
    public void slideDownloadsShowsAndCachesUnderOrjTitle_thenShowsItWithoutServer() throws Exception {
        served.put("/a.png", blue);
        assertEquals(Color.BLUE, colour(slide("gallerys51-1", base + "a.png").findViewById(R.id.imageslide)));
        // The slide caches under "orj" plus the title, so its entry never collides with the grid
        // cell's entry for the same title.
        assertArrayEquals(blue, CacheManager.retrieveData(context, "orjgallerys51-1"));
        assertNull(CacheManager.retrieveData(context, "gallerys51-1"));

        server.stop(0);
        assertEquals(Color.BLUE, colour(slide("gallerys51-1", base + "a.png").findViewById(R.id.imageslide)));
    }

    @Test
    public void offlineOrEmptyUrlShowsNoWifiPlaceholders() {
        served.put("/a.png", blue);
        // An empty URL gives the offline placeholder even though the network is up and /a.png is
        // served.
        assertEquals(OFFLINE, colour(cell("empty", "")));
        View emptySlide = slide("empty", "");
        assertEquals(OFFLINE, colour(emptySlide.findViewById(R.id.imageslide)));
        assertEquals(View.GONE, emptySlide.findViewById(R.id.imageslide2).getVisibility());

        // With no active network, both adapters show the offline placeholder for a URL the server
        // would serve.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals(OFFLINE, colour(cell("offline", base + "a.png")));
        View offlineSlide = slide("offline", base + "a.png");
        assertEquals(OFFLINE, colour(offlineSlide.findViewById(R.id.imageslide)));
        assertEquals(View.GONE, offlineSlide.findViewById(R.id.imageslide2).getVisibility());
    }

    @Test
    public void missingImageOrBytesThatAreNoImageCacheNothing() throws Exception {
        served.put("/text.png", "no image".getBytes("UTF-8"));
        // A 404 and a body that does not decode both leave the loading placeholder, and neither
        // writes a cache entry under its title.
        assertEquals(LOADING, colour(cell("missing", base + "missing.png")));
        assertEquals(LOADING, colour(cell("text", base + "text.png")));
        assertNull(CacheManager.retrieveData(context, "missing"));
        assertNull(CacheManager.retrieveData(context, "text"));
    }
}
