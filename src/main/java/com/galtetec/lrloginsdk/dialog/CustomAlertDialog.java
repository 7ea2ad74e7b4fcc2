/*
 * Builds a confirm-style alert from a title, a message and up to two button labels set through
 * chained setters, then shows it through one of three paths chosen in create(): a
 * CustomScaleDialog on the "custom_scale_dialog" layout, a CustomScaleDialog on the
 * "custom_alert_dialog" layout, or a platform AlertDialog when neither layout resolves. On the two
 * fragment paths the view is filled lazily: the fragment's create-view callback runs
 * initDialogContent, which writes the title, message and buttons, and the scale path also queues
 * adjustTextSize to size text from the laid-out view heights. Setters belong before create(),
 * since the AlertDialog path copies the values at that point; show() and dismiss() act on
 * whichever dialog create() built.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.galtetec.lrsmallsdk.res.UIManager;

public class CustomAlertDialog {

    /**
     * True by default; it is passed to the fragment, to its Dialog when the view is filled, and to
     * the AlertDialog builder.
     */
    private boolean isCancelable = true;

    private String mTitle;

    private String mMessage;

    private String mPositiveBtnName;

    private String mNegativeBtnName;

    /**
     * On the fragment paths the custom buttons call these directly with a null DialogInterface;
     * the AlertDialog path hands them to the builder instead.
     */
    private DialogInterface.OnClickListener mPositiveBtnListener;

    private DialogInterface.OnClickListener mNegativeBtnListener;

    /**
     * Set by create() on either fragment path and left null when the platform AlertDialog is used,
     * which is how show() and dismiss() pick their target.
     */
    private CustomScaleDialog mDialog;

    private Activity mActivity;

    private AlertDialog mAlertDialog;

    /**
     * Filled only on the "custom_alert_dialog" path, once the fragment has inflated its view; null
     * before that and on the other two paths.
     */
    private View contentView;

    public CustomAlertDialog(Activity activity) {
        this.mActivity = activity;
    }

    private void adjustTextSize(final Activity activity, final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the sizing run once, on the first frame after
                // layout, when getHeight() returns real values; returning true lets that frame
                // draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                TextView textTitle = (TextView) view.findViewById(UIManager.getID(activity, "alertdialog_title_text"));
                // Title text fills 75% of its view height, e.g. a 60px-tall title gets 45px text.
                textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTitle.getHeight() * 0.75F);

                TextView textMessage = (TextView) view.findViewById(UIManager.getID(activity, "alertdialog_message"));
                // Message text is sized as if five lines share the view height at 80% each: a
                // 250px view gives 250 / 5 * 0.8 = 40px.
                textMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textMessage.getHeight() / 5F * 0.8F);

                Button btnNegative = view.findViewById(UIManager.getID(activity, "btn_negative"));
                // The negative button's visibility tells which button layout initDialogContent
                // chose; when it is gone, only the single button is sized.
                if (btnNegative.getVisibility() != View.GONE) {
                    // Button text is 40% of the button height, e.g. 100px tall gives 40px.
                    btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnNegative.getHeight() / 2f * 0.8F);
                    Button btnPositive = view.findViewById(UIManager.getID(activity, "btn_positive"));
                    btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnPositive.getHeight() / 2f * 0.8F);
                } else {
                    Button btnSingle = view.findViewById(UIManager.getID(activity, "btn_single"));
                    btnSingle.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnSingle.getHeight() / 2f * 0.8F);
                }
                return true;
            }
        });

    }

    /**
     * Builds the fragment for "custom_scale_dialog"; if that layout is missing it returns with
     * mDialog still null, so create() falls back.
     */
    private void createDialog() {
        int layoutId = UIManager.getLayout(mActivity, "custom_scale_dialog");
        if (layoutId <= 0) {
            return;
        }
        mDialog = new CustomScaleDialog();
        mDialog.setContentView("custom_scale_dialog", true);
        mDialog.setDialogName("alertDialog");
        mDialog.setCancelable(isCancelable);

        FragmentManager fm = mActivity.getFragmentManager();
        // Looks up a fragment by an id equal to the back-stack count; if that is a visible
        // CustomScaleDialog, its size ratios are copied so the new alert matches it.
        Fragment prevFragment = fm.findFragmentById(fm.getBackStackEntryCount());
        if (prevFragment != null && prevFragment instanceof CustomScaleDialog && prevFragment.isVisible()) {
            ((CustomScaleDialog) prevFragment).cloneDialog(mDialog);
        } else {
            // Portrait width 96% of the screen, landscape 75%, heights wrap, then the height is
            // derived at 1.78:1; e.g. a 1080px-wide portrait screen gives 1036px width and 1036 /
            // 1.78 = 582px height.
            mDialog.setLayoutRatio(0.96f, -1.0f, 0.75f, -1.0f, 1.78f);
        }

        // Runs inside the fragment's onCreateView, so the content is filled on each view creation
        // rather than at create() time.
        mDialog.setOnCreateViewListener(new CustomScaleDialog.IOnCreateViewListener() {
            @Override
            public void setViewAction(View mView, int mScreenOrientation) {
                initDialogContent(mDialog.getDialog(), mView);
                adjustTextSize(mActivity, mView);
            }
        });
    }

    private void initDialogContent(final Dialog dialog, View contentView) {
        setTitle(contentView, mTitle);
        setMessage(contentView, mMessage);
        dialog.setCancelable(isCancelable);
        // The single-button layout is used when either label is missing; the two-button layout
        // only when both are set.
        if (mPositiveBtnName == null || mNegativeBtnName == null) {
            Button btnSingle = contentView.findViewById(UIManager.getID(mActivity, "btn_single"));
            // The label falls back from positive to negative to a fixed default; e.g. only
            // setNegativeButton("Cancel", l) yields one "Cancel" button.
            String text = (mPositiveBtnName == null ? mNegativeBtnName : mPositiveBtnName);
            btnSingle.setText(text == null ? "确定" : text);
            // The lone button fires every listener that is set, positive first, then dismisses the
            // Dialog; in the example above only l runs, with BUTTON_NEGATIVE.
            btnSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPositiveBtnListener != null) {
                        mPositiveBtnListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                    }
                    if (mNegativeBtnListener != null) {
                        mNegativeBtnListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
            btnSingle.setVisibility(View.VISIBLE);

            // Layouts that group the pair under "btn_two" hide the whole group; otherwise each of
            // the two buttons is hidden one by one.
            int id = UIManager.getID(mActivity, "btn_two");
            ViewGroup layoutTwo = null;
            if (id > 0) {
                layoutTwo = contentView.findViewById(id);
            }
            if (layoutTwo != null) {
                layoutTwo.setVisibility(View.GONE);
            } else {
                contentView.findViewById(UIManager.getID(mActivity, "btn_positive")).setVisibility(View.GONE);
                contentView.findViewById(UIManager.getID(mActivity, "btn_negative")).setVisibility(View.GONE);
            }

        } else {
            Button btnPositive = (Button) contentView.findViewById(UIManager.getID(mActivity, "btn_positive"));
            btnPositive.setText(mPositiveBtnName);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPositiveBtnListener != null) {
                        mPositiveBtnListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                }
            });

            Button btnNegative = (Button) contentView.findViewById(UIManager.getID(mActivity, "btn_negative"));
            btnNegative.setText(mNegativeBtnName);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNegativeBtnListener != null) {
                        mNegativeBtnListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Sets the message and a minimum content width equal to its one-line text width, capped at
     * half the screen width in landscape or 70% in portrait; e.g. a 900px text on a 1080px
     * portrait screen is capped at 756px. The message is measured directly, so it must be
     * non-null.
     */
    private void setMessage(View contentView, String message) {
        TextView textMessage = contentView.findViewById(UIManager.getID(mActivity, "alertdialog_message"));
        textMessage.setText(message);
        Paint paint = textMessage.getPaint();
        int minimumWidth = (int) paint.measureText(message);

        DisplayMetrics outRect = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(outRect);
        if (outRect.widthPixels > outRect.heightPixels) {
            outRect.widthPixels *= 0.5;
        } else {
            outRect.widthPixels *= 0.7;
        }
        if (minimumWidth > outRect.widthPixels) {
            minimumWidth = outRect.widthPixels;
        }
        contentView.setMinimumWidth(minimumWidth);
    }

    private void setTitle(View contentView, String title) {
        // An empty or null title leaves the title area as the layout defines it.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        int id = UIManager.getID(mActivity, "alertdialog_title");
        ViewGroup titleLayout = null;
        if (id > 0) {
            titleLayout = contentView.findViewById(id);
        }
        // When the layout wraps the title in an "alertdialog_title" container, that container is
        // made visible before the text is set.
        if (titleLayout != null) {
            titleLayout.setVisibility(View.VISIBLE);
            TextView textTitle = titleLayout.findViewById(UIManager.getID(mActivity, "alertdialog_title_text"));
            textTitle.setText(title);
        } else {
            TextView textTitle = (TextView) contentView.findViewById(UIManager.getID(mActivity, "alertdialog_title_text"));
            textTitle.setText(title);
        }

    }

    /**
     * Tries the scale layout first and returns at once if that built a fragment; otherwise uses
     * "custom_alert_dialog", and only when that layout is missing too builds a platform
     * AlertDialog from the current field values.
     */
    public CustomAlertDialog create() {
        createDialog();
        if (mDialog != null) {
            return this;
        }
        int layoutId = UIManager.getLayout(mActivity, "custom_alert_dialog");
        View contentView = null;
        if (layoutId > 0) {
            contentView = View.inflate(mActivity, layoutId, null);
        }
        if (contentView != null) {
            // The normal type gives 85% width in portrait and 50% in landscape with wrapped
            // heights and no aspect ratio.
            mDialog = CustomScaleDialog.newInstance(mActivity, CustomScaleDialog.DIALOG_TYPE_NORMAL);
            mDialog.setContentView("custom_alert_dialog", true);
            mDialog.setDialogName("ltAlertDialog");
            mDialog.setCancelable(isCancelable);
            mDialog.setOnCreateViewListener(new CustomScaleDialog.IOnCreateViewListener() {
                @Override
                public void setViewAction(View mView, int mScreenOrientation) {
                    initDialogContent(mDialog.getDialog(), mView);
                    CustomAlertDialog.this.contentView = mView;
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle(mTitle);
            builder.setMessage(mMessage);
            builder.setCancelable(isCancelable);
            builder.setNegativeButton(mNegativeBtnName, mNegativeBtnListener);
            builder.setPositiveButton(mPositiveBtnName, mPositiveBtnListener);
            mAlertDialog = builder.create();
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Does nothing if create() has not built a dialog.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    public CustomAlertDialog setCancelable(boolean cancelable) {
        isCancelable = cancelable;
        return this;
    }

    /**
     * These setters call toString(), so each text argument must be non-null; they only store
     * values, which take effect when create() or the view callback reads them.
     */
    public CustomAlertDialog setMessage(CharSequence message) {
        mMessage = message.toString();
        return this;
    }

    public CustomAlertDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mNegativeBtnName = text.toString();
        mNegativeBtnListener = listener;
        return this;
    }

    public CustomAlertDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        mPositiveBtnName = text.toString();
        mPositiveBtnListener = listener;
        return this;
    }

    public CustomAlertDialog setTitle(CharSequence title) {
        mTitle = title.toString();
        return this;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show(mActivity);
        } else if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }
}
