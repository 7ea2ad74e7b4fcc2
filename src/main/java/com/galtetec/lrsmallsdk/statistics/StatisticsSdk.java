/*
 * Keeps one shared instance that tracks usage durations through StatisticsDurHelper and leave time
 * through StatisticsLeaveHelper. init must run first, because it creates both helpers and every
 * other method does nothing while they are null. getLeaveTime decodes an encoded timestamp with
 * AESUtils.decode, subtracts a stored encoded start time and 60 per count from getPlayTimes, and
 * returns the positive difference or 0. A listener set with setOnOfflineListener receives whatever
 * value callbackTimeFromComeback is given.
 */
package com.galtetec.lrsmallsdk.statistics;

import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.utils.AESUtils;

public class StatisticsSdk {

    private OnOfflineListener onOfflineListener;

    public interface OnOfflineListener {
        void result(long time);
    }

    private StatisticsDurHelper statisticsDurHelper;
    /**
     * Calling init again replaces both helpers. On the duration helper, retry runs before
     * startTime begins a new interval.
     */
    public void init(long time){
        statisticsDurHelper = new StatisticsDurHelper(time);
        statisticsDurHelper.retry();
        statisticsDurHelper.startTime();

        statisticsLeaveHelper = new StatisticsLeaveHelper();
    }

    public void durEnd(){
        if (statisticsDurHelper!=null){
            statisticsDurHelper.endTime();
        }
    }

    public void durStart(){
        if (statisticsDurHelper!=null){
            statisticsDurHelper.startTime();
        }
    }


    private StatisticsLeaveHelper statisticsLeaveHelper;

    public void leaveStartTime( String time){
        if (statisticsLeaveHelper==null){
            return;
        }

        statisticsLeaveHelper.updateStartTime(time);
    }

    public void leaveStart(){
        SmallLog.show("StatisticsSdk","will start leave time");

        if (statisticsLeaveHelper==null){
            return;
        }
        statisticsLeaveHelper.startPlayTimes();
    }

    private static StatisticsSdk statisticsSdk;

    public static StatisticsSdk getInstance(){
        if (statisticsSdk==null){
            synchronized (StatisticsSdk.class){
                if (statisticsSdk==null){
                    statisticsSdk = new StatisticsSdk();
                }
            }
        }
        return statisticsSdk;
    }

    public OnOfflineListener getOnOfflineListener() {
        return onOfflineListener;
    }

    public void leaveEnd(){
        SmallLog.show("StatisticsSdk","will end leave time");

        if (statisticsLeaveHelper==null){
            return;
        }
        statisticsLeaveHelper.end();

    }

    public void callbackTimeFromComeback(long time){
        if (onOfflineListener==null){
            return;
        }
        onOfflineListener.result(time);
    }

    /**
     * Every failure path returns 0: no helper, empty input, an input that does not decode to a
     * positive number, or a non-positive difference.
     */
    public long getLeaveTime(String time){
        if (statisticsLeaveHelper==null){
            return 0;
        }

        // The migration runs before the empty-input check, so it happens on every call once init
        // has run.
        statisticsLeaveHelper.moveV1DataToV2();

        if (TextUtils.isEmpty(time)){
            return 0;
        }

        // A decode or parse failure is caught and leaves startTime at 0, which the next check
        // turns into a return of 0.
        long startTime=0;
       try {
            String realTime = AESUtils.decode(time);
            if (!TextUtils.isEmpty(realTime)){
                startTime = Long.parseLong(realTime);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (startTime<=0){
            return 0;
        }

        long oldStartTime=0;
        try {
            String oldTime = statisticsLeaveHelper.getOldStartTime();
            if (!TextUtils.isEmpty(oldTime)){
                String oldRealTime = AESUtils.decode(oldTime);
                if (!TextUtils.isEmpty(oldRealTime)){
                    oldStartTime = Long.parseLong(oldRealTime);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // When no earlier start time is stored, the current encoded time is saved as the start and
        // nothing is reported on this call.
        if (oldStartTime<=0){
            getInstance().leaveStartTime(time);
            return 0;
        }

        // Example: new time 10000, old time 7000 and 20 play times give 10000 - 7000 - 1200 =
        // 1800. With 50 play times the result is 0, and the method returns 0.
        long endTime = startTime - oldStartTime - 60* statisticsLeaveHelper.getPlayTimes();

        if (endTime<=0){
            return 0;
        }

        // The helper receives the new encoded time only when the result is positive.
        statisticsLeaveHelper.getOfflineTimeEnd(time);

        SmallLog.show("StatisticsSdk","get leave data "+endTime);

        return endTime;
    }


    public void setOnOfflineListener(OnOfflineListener onOfflineListener) {
        this.onOfflineListener = onOfflineListener;
    }




}
