/*
 * Names order lifecycle action strings as interface constants; most use a lowercase action_ prefix
 * with underscores.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderActionEvents {
    // action
    String grabSuccessAction = "action_order_grab_success";
    String statusErrorAction = "action_order_status_error";
    String statusDeleteAction = "action_order_status_delete";
    String statusChangedAction = "action_order_status_changed";
    String walkOrderModifyByServiceAction = "action_walk_order_modify_by_service";
    String stateLoadingAction = "action_order_state_loading";
    String cancelTripAction = "action_cancel_trip";
    String showSafetyDialogAction = "action_show_order_safety_dialog";
    String hideSafetyDialogAction = "action_hidden_order_safety_dialog";
    String endChargeSuccessAction = "action_end_charge_success";
    String statusPreChangedAction = "action_order_status_pre_changed";
    String orderFinishSuccessAction = "action_order_finish_success";
    /**
     * This one uses dots instead of underscores, so matching names by the action_ prefix would
     * miss it.
     */
    String getDayInfoAction = "action.get.dayinfo";
    String showSafetyTipsAction = "action_show_order_safety_tips";

    /**
     * Unlike the fields above, this value carries no action prefix.
     */
    String currentOid = "current_oid";
}
