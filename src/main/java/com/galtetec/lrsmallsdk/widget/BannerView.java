/*
 * Wraps a ViewPager in a RelativeLayout and fills it with image pages. The constructor builds both
 * views and nests the pager inside the container. setAdapter then supplies the pages, and
 * getContentView hands the container to a caller to place in a layout.
 */
package com.galtetec.lrsmallsdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a pager inside a RelativeLayout; it is not attached here, so the pager only appears once a
 * caller adds that container (getContentView) to a layout.
 */
public class BannerView {

    /**
     * Built in initView as the only child of contentView; setAdapter gives it its adapter.
     */
    private ViewPager viewPager;

    private Context context;

    private ViewGroup contentView;

    public BannerView(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Runs once from the constructor, so viewPager and contentView are non-null for every later
     * call.
     */
    private void initView() {
        viewPager = new ViewPager(context);
        // These are RelativeLayout params because the pager's parent is the RelativeLayout created
        // below; both views wrap their content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        viewPager.setLayoutParams(params);
        contentView = new RelativeLayout(context);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentView.setLayoutParams(contentParams);
        contentView.addView(viewPager);
    }

    /**
     * Each call builds a fresh list of three ImageViews, each as wide as its parent and 360 pixels
     * tall, and replaces the pager's adapter with one backed by that list; no image is set on them
     * here.
     */
    public void setAdapter(List<String> urls) {
        final List<View> views = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 360);
            imageView.setLayoutParams(params);
            views.add(imageView);
        }
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, because instantiateItem returns the view it
                // added, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The pager only shows pages that instantiateItem adds to the container.
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Drops the page the pager no longer keeps; instantiateItem adds the same view
                // back from the list when it comes into range again.
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(adapter);
    }

    public ViewGroup getContentView() {
        return contentView;
    }

}
