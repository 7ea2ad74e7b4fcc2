/*
 * A full-screen black dialog holding a ViewPager whose pages are ImageViews loaded through
 * LogicImgShow. show copies the URL list into mUrls, notifies the adapter, jumps to the position
 * without animation and then opens the dialog, so the adapter always reads the latest list.
 */
package lib.frame.view.dlg;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.frame.logic.LogicImgShow;

/**
 * Full-screen pager of images from URLs; a tap closes it.
 */
public class DlgPhotoViewPager extends Dialog {

    private final ViewPager vPager;
    private final List<String> mUrls = new ArrayList<>();

    public DlgPhotoViewPager(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        vPager = new ViewPager(context);
        vPager.setBackgroundColor(Color.BLACK);
        vPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Tapping any page closes the whole dialog.
                iv.setOnClickListener(v -> dismiss());
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The image is requested each time a page is instantiated. ViewPager keeps only
                // pages near the current one, so other pages are loaded again when revisited.
                LogicImgShow.getInstance(container.getContext()).showImage(mUrls.get(position), iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and recreate every page, so a new
                // URL list never shows in old views.
                return POSITION_NONE;
            }
        });
        setContentView(vPager);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    public void show(String url) {
        show(Collections.singletonList(url), 0);
    }

    public void show(List<String> urls, int position) {
        mUrls.clear();
        mUrls.addAll(urls);
        vPager.getAdapter().notifyDataSetChanged();
        // false jumps straight to the page without scrolling. ViewPager clamps a position that
        // lies past the list.
        vPager.setCurrentItem(position, false);
        show();
    }
}
