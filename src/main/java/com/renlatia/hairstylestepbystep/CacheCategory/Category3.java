/*
 * Holds a category's id, title and image URL in public, mutable fields set by the constructor.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

public class Category3 {
    public Integer id;
    public String title, img_url;

    public Category3(Integer id, String title, String img_url) {
        this.id = id;
        this.title = title;
        this.img_url = img_url;
    }
}
