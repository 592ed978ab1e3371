/*
 * Plain holder for one content image: its id, owning categoryId, title and image URL, all public
 * and set by the constructor.
 */
package com.renlatia.hairstylestepbystep.image;

public class ContentImage {

    public Integer id;
    public Integer categoryId;
    public String title;
    public String img_url;

    public ContentImage(Integer id, Integer categoryId, String title, String img_url) {
        this.categoryId=categoryId;
        this.id=id;
        this.title=title;
        this.img_url=img_url;
    }
}
