/*
 * Shows the installed app version and a customer-service contact, opens two rule pages, and runs a
 * manual update check. initView reads the version into currentVersion before loadData asks for the
 * contact info. Both network replies come back through onHttpCallBack, told apart by the request
 * id passed with each request. The update check compares the server version to currentVersion as
 * exact strings. When they differ, it offers a dialog whose confirm button starts a download and
 * hands the saved file to the installer on success.
 */
package com.store.morecandy.activity.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.store.morecandy.R;
import com.store.morecandy.activity.goods.RuleActivity;
import com.store.morecandy.base.BaseActivity;
import com.store.morecandy.base.IdConfig;
import com.store.morecandy.bean.AboutInfo;
import com.store.morecandy.bean.VersionInfo;
import com.store.morecandy.dialog.WarningDialog;
import com.store.morecandy.downloader.DownloadProgressListener;
import com.store.morecandy.downloader.DownloaderConfig;
import com.store.morecandy.logic.LogicRequest;
import com.store.morecandy.utils.UMEventUtil;

import java.io.File;

import lib.frame.module.http.HttpResult;
import lib.frame.module.ui.BindView;
import lib.frame.module.ui.OnClick;
import lib.frame.utils.SysTools;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.a_about_version)
    TextView versionTv;

    @BindView(R.id.a_about_qq)
    TextView aboutQq;

    /**
     * Filled once in initView. It is compared verbatim with the server's version string, so any
     * difference in format counts as a new version.
     */
    private String currentVersion="";



    //检查更新
    private static final int ID_GET_VERSION=1;
    //获取客服信息
    private static final int ID_GET_ABOUT_INFO = 2;


    @Override
    protected void initView() {
        super.initView();
        // Read here so that the version label and any later update check use the same value.
        currentVersion= SysTools.getVersion(mContext);
        versionTv.setText(getString(R.string.a_about_version,currentVersion));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The reply is handled in onHttpCallBack under ID_GET_ABOUT_INFO.
        LogicRequest.getAboutInfo(ID_GET_ABOUT_INFO,getHttpHelper());
    }

    @OnClick({R.id.a_about_rule,R.id.a_about_privacy,R.id.a_about_check})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.a_about_privacy:
                // The second argument is passed on to RuleActivity: the privacy entry sends 5 and
                // the rule entry sends 3.
                goToActivity(RuleActivity.class, 5);
                break;
            case R.id.a_about_rule:
                goToActivity(RuleActivity.class, 3);
                break;
            case R.id.a_about_check:
                //检查更新
                LogicRequest.getVersion(ID_GET_VERSION,getHttpHelper());
                break;

        }
    }

    @Override
    public <T> void onHttpCallBack(int what, int id, String url, Object tag, HttpResult<T> result) {
        super.onHttpCallBack(what, id, url, tag, result);
        switch (id){
            case ID_GET_ABOUT_INFO:
                // The contact label only changes when the server returns non-empty text, so the
                // layout's default text stays otherwise.
                AboutInfo results = HttpResult.getResults(result);
                if (!TextUtils.isEmpty(results.getCustomer_service())){
                    //客服信息
                    aboutQq.setText(results.getCustomer_service());
                }
                break;
            case ID_GET_VERSION:
                VersionInfo versionInfo = HttpResult.getResults(result);
                // An exact match means up to date and only a toast is shown. Any other value, even
                // an older one, opens the update prompt.
                if (versionInfo.getCurrent_version().equals(currentVersion)){
                    DisplayToast(getString(R.string.a_about_no_upgrade));
                }else {
                    WarningDialog dialog = new WarningDialog(this);
                    // The cancel button is shown so the user can decline the update.
                    dialog.setCancelVisibility(true);
                    dialog.setTitle(getString(R.string.check_newer_version));
                    dialog.setMessage(getString(R.string.update_or_not));
                    dialog.setDetermineBtnText(getString(R.string.determine));
                    dialog.setCancelBtnText(getString(R.string.cancel));
                    dialog.setMessageMarginTop(getResources().getDimensionPixelOffset(R.dimen.new_123px));
                    dialog.setOnButtonClickListener(
                            view -> {
                                // The listener gets 1 for the confirm button, and only that value
                                // configures and starts the download. The dialog is dismissed
                                // whichever button was pressed.
                                if (view == 1) new DownloaderConfig()
                                        .setDownloadUrl(IdConfig.host("https://cdn.app-downloads.example/dt/dt.apk"))
                                        .setSaveDir(new File(IdConfig.DOWNLOAD_FILE))
                                        .setFileName("dt.apk")
                                        .setDownloadListener(new DownloadProgressListener() {
                                            // Progress values are only logged; nothing on screen
                                            // shows the download's progress.
                                            public void updateDownloadProgress(int progress, float currentBytes, float totalBytes) {
                                                LogUtils.i(progress);
                                                LogUtils.i(currentBytes);
                                                LogUtils.i(totalBytes);
                                            }

                                            public void onDownloadTotalSize(int totalSize) {
                                            }

                                            public void onDownloadSuccess(String filename) {
                                                // On success the saved file name goes to the
                                                // installer. The failure, pause and stop callbacks
                                                // do nothing.
                                                SysTools.installApp(mContext, filename);
                                            }

                                            public void onDownloadFailed() {
                                            }

                                            public void onPauseDownload() {
                                            }

                                            public void onStopDownload() {
                                            }
                                        })
                                        .buildWolf(mContext)
                                        .startDownload();
                                dialog.dismiss();
                            }
                    );


                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected void setRootView() {
        super.setRootView();
        // Picks this screen's layout and gives it a white status bar.
        rootViewId = R.layout.a_about;
        setStatuBarColor(getResources().getColor(R.color.white));
        setStatusColor(this,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports event "mine004" on every resume, so returning from a rule page counts again.
        UMEventUtil.report(mContext,"mine004");
    }
}
