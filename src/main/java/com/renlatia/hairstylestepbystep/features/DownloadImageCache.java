/*
 * Fetches an image on an AsyncTask, caches the bytes through CacheManager only when they decode,
 * and sets the bitmap on the ImageView. Reading and decoding run on the worker thread, and setting
 * the view runs on the main thread.
 */
package com.renlatia.hairstylestepbystep.features;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.renlatia.hairstylestepbystep.image.CacheManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads an image off the main thread. Bytes that decode to a bitmap are cached under the key
 * and shown in the ImageView; a failed fetch or undecodable bytes cache nothing and leave the
 * ImageView as it is.
 */
public class DownloadImageCache {

    public void imageDownload(String url, ImageView img, String key, Context context) {
        // Each call starts its own task with no link to earlier ones.
        new DownloadTask(img, key, context).execute(url);
    }

    static class DownloadTask extends AsyncTask<String, Void, Bitmap> {
        private final ImageView img;
        private final String key;
        private final Context context;

        DownloadTask(ImageView img, String key, Context context) {
            this.img = img;
            this.key = key;
            this.context = context;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                // Only urls[0] is read. An empty or malformed URL throws MalformedURLException,
                // which is an IOException, so it ends in the catch like a failed connection.
                byte[] data = read(new URL(urls[0]).openStream());
                // decodeByteArray gives null for bytes that are no image, such as a text body, and
                // the check keeps those bytes out of the cache.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    // The bytes are written on the worker thread before onPostExecute, so the
                    // cache entry exists by the time the image is shown.
                    CacheManager.cacheData(context, data, key);
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result from either failure keeps whatever the ImageView showed before.
            if (bitmap != null) {
                img.setImageBitmap(bitmap);
            }
        }

        /**
         * Reads the whole stream into memory in 8 KB chunks, and the finally closes the stream
         * even when a read throws.
         */
        private static byte[] read(InputStream in) throws IOException {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        }
    }
}
