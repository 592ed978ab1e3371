/*
 * Shows CacheVarImage.contentList in a ViewPager and opens it at the "page" extra, default 0. The
 * list is static, so the slider shows whichever gallery MainActivity built last.
 */
package com.renlatia.hairstylestepbystep.image;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.renlatia.hairstylestepbystep.R;

/**
 * The slider over CacheVarImage.contentList, opened at the page given by the "page" extra.
 */
public class SlideImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new SlideAdapterImageImage(this, CacheVarImage.contentList));
        pager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }
}
