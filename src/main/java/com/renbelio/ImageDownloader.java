package com.renbelio;

import android.widget.ImageView;

import Module.ImageLoader;

/** Downloads one image (a broker logo) and shows it in its ImageView, through ImageLoader. */
public class ImageDownloader {
    private final ImageView imageView;

    public ImageDownloader(ImageView imageView) {
        this.imageView = imageView;
    }

    public void execute(String url) {
        new ImageLoader(imageView.getContext()).DisplayImage(url, imageView);
    }
}
