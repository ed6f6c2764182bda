/*
 * Drives the serving of the cached order. startServing lets the subclass register its state
 * controllers. It then copies the cached order into OrderServingService's served-order slot and
 * broadcasts the status-changed action with the order's id. States report back through one shared
 * StateCallback, which forwards to goNextState and finishServing here. finishServing runs
 * exitServing, clears the served id, finishes the activity and broadcasts the serving-finished
 * action with the id it cleared.
 */
package com.peltelin.driver.order_serving.serving.servingcontroller.impl;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.business.api.serving.hundredfiftyiqgnle.ServingKeys;
import com.didi.sdk.foundation.net.ServingNetCallback;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateManager;

/** Serves the order of {@link OrderCache} on its page: its states, the broadcasts it reacts to, its end. */
public abstract class BaseServingController {

    private static final String TAG = "BaseServingController";

    protected final FragmentActivity activity;
    /**
     * Each controller makes its own manager on the same activity, so each page has its own state
     * table and current state.
     */
    protected final ServingStateManager stateManager;

    /**
     * One instance is given to every state through getStateCallback, so subclass overrides of
     * goNextState or finishServing change what every state triggers.
     */
    private final ServingStateController.StateCallback stateCallback = new ServingStateController.StateCallback() {
        @Override
        public void goNextState(Object data) {
            BaseServingController.this.goNextState(data);
        }

        @Override
        public void finishServing() {
            BaseServingController.this.finishServing();
        }
    };

    public BaseServingController(FragmentActivity activity) {
        this.activity = activity;
        this.stateManager = new ServingStateManager(activity);
    }

    /** The driver now serves the cached order. */
    public void startServing(Intent intent) {
        registerStateControllers();
        // Null when nothing was cached or the cached order was removed, as a driver cancel does;
        // the states are then registered but nothing is published or broadcast.
        NOrderInfo order = OrderCache.getInstance().getOrderInfo();
        if (order != null) {
            OrderServingService.OrderCache served = OrderServingService.getInstance().orderCache;
            served.order = order;
            served.orderId = order.mOrderId;
            tellServedOrder(ServingKeys.Extra.Action.ACTION_ORDER_STATUS_CHANGED, order.mOrderId);
        }
    }

    /** The page goes: its receivers, polling and state end. */
    public void exitServing() {
        // Can run twice, from finishServing and then from ServingActivity.onDestroy, so
        // unregisterReceiver must cope with nothing registered; stateManager.exit already does.
        unregisterReceiver();
        ServingNetCallback.stopPolling();
        stateManager.exit();
    }

    public void goNextState(Object data) {
        ServingStateController current = stateManager.getCurrentController();
        // This base version only logs the current state type, or "none" before any state was
        // entered; it changes no state.
        Logger.getInstance().info(TAG, "goNextState from " + (current == null ? "none" : current.getStateType()));
    }

    public ServingStateController.StateCallback getStateCallback() {
        return stateCallback;
    }

    /** The order is no longer served: the page closes. */
    public void finishServing() {
        // Runs first so receivers, polling and the current state end before the page finishes.
        exitServing();
        OrderServingService.OrderCache served = OrderServingService.getInstance().orderCache;
        // Read before clearing so the finished broadcast can still name the order; it is null if
        // startServing found no order.
        String orderId = served.orderId;
        served.orderId = null;
        activity.finish();
        tellServedOrder(ServingKeys.Extra.Action.ACTION_ORDER_SERVING_ACTIVITY_FINISHED, orderId);
    }

    /** Tells the app's parts (the trip recorder) that the served order began or its serving ended. */
    private void tellServedOrder(String action, String orderId) {
        // Sent through LocalBroadcastManager, so only receivers inside this app's process hear it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(action).putExtra(ServingKeys.Extra.Param.PARAMS_OID, orderId));
    }

    protected abstract void registerReceiver();

    protected abstract void unregisterReceiver();

    protected abstract void registerStateControllers();
}
