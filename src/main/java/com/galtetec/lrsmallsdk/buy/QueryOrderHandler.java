/*
 * Tracks payments on the Looper it is given until the server confirms them or gives up. Network
 * callbacks only post messages, so orderQueue is changed only on that looper's thread. A
 * WHAT_QUERY request is queried once by its own order number, and the reply comes back as
 * WHAT_FRIST_RESULT. A match reports code 2. Otherwise the request joins orderQueue, and a
 * WHAT_RQUEST_AGAIN poll is scheduled LOOP_TIME later. Each poll may issue one bulk query, and its
 * WHAT_RQUEST_RESULT reply settles matches, fails requests past the limit with code 8, and
 * schedules the next poll.
 */
package com.galtetec.lrsmallsdk.buy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.galtetec.lrbasecompose.utils.SmallLog;
import com.galtetec.lrsmallsdk.buy.entity.PayRequestEntity;
import com.galtetec.lrsmallsdk.buy.entity.PayResultEntity;
import com.galtetec.lrsmallsdk.buy.model.PayModel;

import java.util.ArrayList;
import java.util.List;

public class QueryOrderHandler extends Handler {

    public static final int WHAT_QUERY = 1;
    public static final int WHAT_FRIST_RESULT = 2;
    public static final int WHAT_RQUEST_AGAIN = 3;
    public static final int WHAT_RQUEST_RESULT = 4;
    /**
     * Ten seconds, in milliseconds, between poll ticks.
     */
    public static final int LOOP_TIME = 10 * 1000;

    /**
     * Requests still waiting for confirmation. Because it is read and changed only from
     * handleMessage paths, it needs no lock.
     */
    private List<PayRequestEntity> orderQueue = new ArrayList<>();

