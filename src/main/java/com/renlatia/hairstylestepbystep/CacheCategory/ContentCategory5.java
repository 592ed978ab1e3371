/*
 * Holds one content entry in public fields: id, categoryId, title and image URL. The constructor
 * takes id before categoryId, and both are Integer, so swapped arguments still compile.
 */
package com.renlatia.hairstylestepbystep.CacheCategory;

public class ContentCategory5 {
    public Integer categoryId;
    public Integer id;
    public String title, img_url;

    public ContentCategory5(Integer id, Integer categoryId, String title, String img_url) {
        this.categoryId = categoryId;
        this.id = id;
        this.title = title;
        this.img_url = img_url;
    }
}
