package com.peltelin.driver.order_serving.serving.statecontroller;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** One state of serving an order (the state is the order's status); the page's bottom button moves it on. */
public abstract class ServingStateController {

    /** What a state asks of the serving controller. */
    public interface StateCallback {
        void goNextState(Object data);

        void finishServing();
    }

    protected FragmentActivity activity;
    protected StateCallback callback;
    private int stateType;

    void attach(int stateType, FragmentActivity activity, StateCallback callback) {
        this.stateType = stateType;
        this.activity = activity;
        this.callback = callback;
    }

    public int getStateType() {
        return stateType;
    }

    /** The order being served now has this state's status. */
    public void onEnter(Object data) {
        NOrderInfo order = OrderCache.getInstance().getOrderInfo();
        if (order != null) order.mStatus = stateType;
    }

    public void onExit() {
    }

    /** The driver pressed the bottom button: the next state. */
    public void onBottomClick(Object data) {
        callback.goNextState(data);
    }
}