    public QueryOrderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case WHAT_FRIST_RESULT:
                if (msg.obj instanceof QueryResultEntity) {
                    queryOrderFristResult((QueryResultEntity) msg.obj);
                }
                break;
            case WHAT_RQUEST_AGAIN:
                queryFailOrder();
                break;
            case WHAT_RQUEST_RESULT:
                if (msg.obj instanceof QueryResultEntity) {
                    queryOrdersResult((QueryResultEntity) msg.obj);
                }
                break;
            case WHAT_QUERY:
                if (msg.obj instanceof PayRequestEntity) {
                    query((PayRequestEntity) msg.obj);
                }
                break;
            default:
                break;
        }
    }

    private void showLog(String log) {
        SmallLog.show("QueryOrderHandler", log);
    }

    /**
     * A null request is ignored. A request without an order number fails at once with code 8
     * through callBackError.
     */
    private void query(PayRequestEntity payRequestEntity) {
        if (payRequestEntity == null) {
            return;
        }
        if (payRequestEntity.getOrderResultEntity() == null || TextUtils.isEmpty(payRequestEntity.getOrderResultEntity().getOrder_sn())) {
            callBackError(payRequestEntity, "获取订单号失败");
            return;
        }
        queryOrder(payRequestEntity);
    }

    private void queryOrder(PayRequestEntity payRequestEntity) {
        String orderID = payRequestEntity.getOrderResultEntity().getOrder_sn();
        PayModel payModel = new PayModel();
        // The callback may arrive on another thread. Posting WHAT_FRIST_RESULT moves the handling
        // back onto this handler's looper.
        payModel.queryOrder(orderID, new PayModel.OnQueryCallBack() {
            @Override
            public void result(int code, String msg, List<PayResultEntity> dataList) {
                showLog("query order result " + code);
                QueryResultEntity entity = new QueryResultEntity(code, msg, payRequestEntity, dataList);
                Message queryOrderMessage = obtainMessage(WHAT_FRIST_RESULT, entity);
                sendMessage(queryOrderMessage);
            }
        });
    }

    private void queryOrderFristResult(QueryResultEntity entity) {
        try {
            if (entity == null || entity.payRequestEntity == null) {
                return;
            }

            // A failed, null or empty first reply sends the request to polling instead of
            // reporting failure.
            if (entity.code != 1 || entity.results == null || entity.results.isEmpty()) {
                orderQueue.add(entity.payRequestEntity);
                // While the queue is non-empty the poll chain keeps rescheduling itself, so only
                // the entry that makes the size 1 starts the timer.
                if (orderQueue.size() == 1) {
                    //第一次有订单失败阶段存入循环
                    Message msg = obtainMessage(WHAT_RQUEST_AGAIN);
                    sendMessageDelayed(msg, LOOP_TIME);
                }
                return;
            }
            List<PayResultEntity> dataList = entity.results;
            for (int i = 0; i < dataList.size(); i++) {
                // The match is by order number, and success is reported with code 2. This runs on
                // the handler's looper, not the main thread.
                if (dataList.get(i).getOrder_sn() != null && dataList.get(i).getOrder_sn().equals(entity.payRequestEntity.getOrderResultEntity().getOrder_sn())) {
                    //该订单返回的信息正常
                    entity.payRequestEntity.updateOrderData(dataList.get(i));
                    entity.payRequestEntity.getOnPayListener().result(2, "支付成功", entity.payRequestEntity.getPayResultEntity());
                    return;
                }
            }
            // The reply had orders, but none matched this one, so it is queued for polling the
            // same way.
            orderQueue.add(entity.payRequestEntity);
            if (orderQueue.size() == 1) {
                Message msg = obtainMessage(WHAT_RQUEST_AGAIN);
                sendMessageDelayed(msg, LOOP_TIME);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable during matching is reported to this request's listener as code 8.
            entity.payRequestEntity.getOnPayListener().result(8, "查询订单错误", entity.payRequestEntity.getPayResultEntity());
        }
    }

    private void queryFailOrder() {
        if (orderQueue == null || orderQueue.isEmpty()) {
            showLog("the fail order is null");
            return;
        }
        boolean isRequest = false;
        try {
            for (int i = 0; i < orderQueue.size(); i++) {
                PayRequestEntity payRequestEntity = orderQueue.get(i);
                // Every queued request's count rises on each tick, whether or not a query is sent.
                payRequestEntity.addLoopTimes();
                // Counts 1 to 12 query on every tick; after that only multiples of 6 do. For
                // example, 13 gives 13 % 6 = 1 and is skipped, while 18 queries. One request that
                // is due sends a single query for all of them.
                if (payRequestEntity.getLoopTimes() <= 2 * 6 || payRequestEntity.getLoopTimes() % 6 == 0) {
                    isRequest = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // No request is due on this tick, so the next tick is scheduled and no network call is
        // made.
        if (!isRequest) {
            Message msg = obtainMessage(WHAT_RQUEST_AGAIN);
            sendMessageDelayed(msg, LOOP_TIME);
            return;
        }
        PayModel payModel = new PayModel();
        // One query without an order ID fetches orders in bulk; queryOrdersResult matches them
        // against the queue by order number.
        payModel.queryOrder(new PayModel.OnQueryCallBack() {
            @Override
            public void result(int code, String msg, List<PayResultEntity> dataList) {
                showLog("query order result " + code);
                QueryResultEntity entity = new QueryResultEntity(code, msg, null, dataList);
                Message queryOrderMessage = obtainMessage(WHAT_RQUEST_RESULT, entity);
                sendMessage(queryOrderMessage);
            }
        });
    }

    private void queryOrdersResult(QueryResultEntity entity) {
        if (entity == null) {
            return;
        }
        // A code other than 1 skips matching but still reaches the limit check and the
        // rescheduling below.
        if (entity.code == 1) {
            //接口返回成功
            if (orderQueue == null || orderQueue.isEmpty()) {
                showLog("the fail orders is null");
                return;
            }
            List<PayResultEntity> dataList = entity.results;
            if (dataList == null || dataList.isEmpty()) {
                //返回的是null，继续等待
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    //遍历返回订单
                    for (int j = 0; j < orderQueue.size(); j++) {
                        //返回订单和失败订单
                        String failOrderId = null;
                        if (orderQueue.get(j) != null && orderQueue.get(j).getOrderResultEntity() != null) {
                            failOrderId = orderQueue.get(j).getOrderResultEntity().getOrder_sn();
                        }
                        // Entries without an order number are skipped, so the re-arm at the end is
                        // still reached and polling continues.
                        if (dataList.get(i) != null && dataList.get(i).getOrder_sn() != null && dataList.get(i).getOrder_sn().equals(failOrderId)) {
                            //该订单返回的信息正常
                            PayRequestEntity payRequestEntity = orderQueue.get(j);
                            payRequestEntity.updateOrderData(dataList.get(i));
                            PayResultEntity payResultEntity = payRequestEntity.getPayResultEntity();
                            payRequestEntity.getOnPayListener().result(2, "支付成功", payResultEntity);
                            // Removal is by object, and the break starts the next reply entry
                            // again from j = 0, so removing an item skips nothing.
                            orderQueue.remove(payRequestEntity);
                            break;
                        }
                    }
                }
            }
        }
        if (orderQueue == null || orderQueue.isEmpty()) {
            return;
        }
        try {
            //剩下的订单处理，轮询次数达到上限则回调失败
            for (int i = 0; i < orderQueue.size(); i++) {
                PayRequestEntity payRequestEntity = orderQueue.get(i);
                // The limit is 90 ticks of at least 10 seconds each, so a request waits at least
                // 15 minutes before it fails with code 8.
                if (payRequestEntity.getLoopTimes() >= 30 * 3) {
                    payRequestEntity.getOnPayListener().result(8, "订单查询失败", payRequestEntity.getPayResultEntity());
                    orderQueue.remove(i);
                    // Stepping i back keeps the index on the element that moved into the removed
                    // slot.
                    i--;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The next tick is always scheduled while anything is still queued.
        Message msg = obtainMessage(WHAT_RQUEST_AGAIN);
        sendMessageDelayed(msg, LOOP_TIME);
    }

    /**
     * Posts to the main looper, so this error callback runs on the main thread, unlike the success
     * callbacks above.
     */
    private void callBackError(PayRequestEntity payRequestEntity, String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payRequestEntity.getOnPayListener() != null) {
                    payRequestEntity.getOnPayListener().result(8, msg, payRequestEntity.getPayResultEntity());
                }
            }
        });
    }

    /**
     * Carries a network reply to the looper thread. payRequestEntity is set for a single first
     * query and null for a bulk poll reply.
     */
    public static class QueryResultEntity {
        int code;
        String msg;
        List<PayResultEntity> results;
        PayRequestEntity payRequestEntity;

        public QueryResultEntity(int code, String msg, PayRequestEntity payRequestEntity, List<PayResultEntity> results) {
            this.code = code;
            this.msg = msg;
            this.payRequestEntity = payRequestEntity;
            this.results = results;
        }

    }
}
