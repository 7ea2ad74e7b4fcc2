/*
 * Singleton that starts payments and recovers orders from the server. pay checks the order,
 * refuses a second payment while one is open using an atomic flag, and shows a dialog fragment on
 * the activity SmallManager supplies. The flag is cleared when that dialog closes or fails to
 * show. queryOrderAfterPay hands a request to a QueryOrderHandler running on a background
 * HandlerThread named "pay". repairOrder and repairOrderFromInit share isInit and lazyRepairState,
 * so a repair asked for before init waits until init is reported. queryState marks a query in
 * flight until the server's list has been filtered against locally saved order numbers.
 */
package com.galtetec.lrsmallsdk.buy;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.buy.entity.PayOrderInfo;
import com.galtetec.lrsmallsdk.buy.entity.PayRequestEntity;
import com.galtetec.lrsmallsdk.buy.entity.PayResultEntity;
import com.galtetec.lrsmallsdk.buy.model.PayModel;
import com.galtetec.lrsmallsdk.database.data.PayOrderService;
import com.galtetec.lrsmallsdk.small.OnRepairOrderListener;
import com.galtetec.lrsmallsdk.small.SmallManager;
import com.galtetec.lrsmallsdk.small.entity.RepairOrderEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PaySdk {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile PaySdk paySdk;

    /**
     * Built in the constructor on the "pay" thread's looper. queryOrderAfterPay rebuilds the
     * thread and handler if either is null.
     */
    private QueryOrderHandler queryOrderHandler;
    private HandlerThread handlerThread;
    /**
     * Kept for the whole query. The async callback in queryOrder and filterOrder read it, and each
     * later repairOrder call replaces it.
     */
    private OnRepairOrderListener onRepairOrderListener;
    /**
     * Set only by repairOrderFromInit. Until then, repairOrder only records its listener and
     * defers the query.
     */
    private boolean isInit;
    /**
     * repairOrder sets this to 1 before init. repairOrderFromInit clears it and then runs the
     * deferred query.
     */
    private int lazyRepairState = 0;// 0 normal 1 lazy repair
    /**
     * queryOrder sets this to 1, and endQueryOrder resets it on both the error path and the filter
     * path.
     */
    private int queryState = 0;// 0 normal 1 query
    /**
     * Holds true from the moment pay accepts an order until its dialog closes or fails to show.
     */
    private AtomicBoolean isPaying = new AtomicBoolean(false);

    private PaySdk() {
        handlerThread = new HandlerThread("pay");
        handlerThread.start();
        queryOrderHandler = new QueryOrderHandler(handlerThread.getLooper());
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads from each building one.
     */
    public static PaySdk getInstance() {
        if (paySdk == null) {
            synchronized (PaySdk.class) {
                if (paySdk == null) {
                    paySdk = new PaySdk();
                }
            }
        }
        return paySdk;
    }

    private void showLog(String log) {
        SmallLog.show("PaySdk", log);
    }

    /**
     * The checks run in a fixed order: a null listener returns silently, bad order data gives code
     * 1, and an open payment gives code 1. Every callback here passes null data.
     */
    public void pay(PayOrderInfo payOrderInfo, OnPayListener onPayListener) {
        if (onPayListener == null) {
            return;
        }
        if (payOrderInfo == null || TextUtils.isEmpty(payOrderInfo.getAmount()) || TextUtils.isEmpty(payOrderInfo.getProductName()) || TextUtils.isEmpty(payOrderInfo.getProductID())) {
            showLog("pay error, data has null");
            onPayListener.result(1, "下单失败，请检查参数是否正确", null);
            return;
        }
        // compareAndSet checks and claims the flag in one step, so two simultaneous calls cannot
        // both get past this point.
        if (!isPaying.compareAndSet(false, true)) {
            showLog("pay error, pay now");
            onPayListener.result(1, "当前正在支付，请勿重复支付", null);
            return;
        }
        PayRequestEntity payRequestEntity = new PayRequestEntity(payOrderInfo, onPayListener);
        try {
            showLog("will show pay dialog");
            // The pay context is cast to Activity. If it is not one, the ClassCastException is
            // caught below and the flag is released.
            FragmentManager fragmentManager = ((Activity) SmallManager.getInstance().getPayContexy()).getFragmentManager();
            PayDialogFragment payDialogFragment = PayDialogFragment.newInstance();
            payDialogFragment.setData(payRequestEntity);
            payDialogFragment.setOnCloseListener(new PayDialogFragment.OnCloseListener() {
                @Override
                public void onClose() {
                    showLog("will close pay dialog");
                    // Releasing the flag on close is what lets the next pay call through.
                    isPaying.compareAndSet(true, false);
                }
            });
            payDialogFragment.show(fragmentManager, "pay");
        } catch (Exception e) {
            e.printStackTrace();
            showLog("show pay dialog error " + e.getMessage());
            // The dialog never appeared, so the flag must be released here. Otherwise every later
            // pay call would be rejected as a duplicate.
            isPaying.compareAndSet(true, false);
            if (onPayListener != null) {
                onPayListener.result(1, "打开支付页面失败，请稍后重试", null);
            }
        }
    }

    /**
     * Posts WHAT_QUERY so the order check runs on the handler's looper thread, not on the
     * caller's.
     */
    public void queryOrderAfterPay(PayRequestEntity payRequestEntity) {
        if (queryOrderHandler == null) {
            if (handlerThread == null) {
                handlerThread = new HandlerThread("pay");
                handlerThread.start();
            }
            queryOrderHandler = new QueryOrderHandler(handlerThread.getLooper());
        }
        Message msg = queryOrderHandler.obtainMessage(QueryOrderHandler.WHAT_QUERY, payRequestEntity);
        queryOrderHandler.sendMessage(msg);
    }

    /**
     * 补单，有新订单存在会回调
     *
     * @param onRepairOrderListener 回调监听
     */
    public void repairOrder(OnRepairOrderListener onRepairOrderListener) {
        showLog("will repair order");
        // A repair already in flight is rejected with code 1, and the stored listener is left
        // unchanged.
        if (queryState != 0) {
            showLog("repair order now");
            onRepairOrderListener.onRepair(1, "订单正在查询，请勿重复查询", null);
            return;
        }
        // The lock is the singleton itself, which getInstance has already created before any
        // instance method can run.
        synchronized (paySdk) {
            this.onRepairOrderListener = onRepairOrderListener;
            // Before init, only the listener and the lazy flag are stored, and repairOrderFromInit
            // starts the query later.
            if (!isInit) {
                showLog("repair order not init, will start lazy");
                lazyRepairState = 1;
                return;
            }
            queryOrder();
        }
    }

    /**
     * 外部提供，当sdk初始化完毕时调用
     */
    public void repairOrderFromInit() {
        // init is marked first, so later repairOrder calls query at once even if this call returns
        // early.
        isInit = true;
        if (onRepairOrderListener == null) {
            showLog("repair from init cancel, no setting listener");
            return;
        }

        if (queryState != 0) {
            showLog("repair order not init, will start lazy");
            onRepairOrderListener.onRepair(1, "订单正在查询，请勿重复查询", null);
            return;
        }

        synchronized (paySdk) {
            // The query runs only if repairOrder deferred one. The flag is reset first, so a
            // second init call does not repeat it.
            if (lazyRepairState == 1) {
                lazyRepairState = 0;
                queryOrder();
            }
        }
    }

    /**
     * 再次查询订单，判断本地数据库缓存记录，放入缓存集合，
     */
    private void queryOrder() {
        showLog("will start query order");
        // Set before the async call, so repair requests that arrive meanwhile get code 1 until
        // endQueryOrder runs.
        queryState = 1;
        PayModel payModel = new PayModel();
        payModel.queryOrder(new PayModel.OnQueryCallBack() {
            @Override
            public void result(int code, String msg, List<PayResultEntity> dataList) {
                // Only code 1 together with a non-null list counts as success. Anything else ends
                // the query and passes the server message on with code 1.
                if (code != 1 || dataList == null) {
                    endQueryOrder();
                    showLog("query order error " + msg);
                    if (onRepairOrderListener != null) {
                        onRepairOrderListener.onRepair(1, msg, null);
                    }

                } else {
                    showLog("will filter order");
                    filterOrder(dataList);
                }
            }
        });
    }

    private void endQueryOrder() {
        queryState = 0;
    }

    /**
     * Orders whose order number is already in the local database are dropped; the rest go to the
     * listener as code 2. The result can be an empty list.
     */
    private void filterOrder(List<PayResultEntity> dataList) {
        // Order numbers already stored locally. A server order whose number is among them is
        // treated as handled.
        List<String> lineIdList = PayOrderService.getOrderList(SmallManager.getInstance().getApplicationContext());
        List<RepairOrderEntity> repairList = new ArrayList<>();
        // Example: the server returns A and B, and A is stored locally. A is dropped, and the
        // listener gets code 2 with a one-item list for B.
        for (int i = 0; i < dataList.size(); i++) {
            boolean isSave = false;
            for (int j = 0; j < lineIdList.size(); j++) {
                // A null entry counts as saved, but only when the local list is non-empty. With no
                // local IDs, a null entry reaches getOrder_sn below and throws.
                if (dataList.get(i) == null || dataList.get(i).getOrder_sn().equals(lineIdList.get(j))) {
                    isSave = true;
                    break;
                }
            }
            if (!isSave) {
                RepairOrderEntity repairOrderEntity = new RepairOrderEntity();
                repairOrderEntity.setOId(dataList.get(i).getOrder_sn());
                repairOrderEntity.setCpOId(dataList.get(i).getCp_trade_sn());
                repairOrderEntity.setProductId(dataList.get(i).getCommodity_id());
                repairOrderEntity.setMoney(dataList.get(i).getMoney());
                repairList.add(repairOrderEntity);
            }
        }
        // queryState is reset before the callback, so the listener may start another repair from
        // inside onRepair.
        endQueryOrder();
        if (onRepairOrderListener != null) {
            onRepairOrderListener.onRepair(2, "获取订单成功", repairList);
        }
    }
}
