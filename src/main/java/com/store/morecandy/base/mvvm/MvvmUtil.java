/*
 * Data binding adapters that let layout XML set an image URL, a background resource and a two-way
 * rating on app views. The url adapters load through LogicImgShow or through the view's own
 * setUrl. For two-way rating, the listener installed by setOnRefreshListener signals a change, and
 * binding then reads the value back through getRating.
 */
package com.store.morecandy.base.mvvm;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import lib.frame.logic.LogicImgShow;
import lib.frame.view.widget.WgImageRatingView;
import lib.frame.view.widget.WgShapeImageView;

public class MvvmUtil {
    @BindingAdapter({"url"})
    public static void imageLoader(ImageView imageView, String url) {
        // A null or empty url takes the else branch, so a reused view is cleared instead of
        // keeping its last image.
        if (!TextUtils.isEmpty(url)) {
            LogicImgShow.getInstance(imageView.getContext()).showImage(url, imageView);
        }
        else{
            imageView.setImageResource(0);
        }
    }
    @BindingAdapter({"url"})
    public static void imageLoader(WgShapeImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            imageView.setUrl(url);
        }
        else{
            imageView.setImageResource(0);
        }
    }

    @BindingAdapter({"background"})
    public static void background(View view, int resId) {
        // A resId of 0 removes the background.
        view.setBackgroundResource(resId);
    }
    @InverseBindingAdapter(attribute = "rating", event = "onRatingChanged")
    public static float getRating(WgImageRatingView view){
        return view.getRating();
    }
    @BindingAdapter(value = {"android:onRatingChanged"}, requireAll = false)
    public static void setOnRefreshListener(final WgImageRatingView view, final InverseBindingListener bindingListener) {
        if(bindingListener == null){
            view.setOnRatingChangedListener(null);
        }else{
            //如果需要自定义直接在这里改
            view.setOnRatingChangedListener(new WgImageRatingView.OnRatingChangedListener() {
                @Override
                public void onRatingChanged(float newRating) {
                    bindingListener.onChange();
                }
            });
        }
    }
}
