/*
 * Adds extra key names and two intent actions. Through its three parent interfaces it also exposes
 * every action, click and flag constant under one type.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderEventExtras extends OrderActionEvents,OrderFlags,OrderClickEvents {

    String billKeyExtra = "extra_data_order_bill_key";
    String changeStatusExtra = "parameter_order_change_status";

    /**
     * This and goToDetailAction use a dotted driver.intent.action prefix, unlike the inherited
     * underscore-style action names.
     */
    String goToServiceAction = "driver.intent.action.go.to.service";
    String statusChangedBundleExtra = "parameter_status_changed_bundle";

    String newOrderParamsExtra = "new_order_params_needed";

    String stateLoadingBundleExtra = "parameter_order_state_loading_bundle";
    String receiveMsgByPushExtra = "parameter_receive_msg_data_by_push";

    String orderPassengerIdExtra = "order_passenger_id";

    String changeOidExtra = "parameter_order_change_oid";
    String goToDetailAction="driver.intent.action.go.to.detail";
}
