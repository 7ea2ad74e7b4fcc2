/*
 * Shows on-screen toast messages through static state shared by the whole app. init stores the
 * context and creates the list of tracked toasts; the tracking show overloads add each new toast,
 * cancel the oldest once two are held, then display the new one, so only the latest stays visible.
 */
package com.galtetec.lrsmallsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galtetec.lrbasecompose.utils.SmallLog;

import java.util.ArrayList;
import java.util.List;

public class ToastUtils {
    private static Context mContext;
    private static List<Toast> toastList;

    public static void init(Context context){
        SmallLog.show("init","init toast");
        mContext=context;
        // Calling init again keeps the existing list, so a toast already tracked can still be
        // cancelled after the context changes.
        if(toastList==null){
            toastList=new ArrayList<>();
        }
    }

    public static void show(String str){
        if(mContext==null){
            return;
        }
        SmallLog.show("ToastUtils","toast show string->"+str);
        Toast toast=Toast.makeText(mContext,str,Toast.LENGTH_SHORT);
        toastList.add(toast);
        // Between calls the list holds at most one toast, so adding a second cancels and drops the
        // earlier one.
        if(toastList.size()>1){
            Toast temp=toastList.get(0);
            toastList.remove(0);
            temp.cancel();
        }
        toast.show();
    }

    /** For callers that hold a context: inits on first use, then as show(String). */
    public static void show(Context context, String str){
        if(mContext==null){
            init(context.getApplicationContext());
        }
        show(str);
    }

    /**
     * Needs init to have run first, because it uses the shared list without checking for it.
     */
    public static void show(Toast toast){
        SmallLog.show("ToastUtils","toast show");
        toastList.add(toast);
        if(toastList.size()>1){
            Toast temp=toastList.get(0);
            toastList.remove(0);
            temp.cancel();
        }
        toast.show();
    }


    /**
     * This toast is not tracked, so later toasts do not cancel it.
     */
    public static void show(String str,int duration){
        Toast toast=Toast.makeText(mContext,str,duration);
        toast.show();
    }

    /**
     * For example ("Saved", "3 items") shows "Saved,3 items", while a null or empty str shows only
     * the title.
     */
    public static void showMix(String title,String str){
        if(!TextUtils.isEmpty(str)){
            show(title+","+str);
        }else{
            show(title);
        }
    }
}
