/*
 * Builds one gallery's image list from the Utils catalogue, shows it as a grid, and hands taps to
 * the slider. onCreate turns the position and index extras into a category id and an image count.
 * It fills the static CacheVarImage.contentList with one ContentImage per image, copies that list
 * into the category cache for the position, and sets that category's adapter on the grid.
 * SlideImageActivity reads the same static list, so the cell number sent as "page" matches the
 * slider's page only because both lists hold the same images in the same order.
 */
package com.renlatia.hairstylestepbystep;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renlatia.hairstylestepbystep.CacheCategory.CacheVarCategory1;
import com.renlatia.hairstylestepbystep.CacheCategory.CacheVarCategory2;
import com.renlatia.hairstylestepbystep.CacheCategory.CacheVarCategory3;
import com.renlatia.hairstylestepbystep.CacheCategory.CacheVarCategory4;
import com.renlatia.hairstylestepbystep.CacheCategory.CacheVarCategory5;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentAdapterCategory1;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentAdapterCategory2;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentAdapterCategory3;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentAdapterCategory4;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentAdapterCategory5;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentCategory1;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentCategory2;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentCategory3;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentCategory4;
import com.renlatia.hairstylestepbystep.CacheCategory.ContentCategory5;
import com.renlatia.hairstylestepbystep.features.Utils;
import com.renlatia.hairstylestepbystep.image.CacheVarImage;
import com.renlatia.hairstylestepbystep.image.ContentImage;
import com.renlatia.hairstylestepbystep.image.SlideImageActivity;

/**
 * The launcher. It shows one gallery of the catalogue in Utils as a grid: menu group "position"
 * (1 to 5, default 1) and menu entry "index" (0-based, default 0). A tapped cell opens the slider
 * at that image.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Position picks the menu group and also which of the five category caches and adapters
        // are used below; a value outside 1 to 5 matches no case, so the grid gets no adapter.
        int position = getIntent().getIntExtra("position", 1);
        int index = getIntent().getIntExtra("index", 0);
        int categoryId = Utils.gallerymenucategoryId(index, position);
        // The index extra is 0-based, but gallerycontrol is 1-based (UtilsTest shows that
        // gallerycontrol(0, p) throws), hence index + 1. For position 2 and index 1, as
        // MainActivityTest launches, the count is gallerycontrol(2, 2).
        int count = Utils.gallerycontrol(index + 1, position);

        // Each title is this prefix plus the 1-based image number, and each URL is image_url +
        // title + ".jpg"; the grid cell uses that title as its cache key.
        String titlePrefix = Utils.galleryname(categoryId);
        String imageUrl = getString(R.string.image_url);

        // The list is static and outlives the activity, so it is cleared first; otherwise a second
        // launch would append to the previous gallery.
        CacheVarImage.ClearContent();
        // k runs from 1 to count, so ids and title suffixes start at 1 while grid cells start at
        // 0: cell 2 holds image 3.
        for (int k = 1; k <= count; k++) {
            String title = titlePrefix + k;
            String img_url = imageUrl + title + ".jpg";
            CacheVarImage.contentList.add(new ContentImage(k, categoryId, title, img_url));
        }

        GridView grid = findViewById(R.id.grid);
        // Every case repeats the same three steps with its own category classes: clear that static
        // list, copy each ContentImage into it field by field, and give the grid an adapter over
        // it.
        switch (position) {
            case 1:
                CacheVarCategory1.ClearContent();
                for (ContentImage c : CacheVarImage.contentList)
                    CacheVarCategory1.contentListCategory.add(new ContentCategory1(c.id, c.categoryId, c.title, c.img_url));
                grid.setAdapter(new ContentAdapterCategory1(this, CacheVarCategory1.contentListCategory));
                break;
            case 2:
                CacheVarCategory2.ClearContent();
                for (ContentImage c : CacheVarImage.contentList)
                    CacheVarCategory2.contentListCategory.add(new ContentCategory2(c.id, c.categoryId, c.title, c.img_url));
                grid.setAdapter(new ContentAdapterCategory2(this, CacheVarCategory2.contentListCategory));
                break;
            case 3:
                CacheVarCategory3.ClearContent();
                for (ContentImage c : CacheVarImage.contentList)
                    CacheVarCategory3.contentListCategory.add(new ContentCategory3(c.id, c.categoryId, c.title, c.img_url));
                grid.setAdapter(new ContentAdapterCategory3(this, CacheVarCategory3.contentListCategory));
                break;
            case 4:
                CacheVarCategory4.ClearContent();
                for (ContentImage c : CacheVarImage.contentList)
                    CacheVarCategory4.contentListCategory.add(new ContentCategory4(c.id, c.categoryId, c.title, c.img_url));
                grid.setAdapter(new ContentAdapterCategory4(this, CacheVarCategory4.contentListCategory));
                break;
            case 5:
                CacheVarCategory5.ClearContent();
                for (ContentImage c : CacheVarImage.contentList)
                    CacheVarCategory5.contentListCategory.add(new ContentCategory5(c.id, c.categoryId, c.title, c.img_url));
                grid.setAdapter(new ContentAdapterCategory5(this, CacheVarCategory5.contentListCategory));
                break;
        }

        // The tapped cell index goes unchanged to the slider as its page, since the grid's list
        // and CacheVarImage.contentList share one order.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int cell, long id) {
                startActivity(new Intent(MainActivity.this, SlideImageActivity.class).putExtra("page", cell));
            }
        });
    }
}
