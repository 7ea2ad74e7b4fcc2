/*
 * Measures one stage at a time and keeps per-user duration records on disk. startTime stamps
 * TimeUtil.unixTime and sets durState to 1. endTime stores the gap in stageTime and resets both
 * fields, so the two calls must alternate. Records go to a file under the outside "dur" path,
 * keyed by the MD5 of the current uid, and are read back as a map of lifeid, dur and st. retry
 * loads that record and logs when there is none.
 */
package com.galtetec.lrsmallsdk.statistics;

import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.FileUtils;
import com.galtetec.lrbasecompose.utils.HashUtils;
import com.galtetec.lrbasecompose.utils.JsonUtils;
import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrbasecompose.utils.TimeUtil;
import com.galtetec.lrsmallsdk.small.SmallManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StatisticsDurHelper {

    private static final String TAG = "StatisticsDurHelper";

    //1:begin state 0:end state
    private int durState = 0;
    private long startTime;

    /**
     * Gap in TimeUtil.unixTime units, cast to int; for example, a start of 1000 and an end of 1065
     * give 65.
     */
    private int stageTime;
    private long lifeid;

    public StatisticsDurHelper(final long lifeid){
        this.lifeid = lifeid;
    }

    public void startTime(){

        if(durState != 0){
            SmallLog.show(TAG,"the dur is start now");
            return;
        }

        durState = 1;

        startTime = TimeUtil.unixTime();

    }

    public void endTime(){

        // startTime becomes -1 after each end, so a second endTime without a new start returns
        // here.
        if(startTime <= 0 || durState != 1) {
            return;
        }

        long endTime = TimeUtil.unixTime();
        try {
            stageTime = (int) (endTime - startTime);
        }catch (Exception e){
            SmallLog.show(TAG,"upload time error: " + e.toString());
            e.printStackTrace();
        }finally {
            // Resetting in finally lets the next startTime be accepted even if computing the gap
            // throws.
            startTime = -1;
            durState = 0;
        }
    }

    private void saveDurToNative(Map<String,String> params) {
        try {
            String filePath = FileUtils.getOutsideFilePath(SmallManager.getInstance().getContext(),"dur");

            if (TextUtils.isEmpty(filePath)) {
                return;
            }

            // Without a uid there is no key, so nothing is written.
            String key  = SmallManager.getInstance().getUid();
            if(TextUtils.isEmpty(key)){
                SmallLog.show(TAG,"save dur to native error, uid is null ");
                return;
            }

            //save dur info under the hashed uid
            key = HashUtils.md5(key);
            if(params != null && !TextUtils.isEmpty(key)) {
                FileUtils.saveJsonToFile(filePath, key, JsonUtils.toJson(params));
            }
        } catch (Exception e) {
            e.printStackTrace();
            SmallLog.show(TAG,"save dur to native error, " + e.getMessage());
        }
    }

    private Map<String,String>  getDurFromNative() {
        try {
            if(SmallManager.getInstance().getContext() == null){
                return null;
            }
            String filePath = FileUtils.getOutsideFilePath(SmallManager.getInstance().getContext(),"dur");
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            //get dur
            String key  = HashUtils.md5(SmallManager.getInstance().getUid());
            SmallLog.show(TAG,"get dur key is " + SmallManager.getInstance().getUid());
            if(TextUtils.isEmpty(key)){
                return null;
            }
            String data = FileUtils.getJsonFormFile(filePath,key);
            SmallLog.show(TAG,"get dur data is " + data);
            if(TextUtils.isEmpty(data)){
                return null;
            }else{
                //拼接成map返回
                JSONObject json = new JSONObject(data);
                Map<String,String > dMap = new HashMap<>();
                // json.get throws on a missing key, and the cast throws on a non-String value. In
                // either case the catch logs and the method returns null.
                dMap.put("lifeid",(String) json.get("lifeid"));
                dMap.put("dur",(String) json.get("dur"));
                dMap.put("st",(String) json.get("st"));
                return dMap;
            }
        } catch (Exception e) {
            SmallLog.show(TAG,"get dur data error " + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

    public void retry(){
        try{
            // A null map ends retry with a log; it comes from no context, no path, no record or an
            // unreadable record.
            Map<String,String> uploadParams = getDurFromNative();

            if(uploadParams == null){
                SmallLog.show(TAG,"retry upload dur , the uploadParams is null");
                return;
            }

        }catch (Exception e){
            SmallLog.show(TAG,"retry upload dur error: " + e.toString());
            e.printStackTrace();
        }
    }

}
