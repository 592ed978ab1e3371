/*
 * Builds grid rows for ContentCategory3 items. For each position, getView inflates
 * layout_grid_item and shows a placeholder. It then picks the image in a fixed order: an empty
 * img_url, a true Utils.UrlControltump on the title, the network state from internetControl, and
 * otherwise a DownloadImageCache call through the row's holder. getBitmap turns drawable resources
 * into the bitmaps shown for the placeholder and no-network cases.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.renlatia.hairstylestepbystep.R;
import com.renlatia.hairstylestepbystep.features.DownloadImageCache;
import com.renlatia.hairstylestepbystep.features.Utils;

import java.util.List;

public class ContentAdapterCategory3 extends ArrayAdapter<ContentCategory3> {
    Context mContext;
    List<ContentCategory3> mylist;

    public ContentAdapterCategory3(Context context, List<ContentCategory3> objects) {
        super(context, R.layout.layout_grid_item, objects);
        this.mContext = context;
        this.mylist = objects;

    }

    /**
     * Holds the row's ImageView and is stored as the row's tag; img must be set before
     * cacheDownload runs.
     */
    static class ProductViewHolder {
        public ImageView img;

        void cacheDownload(ContentCategory3 item, Context mContext) {
            // A new DownloadImageCache is made on each call and receives the item's img_url and
            // title plus this holder's image view.
            DownloadImageCache cache = new DownloadImageCache();
            cache.imageDownload(item.img_url, this.img, item.title, mContext);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentCategory3 item = getItem(position);
        View productView;

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the list view adds the returned row itself; parent only
        // supplies layout params.
        productView = vi.inflate(R.layout.layout_grid_item, parent, false);
        ProductViewHolder holder = new ProductViewHolder();
        holder.img = productView.findViewById(R.id.image);
        // Set before the branches below. Every branch except the download one replaces it, so in
        // that branch it stays unless imageDownload changes the image.
        holder.img.setImageBitmap(getBitmap(R.drawable.ic_internet_not_24dp));
        productView.setTag(holder);

        if (productView != null) {
            holder = (ProductViewHolder) productView.getTag();
        }
        // img_url must be non-null, since equals is called on it; an empty value shows ic_wifi_not
        // with no further lookup.
        if (item.img_url.equals("")) {
            holder.img.setImageBitmap(getBitmap(R.drawable.ic_wifi_not));
        } else {
            // Checked before the network, so when Utils.UrlControltump returns true the
            // Utils.picturetump bitmap is shown even with no connection.
            if (Utils.UrlControltump(item.title, mContext)) {
                holder.img.setImageBitmap(Utils.picturetump(item.title, mContext));
            } else {
                if (internetControl()) {
                    holder.cacheDownload(item, mContext);
                } else {
                    holder.img.setImageBitmap(getBitmap(R.drawable.ic_wifi_not));
                }
            }
        }
        return productView;
    }

    /**
     * Returns true when an active network exists and is connected or still connecting; no active
     * network (null) gives false.
     */
    protected boolean internetControl() {
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMgr.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap on each call, at 4
     * bytes a pixel, so a 24 by 24 icon takes 2304 bytes. createBitmap throws if either intrinsic
     * size is zero or less.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = mContext.getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Without bounds a drawable's rect is empty, and draw would leave the bitmap blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
