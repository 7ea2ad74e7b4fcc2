/*
 * Holds one lazily made singleton, behind a synchronized getter, that hands URLs to Glide. Glide
 * ties each load to the ImageView's lifecycle.
 */
package lib.frame.logic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from absolute URLs into ImageViews.
 */
public class LogicImgShow {

    private static LogicImgShow sInstance;

    /**
     * The context is not used; every caller gets the same instance.
     */
    public static synchronized LogicImgShow getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LogicImgShow();
        }
        return sInstance;
    }

    public void showImage(String url, ImageView iv) {
        Glide.with(iv).load(url).into(iv);
    }
}
