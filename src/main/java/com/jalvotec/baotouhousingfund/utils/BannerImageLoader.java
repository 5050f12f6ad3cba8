/*
 * Supplies the banner with its page views and image loading: createImageView makes the view for a
 * page, and displayImage then fills that view from path.
 */
package com.jalvotec.baotouhousingfund.utils;

import android.content.Context;
import android.widget.ImageView;

import com.coderc.library.widget.RoundImageView;
import com.youth.banner.loader.ImageLoader;

import unnamed.GlideImageLoader;

/**
 * Gives the banner rounded image views and loads each image through GlideImageLoader.
 */
public class BannerImageLoader extends ImageLoader {
    /**
     * Passes the application context, not the one given, on to GlideImageLoader; path is passed
     * through untyped.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 广告Banner
        GlideImageLoader.loadImage(context.getApplicationContext(), path,imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundImageView imageView = new RoundImageView(context);
        // A new view is made on each call, with the corner radius fixed at 10.
        imageView.setType(RoundImageView.TYPE_ROUND);
        imageView.setBorderRadius(10);
        return imageView;
    }
}
