package com.renlatia.hairstylestepbystep.image;

import android.content.Context;
import android.widget.ImageView;

import com.renlatia.hairstylestepbystep.features.DownloadImageCache;

/**
 * Downloads a slide's image as DownloadImageCache does, cached under "orj" + title, the key that
 * SlideAdapterImageImage reads.
 */
public class DownloadImageCacheImage {

    public void imageDownload(String url, ImageView img, String title, Context context) {
        new DownloadImageCache().imageDownload(url, img, "orj" + title, context);
    }
}
