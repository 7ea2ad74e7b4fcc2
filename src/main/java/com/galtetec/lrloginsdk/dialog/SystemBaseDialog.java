/*
 * Dialog created through a Builder that records a layout name, a cancel mode and a view-creation
 * listener, then copies them onto a new dialog styled with the LrCommonDialog theme. Nothing is
 * inflated until the first show triggers onCreate. onCreate inflates the named layout, wraps it in
 * a SupportGrayFrameLayout, hands the inflated view to the listener and only then installs the
 * wrapper as the content. Callers therefore get their views through the listener rather than from
 * the dialog.
 */
package com.galtetec.lrloginsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galtetec.lrsmallsdk.res.UIManager;

public class SystemBaseDialog extends Dialog {

	public static class Builder {

		private final SystemBaseDialogParams params;

		/**
		 * build copies params once, so every setter has to be called before build; later Builder
		 * changes do not reach the dialog.
		 */
		public SystemBaseDialog build() {
			SystemBaseDialog dialog = new SystemBaseDialog(params.mCtx);
			
			dialog.setContentView(params.mContentViewName, params.isAutoAdaptLayout);
			dialog.setOnCreateViewListener(params.mOnCreateViewListener);
			dialog.setCanceled(params.mOutsideCancle);
			return dialog;
		}

		public Builder setCanceled(boolean outsideCancle) {
			params.mOutsideCancle = outsideCancle;
			return this;
		}

		public Builder setContentView(String contentView, boolean isAutoAdaptLayout) {
			params.mContentViewName = contentView;
			params.isAutoAdaptLayout = isAutoAdaptLayout;
			return this;
		}

		public Builder setOnCreateViewListener(IOnCreateViewListener onCreateViewListener) {
			params.mOnCreateViewListener = onCreateViewListener;
			return this;
		}

		public Builder(Context paramContext) {
			params = new SystemBaseDialogParams(paramContext);
		}
	}

	private static class SystemBaseDialogParams {

		public String mContentViewName;
		public Context mCtx;
		public boolean mOutsideCancle;
		public IOnCreateViewListener mOnCreateViewListener;
		public int mScreenOrientation;
		public boolean isAutoAdaptLayout = false;

		public SystemBaseDialogParams(Context paramContext) {
			mCtx = paramContext;
		}
	}

	public static interface IOnCreateViewListener {

		public abstract void setViewAction(View contentView, int screenOrientation);
	}

	private Context mCtx;
	private IOnCreateViewListener mOnCreateViewListener;
	private int mScreenOrientation;
	private String mContentViewName;
	private boolean isAutoAdaptLayout = false;

	private SystemBaseDialog(Context context) {
		super(context, UIManager.getStyle(context, "LrCommonDialog"));

		init(context);
	}

	private SystemBaseDialog(Context context, int themeResId) {
		super(context, themeResId);

		init(context);
	}

	private SystemBaseDialog(Context context, boolean cancelable, android.content.DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

		init(context);
	}

	private void init(Context paramContext) {
		mCtx = paramContext;
	}

	/**
	 * One flag controls both outside touches and the back key.
	 */
	private void setCanceled(final boolean canceled) {
		setCanceledOnTouchOutside(canceled);
		setOnKeyListener(new android.content.DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				boolean flag;
				// keyCode 4 is KeyEvent.KEYCODE_BACK. On its first press, returning true consumes
				// the event, so with canceled false the back key does nothing. With canceled true
				// it returns false, and the default handling cancels the dialog. Repeats and other
				// keys fall through.
				if (keyCode == 4 && event.getRepeatCount() == 0) {
					flag = !canceled;
				} else {
					flag = false;
				}
				return flag;
			}
		});
	}

	private void setContentView(String contentView, boolean isAutoAdaptLayout) {
		this.isAutoAdaptLayout = isAutoAdaptLayout;
		mContentViewName = contentView;
	}

	private void setOnCreateViewListener(IOnCreateViewListener mOnCreateViewListener) {
		this.mOnCreateViewListener = mOnCreateViewListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId = UIManager.getLayout(mCtx, mContentViewName);

		// The wrapper matches the parent's width and wraps its content height.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		SupportGrayFrameLayout rootView = new SupportGrayFrameLayout(mCtx);
		rootView.setLayoutParams(lp);

		// Inflated without a parent, so the layout root's own layout attributes are not applied
		// against the wrapper.
		View contentView = View.inflate(mCtx, layoutId, null);
		if (contentView != null) {
			rootView.addView(contentView);
		}

		if (mOnCreateViewListener != null) {
			// The listener runs before setContentView, so it gets the inflated view while that
			// view is not yet attached to the window.
			mOnCreateViewListener.setViewAction(contentView, mScreenOrientation);
		}
		setContentView(rootView);
	}
}
