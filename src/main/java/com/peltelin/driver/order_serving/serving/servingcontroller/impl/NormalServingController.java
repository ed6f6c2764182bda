/*
 * Drives a regular order through its serving states by mapping status numbers 1, 2 and 4 to
 * pickup, wait-passenger and finish state controllers and switching among them. startServing
 * restores the state from the order held in OrderCache and then listens for local broadcasts,
 * while goNextState advances only along 1 to 2 to 4. Broadcasts send bottom-button clicks to the
 * current state controller and end serving on cancel, finish or status-error events for the
 * matching order id. Two further broadcasts trigger server calls through ServingApi. The
 * order-state query ends serving when checkOrderState reports the order done, and the stopover
 * call replaces the cached stopover points and broadcasts a map refresh.
 */
package com.peltelin.driver.order_serving.serving.servingcontroller.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.SpeechApi;
import com.didi.sdk.business.api.TaskScheduler;
import com.didi.sdk.business.api.serving.OrderServingService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.ServingNetCallback;
import com.didi.sdk.util.collection.CollectionUtil;
import com.peltelin.driver.order_serving.DriverOmega;
import com.peltelin.driver.order_serving.serving.api.ServingApi;
import com.peltelin.driver.order_serving.serving.model.NArriveStopoverPointResponse;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.NOrderStateResponse;
import com.peltelin.driver.order_serving.serving.model.StopoverPoint;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.FinishStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.PickupStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.WaitPassengerStateController;
import com.peltelin.driver.order_serving.serving.util.ServingUtil;
import com.didi.sdk.tools.utils.StringUtils;

import java.util.List;

public class NormalServingController extends BaseServingController {
    private static final String TAG = "NormalServingController";
    /**
     * One ServingApi instance per controller serves both the order-state query and the
     * stopover-arrival request.
     */
    private ServingApi servingApi = new ServingApi();

