/*
 * Shows a launch screen that, until the user has accepted once, waits on a non-cancelable dialog.
 * Choice 1 opens the main screen and stores the "showDialog" flag, while choice 0 shows a warning
 * whose button 1 exits the process. Once the flag is set, later launches wait 3000 ms and then
 * open the main screen.
 */
package com.store.morecandy.activity.main;

import android.os.Handler;

import com.store.morecandy.R;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.dialog.SplashDialog;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.utils.UMEventUtil;

import lib.frame.utils.SpHelper;

public class SplashActivity extends BaseActivity {
    private WarningDialog warningDialog;

    @Override
    protected void setRootView() {
        super.setRootView();

        rootViewId = R.layout.a_splash;
    }

    @Override
    protected void initView() {
        super.initView();


        boolean b = SpHelper.getInstance(this).getBoolean("showDialog", false);
        if (!b) {
            SplashDialog splashDialog = new SplashDialog(this);

            splashDialog.setCancelable(false);
            splashDialog.setListener(index -> {

                if (index == 0) {

                    UMEventUtil.report(mContext, "login009");
                    showWarningDialog();
                } else if (index == 1) {

                    UMEventUtil.report(mContext, "login008");
                    goToMainActivity();
                    // The flag is written only on choice 1, so any other path leaves it false and
                    // the dialog appears again on the next launch.
                    SpHelper.getInstance(this).setBoolean("showDialog", true);
                }
            });
            splashDialog.show();

            UMEventUtil.report(mContext, "login007");
        } else {
            new Handler().postDelayed(
                    () -> goToMainActivity()
                    , 3000);
        }
    }


    /**
     * 显示警告提示dialog
     */
    private void showWarningDialog() {
        warningDialog = new WarningDialog(this);
        warningDialog.setTitle(getResources().getString(R.string.warning));
        warningDialog.setMessage(getString(R.string.a_splash_dialog_message));
        warningDialog.setCancelVisibility(true);
        warningDialog.setDetermineBtnText(getResources().getString(R.string.determine));
        warningDialog.setCancelBtnText(getResources().getString(R.string.cancel));
        warningDialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_112px));
        warningDialog.setOnButtonClickListener(which -> {
            // Button 1 ends the whole process through System.exit; any other button only dismisses
            // the warning.
            if (which == 1) {
                UMEventUtil.report(mContext, "login010");
                System.exit(0);
            } else {
                UMEventUtil.report(mContext, "login011");
            }
            warningDialog.dismiss();
        });

        warningDialog.show();
    }

    /**
     * 进去主界面
     */
    private void goToMainActivity() {
        goToActivity(MainActivity.class);
        // Finishing the splash keeps it off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
