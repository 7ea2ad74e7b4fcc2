/*
 * Downloads the file named by a parameter map and reports each step to an ICallBack as a code with
 * a JSON object: 0 for failure, 1 for start with max_size, 2 for progress, and 3 for complete.
 * When dl_type is "apk", completion also opens the system installer for the file. On API 24 and
 * later it uses a FileProvider content URI; below that it uses a file URI. The singleton stores
 * the most recent callback in a field, and installApk reports to that field. A newer download
 * therefore receives install failures from an earlier one.
 */
package com.galtetec.lrsmallsdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.galtetec.lrbasecompose.network.DownloadListener;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.small.ICallBack;
import com.galtetec.lrsmallsdk.small.MainModel;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CpDownloadHelper {

    private static CpDownloadHelper cpDownloadHelper;

    public static CpDownloadHelper getInstance(){
        if (cpDownloadHelper==null){
            synchronized (CpDownloadHelper.class){
                if (cpDownloadHelper==null){
                    cpDownloadHelper = new CpDownloadHelper();
                }
            }
        }
        return cpDownloadHelper;
    }

    private ICallBack iCallBack;

    /**
     * A null callback returns at once, without downloading or reporting anything.
     */
    public void easyDownload(Activity activity,
                             HashMap<String, Object> params,
                             ICallBack iCallBack) {

        if (iCallBack==null){
            return;
        }
        this.iCallBack = iCallBack;

        String downloadUrl=null;

        // The "url" value is cast to String, so a value of any other type throws
        // ClassCastException, which is not caught.
        if (params!=null&&params.containsKey("url")) {
            downloadUrl = (String) params.get("url");
        }

        // A missing or empty URL is reported as code 0 right away, and no download starts.
        if (TextUtils.isEmpty(downloadUrl)){
            JSONObject errorData = new JSONObject();
            try {
                errorData.put("msg","获取下载链接失败，请检查数据是否正常");
            } catch (Exception e) {
                e.printStackTrace();
            }
            iCallBack.result(0,errorData);
            return;
        }

        MainModel model = new MainModel();
        // The listener methods use the iCallBack parameter, not the field, so progress always goes
        // to this call's callback.
        model.easyDownload(downloadUrl, new DownloadListener() {
            @Override
            public void start(long maxSize) {
                JSONObject errorData = new JSONObject();
                try {
                    errorData.put("msg","开始下载");
                    errorData.put("max_size",maxSize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iCallBack.result(1,errorData);
            }

            @Override
            public void loading(int progress) {
                JSONObject errorData = new JSONObject();
                try {
                    errorData.put("msg","正在下载");
                    errorData.put("progress",progress);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                iCallBack.result(2,errorData);
            }


            @Override
            public void complete(String path) {

                JSONObject errorData = new JSONObject();
                try {
                    errorData.put("msg","下载完成");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code 3 is sent before the dl_type check, so downloads that are not APKs still
                // report completion.
                iCallBack.result(3,errorData);

                String downType = null;
                if (params!=null&&params.containsKey("dl_type")) {
                    downType = (String) params.get("dl_type");
                }

                // Only an exact "apk" installs. A missing dl_type or any other value ends the flow
                // here.
                if (!"apk".equals(downType)){
                    return;
                }

                CpDownloadHelper.this.installApk(activity,path);

            }

            @Override
            public void fail(int code, String msg) {
                JSONObject errorData = new JSONObject();
                try {
                    errorData.put("msg",msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iCallBack.result(0,errorData);
            }

            @Override
            public void loadfail(String realUrl) {
                JSONObject errorData = new JSONObject();
                try {
                    errorData.put("msg",realUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                iCallBack.result(0,errorData);
            }
        });

    }



    /**
     * Makes one attempt with the activity context. If that throws, it retries once and builds the
     * FileProvider URI from the application context. If the retry also throws, it reports code 0
     * to the stored field callback.
     */
    private void installApk(Activity activity,String filePath)
    {
        SmallLog.show("UpdateDialogFragment","installApk intent to install APK");

        int currentVersion=Build.VERSION.SDK_INT;
        try
        {
            Intent intent=new Intent(Intent.ACTION_VIEW);
            File f=new File(filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if(currentVersion>=24)
            {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared in the manifest as package name
                // plus ".fileProvider". getUriForFile throws IllegalArgumentException if the file
                // is outside that provider's configured paths.
                String authority=activity.getPackageName()+".fileProvider";
                Uri apkUri= FileProvider.getUriForFile(activity,authority,f);
                intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
            }
            else
            {
                SmallLog.show("UpdateDialogFragment","the VERSION is < 24");
                intent.setDataAndType(Uri.fromFile(f), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            activity.startActivity(intent);
        }
        catch (Exception e)
        {

            SmallLog.show("UpdateDialogFragment","into install error："+e.toString());
            e.printStackTrace();
            // 首次安装失败后重试一次
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                File f = new File(filePath);
                if (currentVersion >= 24) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String authority = activity.getPackageName() + ".fileProvider";
                    Uri apkUri = FileProvider.getUriForFile(activity.getApplicationContext(),authority,f);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {

                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                }

                activity.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
                SmallLog.show("UpdateDialogFragment", "install apk error");

                JSONObject errorData = new JSONObject();
                try {
                    errorData.put("msg","安装失败");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // This is the stored field callback, which belongs to the most recent easyDownload
                // call.
                iCallBack.result(0,errorData);

            }
        }
    }

}
