/*
 * Sends event ids above 100 as game events with no extra text. Ids of 100 and below are ignored.
 */
package com.galtetec.lrevent;

import android.app.Activity;

import java.util.HashMap;

public class LrEventApi {
    public static void postEvent(Activity act,int eventId){
        if(eventId>100){
            LogModel logModel = new LogModel();
            logModel.uploadGame(act,String.valueOf(eventId),new HashMap<String,Object>());
        }
    }
}
