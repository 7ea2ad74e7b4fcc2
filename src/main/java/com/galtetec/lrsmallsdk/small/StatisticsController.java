/*
 * Records play-time statistics through the StatisticsSdk singleton: durStart when the app returns
 * from the home screen, durEnd when it goes home, exits or is destroyed, and also leaveEnd on
 * going home. It holds a background flag and a protected sdkType for subclasses.
 */
package com.galtetec.lrsmallsdk.small;

import com.galtetec.lrsmallsdk.statistics.StatisticsSdk;

import java.util.HashMap;

public class StatisticsController {
    //游戏类型
    protected int sdkType = 0;
    /**
     * Volatile and read or written only through synchronized accessors, so every thread sees the
     * latest value.
     */
    private volatile boolean isBackground = false;

    /**
     * 回到home界面
     */
    public void goAppToHome(){
        //统计离开游戏
        StatisticsSdk.getInstance().durEnd();
        StatisticsSdk.getInstance().leaveEnd();
    }

    /**
     * 从home界面回到游戏界面
     */
    public void backAppFromHome(){
        StatisticsSdk.getInstance().durStart();
    }

    public synchronized void setBackground(boolean isBackground){
        this.isBackground = isBackground;
    }

    public synchronized boolean isBackground(){
        return isBackground;
    }

    /**
     * 退出时的回调，进行统计上报
     * Exit the callback for statistics
     */
    public void exit(){
        StatisticsSdk.getInstance().durEnd();
    }

    /**
     * 销毁时的回调，进行统计上报
     * Destruction callback for statistics
     */
    public void onDestroy() {
        StatisticsSdk.getInstance().durEnd();
    }

    /**
     * 用于游戏首次上传数据到服务器，此处不做处理
     * @param params_map
     */
    public void uploadGame(HashMap<String,Object> params_map) {

    }
}
