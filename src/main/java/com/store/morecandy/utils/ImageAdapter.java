/*
 * Banner adapter that uses Glide to load each page's URL into that page's image view.
 */
package com.store.morecandy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages that each show the image at one URL.
 */
public class ImageAdapter extends BannerImageAdapter<String> {
    private final Context context;

    public ImageAdapter(Context context, List<String> urls) {
        super(urls);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        // Center-crop fills the page and trims whatever overflows, keeping the image's
        // proportions.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide is tied to the context passed in, so the loads follow that context's lifecycle.
        Glide.with(context).load(url).into(holder.imageView);
    }
}
