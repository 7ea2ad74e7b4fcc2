/*
 * Shows a non-focusable greeting banner at the top of the screen that slides down, reverses back
 * up and then closes itself. The constructor sets the window's position, flags and width from the
 * current display. show(String) inflates the banner with the formatted greeting and shows the
 * dialog. onStart then sizes the window and attaches an animation whose end callback dismisses the
 * dialog. Because onStart uses the view created in show(String), the banner is meant to be shown
 * only through that method.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.galtetec.lrloginsdk.utils.PhoneUtil;
import com.galtetec.lrsmallsdk.res.UIManager;

public class WelcomeBar extends Dialog {

    private Activity mActivity;
    private View mWelcomeView;
    private TextView mTextView;
    private int mWidth;
    private int mHeight;
    /**
     * Starts as portrait, which is the value the constructor's notch check sees.
     */
    private int mScreenOrientation = Configuration.ORIENTATION_PORTRAIT;

    public WelcomeBar(Activity activity, int theme) {
        super(activity, theme);
        this.mActivity = activity;

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // An empty ColorDrawable replaces the themed window background.
        window.setBackgroundDrawable(new ColorDrawable());
        // FLAG_NOT_FOCUSABLE keeps input focus and key events with the activity underneath.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setGravity(Gravity.TOP);

        // On notched portrait screens, the banner is pushed down by the status bar height so it
        // clears the cutout.
        if (mScreenOrientation == Configuration.ORIENTATION_PORTRAIT && PhoneUtil.needFitNotchInScreen(mActivity)) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.x = 0;
            attributes.y = PhoneUtil.getStatusBarHeight(mActivity);
            window.setAttributes(attributes);
        }
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is a share of the screen width. For example, a 1080 px portrait width gives
        // (int)(0.85*1080)=918, and a 2400 px landscape width gives (int)(0.55*2400)=1320.
        if (dm.widthPixels > dm.heightPixels) {
            //Horizontal screen
            this.mWidth = (int) (0.55 * dm.widthPixels);

        } else {
            //Vertical screen
            this.mWidth = (int) (0.85 * dm.widthPixels);

        }
        this.mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        applyCompat();
    }

    private void applyCompat() {
        // FLAG_FULLSCREEN is applied only from API 19 (KITKAT) up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Calls Dialog.dismiss directly; the animation's end callback uses it.
     */
    private void close() {
        super.dismiss();
    }

    private Animation getAnimation() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Measuring with UNSPECIFIED specs gives the decor view its natural height. That height is
        // the start offset, so the banner begins fully above its resting position.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        decorView.measure(width, height);
        TranslateAnimation translationAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -decorView.getMeasuredHeight(),
                Animation.ABSOLUTE, 0);
        // One reverse repeat plays the slide twice: 2000 ms down and 2000 ms back up.
        // onAnimationEnd and close therefore come after about 4000 ms.
        translationAnimation.setRepeatCount(1);
        translationAnimation.setRepeatMode(Animation.REVERSE);
        translationAnimation.setDuration(2000);
        translationAnimation.setInterpolator(new DecelerateInterpolator(3));
        translationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                close();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return translationAnimation;
    }

    @Override
    protected void onStart() {
        super.onStart();

        getWindow().setLayout(mWidth, mHeight);
        // setAnimation only attaches the animation; it starts when the view is next drawn.
        mWelcomeView.setAnimation(getAnimation());
    }

    public void show(String text) {

        // A fresh view is inflated on each call and replaces the previous banner content.
        mWelcomeView = View.inflate(mActivity, UIManager.getLayout(mActivity, "welcome_bar"), null);
        mTextView = mWelcomeView.findViewById(UIManager.getID(mActivity, "welcome_text"));

        text = String.format("亲爱的%s，欢迎回来！", text);
        mTextView.setSingleLine(true);
        mTextView.setText(text);

        setContentView(mWelcomeView);
        // If the dialog is already showing, only the content is swapped. onStart does not run
        // again, so no new animation is attached.
        if (!this.isShowing()) {
            show();
        }
    }
}
