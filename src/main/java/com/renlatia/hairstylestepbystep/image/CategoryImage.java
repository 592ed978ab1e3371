/*
 * Plain holder for a category's id, title and image URL, set once in the constructor.
 */
package com.renlatia.hairstylestepbystep.image;

public class CategoryImage {
    public Integer id;
    public String title;
    public String img_url;

    public CategoryImage(Integer id, String title, String img_url ) {
        this.id = id;
        this.title = title;
        this.img_url = img_url;
    }
}