    public NormalServingController(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void startServing(Intent intent) {
        super.startServing(intent);

        Logger.getInstance().debug(TAG, "NormalServingController startServing");

        // The state is restored from the cache before the receiver is registered, so broadcasts
        // are only handled once a state controller has been chosen.
        handleOrderStatus();

        registerReceiver();
    }

    private void handleOrderStatus() {
        NOrderInfo orderInfo = OrderCache.getInstance().getOrderInfo();
        if (orderInfo == null) {
            return;
        }

        // The state manager first moves to the controller registered for the cached status. The
        // switch below then adds per-status follow-up work, and statuses without a case get
        // nothing more.
        stateManager.changeState(orderInfo.getStatus(), null, getStateCallback());

        switch (orderInfo.getStatus()) {
            case 1:
            case 2:
                // For statuses 1 and 2, TaskScheduler.waitFor is called with 1000 before the order
                // status is requested from ServingNetCallback.
                TaskScheduler.getInstance().waitFor(1000L);
                ServingNetCallback.requestOrderStatus();
                break;
            case 4:
                ServingUtil.processOrder(orderInfo);
                break;
            case 1025:
                // Status 1025 ends serving straight away once the state change above has been
                // requested.
                finishServing();
                break;
            default:
                break;
        }
    }

    @Override
    public void exitServing() {
        super.exitServing();

        Logger.getInstance().debug(TAG, "NormalServingController exitServing");
    }

    @Override
    public void goNextState(Object data) {
        Logger.getInstance().debug(TAG, "NormalServingController will goNextState");

        // Without a current controller there is no state to advance from, so the base class is not
        // called either.
        ServingStateController currentController = stateManager.getCurrentController();
        if (currentController == null) {
            return;
        }

        // The state type is read from the controller captured before this call, so the switch acts
        // on the state that was current on entry even if the base call changes it.
        super.goNextState(data);

        // State 1 moves on to 2, state 2 moves on to 4
        switch (currentController.getStateType()) {
            case 1:
                stateManager.changeState(2, null, getStateCallback());
                break;
            case 2:
                // Polling is stopped before the finish controller for state 4 takes over.
                ServingNetCallback.stopPolling();

                stateManager.changeState(4, null, getStateCallback());
                break;
            default:
                break;
        }
    }

    /**
     * Each broadcast re-reads the cached order. A broadcast is dropped when there is no cached
     * order, the intent is null or its action is empty.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NOrderInfo orderInfo = OrderCache.getInstance().getOrderInfo();
            if (orderInfo == null || intent == null || StringUtils.isEmpty(intent.getAction())) {
                return;
            }
            String oId = intent.getStringExtra("params_oid");

            Logger.getInstance().debug(TAG, "NormalServingController mReceiver state : " + intent.getAction() + "status = " + orderInfo.mStatus);

            switch (intent.getAction()) {
                case "action_order_bottom_click":
                    ServingStateController currentController = stateManager.getCurrentController();
                    if (currentController != null) {
                        currentController.onBottomClick(null);
                    }
                    break;
                case "action_order_canceled_by_driver":
                    handleOrderEvent(oId, orderInfo);
                    break;
                case "action_order_cancel_by_passenger":
                    handleOrderEvent(oId, orderInfo);
                    break;
                case "action_order_finish_success":
                    handleOrderEvent(oId, orderInfo);
                    break;
                case "action_order_status_error":
                    handleOrderEvent(oId, orderInfo);
                    // This call runs even when handleOrderEvent returned early because the order
                    // id did not match.
                    OrderServingService.getInstance().getFinishStateController().onOrderStatusError(null);
                    break;
                case "action_arrived_pass_point":
                    // A missing extra yields -1, which is passed to the request unchanged.
                    int id = intent.getIntExtra("order_stopover_point_id", -1);
                    arrivedStopoverPoint(orderInfo, id);
                    break;
                case "action.query.orderstate":
                    queryOrderState(orderInfo);
                    break;
                default:
                    break;
            }
        }
    };

    private void handleOrderEvent(String oId, NOrderInfo orderInfo) {
        // The id is compared ignoring case, so "ABC" matches "abc". An empty id or one for another
        // order is ignored, and serving continues.
        if (StringUtils.isEmpty(oId) || !oId.equalsIgnoreCase(orderInfo.mOrderId)) {
            return;
        }

        finishServing();
    }

    @Override
    protected void registerReceiver() {
        // The actions listed here must match the cases in mReceiver, or those cases will never be
        // reached.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_bottom_click");
        filter.addAction("action_order_canceled_by_driver");
        filter.addAction("action_order_cancel_by_passenger");
        filter.addAction("action_order_finish_success");
        filter.addAction("action_order_status_error");
        filter.addAction("action_arrived_pass_point");
        filter.addAction("action.query.orderstate");
        LocalBroadcastManager.getInstance(activity).registerReceiver(mReceiver, filter);
    }

    @Override
    protected void unregisterReceiver() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mReceiver);
    }

    @Override
    protected void registerStateControllers() {
        // These numbers are the ones used by goNextState and handleOrderStatus. A status with no
        // registration here has no controller to switch to.
        stateManager.registerState(1, PickupStateController.class);
        stateManager.registerState(2, WaitPassengerStateController.class);
        stateManager.registerState(4, FinishStateController.class);
    }

    private void queryOrderState(final NOrderInfo orderInfo) {
        if(orderInfo == null || StringUtils.isEmpty(orderInfo.mOrderId)){
            return;
        }
        servingApi.queryOrderState(orderInfo.mOrderId, new NetCallback<NOrderStateResponse>() {
            @Override
            public void onReceiveResponse(String resultMsg, NOrderStateResponse response) {
                // A response that is not finished leaves everything as it is. A finished one
                // clears the order in DriverOmega, removes it from the cache and then ends
                // serving, in that order.
                boolean isFinish = checkOrderState(response);
                if(isFinish) {
                    DriverOmega.clearOrder(orderInfo.mOrderId);
                    OrderCache.getInstance().removeOrder(orderInfo.mOrderId);
                    finishServing();
                }
            }
        });
    }

    // The order counts as finished when it is not legal, or legal with a status above 4
    public boolean checkOrderState(NOrderStateResponse response){
        // For example, mIsLegal 1 with status 5 gives true, while status 4 gives false. mIsLegal 0
        // gives true whatever the status. A null response, a nonzero errno or missing data gives
        // false.
        boolean finish = false;
        if(response == null
                || response.errno != 0
                || response.mData == null){
            finish = false;

        }else{
            if(response.mData.mIsLegal == 0) finish = true;
            if(response.mData.mIsLegal == 1 && response.mData.mOrderStatus > 4) finish = true;
        }

        return finish;
    }

    private void arrivedStopoverPoint(final NOrderInfo orderInfo, final int stopover_point_id) {

        if(orderInfo == null || StringUtils.isEmpty(orderInfo.mOrderId)){
            return;
        }
        servingApi.arriveStopoverPoint(orderInfo.mOrderId, stopover_point_id, 1, new ServingNetCallback<NArriveStopoverPointResponse>() {
            @Override
            public void onReceiveResponse(String resultMsg, NArriveStopoverPointResponse response) {
                Logger.getInstance().info(TAG, "arrivedStopoverPoint request success");
                // A null response, a nonzero errno or missing data ends handling silently, after
                // the success log above.
                if(response == null || response.errno != 0 || response.getData() == null){
                    return;
                }
                String voice = response.getData().getVoice();
                List<StopoverPoint> points = response.getData().getPoints();
                if(!StringUtils.isEmpty(voice)){
                    // The voice prompt is spoken even when no points come back.
                    SpeechApi.getInstance().speak(voice, 3);
                }
                // An empty point list keeps the cached stopover points and skips the map refresh.
                if(CollectionUtil.isEmpty(points)){
                    return;
                }
                // The cache is read again here instead of using the captured order, since it may
                // have changed while the request ran. If it is now null the points are not stored,
                // but the refresh broadcast is still sent.
                NOrderInfo orderInfo = OrderCache.getInstance().getOrderInfo();
                if (orderInfo != null) {
                    orderInfo.stopoverPoints = points;
                }
                LocalBroadcastManager.getInstance(activity).sendBroadcast(
                        new Intent("action_refresh_route_point_map")
                );
            }

            @Override
            public void onReceiveError(String error, BaseNetResponse response) {
                // When no response object is given, an empty string is logged in place of errno.
                Logger.getInstance().info(TAG, "arrivedStopoverPoint request error = " + (response != null ? response.errno : ""));
            }
        });
    }

}
