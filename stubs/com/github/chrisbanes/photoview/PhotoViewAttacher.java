/*
 * Stand-in for PhotoView 2.x's PhotoViewAttacher, which no registry serves here. It keeps only
 * what SlideAdapterImageImage calls (the ImageView constructor and update(), inherited) and hands
 * the pinch zoom on to the served PhotoView 1.2.4 attacher (package uk.co.senab.photoview).
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
