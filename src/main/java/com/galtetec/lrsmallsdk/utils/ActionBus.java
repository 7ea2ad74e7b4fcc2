/*
 * Runs a chain of callbacks one at a time. Each action receives the bus and must call next to pass
 * control on, and the finish callback fires once no actions remain. Running an action removes it
 * from the list, so a bus runs through its chain only once.
 */
package com.galtetec.lrsmallsdk.utils;

import java.util.LinkedList;

public class ActionBus {

    public interface OnActionFinish{
        void onFinish();
    }

    public interface OnActionListener{
        void onAction(ActionBus actionBuild);
    }

    private OnActionFinish onActionFinish;

    private LinkedList<OnActionListener> actions = new LinkedList<>();

    public static ActionBus build(){
        return new ActionBus();
    }

    public ActionBus addAction(OnActionListener onActionListener){
        // push inserts at the head while start and next take from the tail with pollLast. As a
        // result actions run in the order they were added: adding A then B runs A first.
        actions.push(onActionListener);
        return this;
    }

    public ActionBus addFinish(OnActionFinish onActionFinish){
        this.onActionFinish = onActionFinish;
        return this;
    }

    /**
     * When the list is empty, next calls finish. Calling next again after that calls finish again
     * each time.
     */
    public void next() {
        if (actions==null||actions.isEmpty()){
            finish();
            return;
        }

        actions.pollLast().onAction(this);

    }

    public void start(){

        if (actions==null||actions.isEmpty()){
            finish();
            return;
        }

        actions.pollLast().onAction(this);

    }

    private void finish(){
        if (onActionFinish!=null){
            onActionFinish.onFinish();
        }
    }

}
