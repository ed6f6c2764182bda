package com.didi.sdk.business.api.serving.hundredfiftyiqgnle;

/**
 * Groups string constants under Extra, where Action holds action names and Param holds parameter
 * keys. Only the string values have to agree between the code that writes them and the code that
 * reads them, because the Java names are just aliases. Several of the values do not follow the
 * naming style of their constants.
 */
public interface ServingKeys {

    public interface Extra {
        /**
         * ACTION_GET_PAYMENT keeps an upper-case value while the other actions use lower snake
         * case, so a value cannot be inferred from its constant name.
         */
        public interface Action {
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            public static final String ACTION_ORDER_FINISH_SUCCESS =
                                                         "action_order_finish_success";
        }

        public interface Param {
            public static final String PARAMS_DATA = "params_data";
            /**
             * 订单Id
             */
            public static final String PARAMS_OID = "params_oid";
            public static final String IM_PRODUCT_ID = "im_product_id";
            /**
             * 行程ID
             */
            public static final String PARAMS_TRAVEL_ID = "params_travel_id";
            /**
             * order_state
             */
            public static final String O_STATE = "o_state";
            /**
             * 订单业务线
             */
            public static final String ORDER_BUSINESS_ID = "order_business_id";
            /**
             * 乘客账号id
             */
            public static final String ORDER_PASSENGER_ID = "order_passenger_id";
            public static final String PARAMS_PAY_STATUS = "params_pay_status";
            /**
             * Unlike the other keys here, this value is camelCase and has no params_ prefix.
             */
            public static final String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    }

}
