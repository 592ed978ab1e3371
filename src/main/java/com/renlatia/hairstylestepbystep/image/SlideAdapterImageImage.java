/*
 * ViewPager adapter that shows one zoomable image page per ContentImage. For each page it first
 * looks in CacheManager under "orj" plus the item's title and shows the cached bitmap if it
 * decodes. Failing that, it starts DownloadImageCacheImage.imageDownload when a network is
 * connected or connecting, and otherwise shows a placeholder drawable. Each page is its inflated
 * layout: instantiateItem adds it to the container, isViewFromObject matches it by equality, and
 * destroyItem removes it. The page count follows the size of the list given to the constructor.
 */
package com.renlatia.hairstylestepbystep.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.renlatia.hairstylestepbystep.R;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class SlideAdapterImageImage extends PagerAdapter {
    /**
     * Reassigned on every instantiateItem, so it holds the animation of the most recently built
     * page.
     */
    Animation animBlink;

    private Context context;
    private LayoutInflater inflater;
    private List<ContentImage> contents;


    public SlideAdapterImageImage(Context context, List<ContentImage> contents) {
        this.context = context;
        this.contents = contents;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    /**
     * Reads the cache file keyed "orj" + id and decodes it. Returns null if the file is missing,
     * the bytes can't be decoded or reading fails.
     */
    public Bitmap picture(String id, Context context) {
        try {
            byte[] data = CacheManager.retrieveData(context, "orj" + id);
            Bitmap pictureData = null;
            if (data != null) {
                pictureData = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
            }
            return pictureData;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Answers whether the "orj" + id entry exists and decodes. The bitmap is discarded, so
     * instantiateItem's following call to picture decodes the same bytes a second time.
     */
    public Boolean UrlControl(String id, Context context) {

        try {
            // dosyadan oku
            byte[] data = CacheManager.retrieveData(context, "orj" + id);

            Bitmap pictureData = null;
            if (data != null) {
                pictureData = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
            }
            if (pictureData != null) {
                return true;
            } else
                return false;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View myImageLayout = inflater.inflate(R.layout.slide_image_pager, view, false);

        ImageView myImage = myImageLayout.findViewById(R.id.imageslide);
        TextView textView1 = myImageLayout.findViewById(R.id.imageslide2);

        Typeface typeface = ResourcesCompat.getFont(context, R.font.alubuskimargarine);
        textView1.setTypeface(typeface);

        animBlink = AnimationUtils.loadAnimation(this.context, R.anim.blink);


        textView1.setVisibility(View.VISIBLE);
        textView1.startAnimation(animBlink);

        // The cache key is the item's title, not its id or URL, so two items with the same title
        // resolve to the same cached file. An empty URL goes straight to the placeholder.
        if (!contents.get(position).img_url.equals("")) {
            if (UrlControl(contents.get(position).title, context)) {
                myImage.setImageBitmap(picture(contents.get(position).title, context));
            } else if (internetControl()) {
                // Passes the URL, the target ImageView and the title to DownloadImageCacheImage.
                // The blinking text stays visible on this path, unlike on the two placeholder
                // paths.
                new DownloadImageCacheImage().imageDownload(contents.get(position).img_url, myImage, contents.get(position).title, context);
            } else {
                myImage.setImageBitmap(getBitmap(R.drawable.ic_wifi_not_image));
                textView1.setVisibility(View.GONE);
            }
        } else {
            myImage.setImageBitmap(getBitmap(R.drawable.ic_wifi_not_image));
            textView1.setVisibility(View.GONE);
        }


        // PhotoViewAttacher from the PhotoView library adds pinch-zoom and pan to myImage;
        // update() refreshes it after the bitmap set above.
        PhotoViewAttacher attacher = new PhotoViewAttacher(myImage);
        attacher.update();

        // Adding at index 0 and returning the layout makes the layout itself the page key that
        // isViewFromObject and destroyItem work with.
        view.addView(myImageLayout, 0);
        return myImageLayout;
    }


    /**
     * Renders a drawable resource, such as a vector icon, into a new ARGB_8888 bitmap at the
     * drawable's intrinsic size, because setImageBitmap needs a Bitmap.
     */
    private Bitmap getBitmap(int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * True when the active network is connected or connecting; having no active network gives
     * false.
     */
    protected boolean internetControl() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


}
