/*
 * Holds shared names, numeric codes and server base addresses for the home module as interface
 * constants, so every field is implicitly public, static and final. Most fields are string or int
 * literals. The compiler inlines these into callers, so reading them does not load this interface.
 * The six base URL fields are not compile-time constants. They are computed through
 * RequestEnvService when the interface is first initialized, and the environment chosen at that
 * moment stays fixed for the rest of the process.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.RequestEnvService;

public interface HomeConstants {
    /**
     * 语音播报参数
     */
    String ttsParam = "params_tts";
    String orderTypeParam = "params_order_type";
    int codeThree = 3;
    String emptyString = "";
    int code258 = 258;
    int code313 = 313;
    int code283 = 283;
    int code312 = 312;

    String runningOrderResultParam = "param_running_order_result";
    String payStatusParam = "params_pay_status";
    String actionGetPayment = "ACTION_GET_PAYMENT";
    String runningOrderResultAction = "action_running_order_result";

    int code280 = 280;
    int code276 = 276;
    int code450 = 450;
    int code260 = 260;

    String devConfigFile = "udache_dev.txt";
    String pushHost = "dpush.platform.example";

    /**
     * Each buildUrl result is captured once, so changing the request environment later does not
     * update these fields.
     */
    String driverApiBase = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v1/driver/");
    String hermesApiBase = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v1/hermes/");
    String bizApiV1Base = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v1/");
    String otherApiV2Base = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v2/other/");
    String epassportHost = RequestEnvService.getInstance().buildUrl("epassport.platform.example");
    String payHost = RequestEnvService.getInstance().buildUrl("pay.platform.example");

    int zeroInt = 0;
    String endChargeResponseParam = "params_end_charge_response";
    String poiParam = "params_poi";

    String serverIpAddress = "203.0.113.3";

    String msgParam = "params_msg";
    String extraPhone = "extra_phone";
    String payMsg = "msg_pay";
    String fromLngParam = "params_from_lng";
    String protobufBytesMsg = "msg_extra_protobuf_bytes";
    String announceMsg = "msg_action_announce";

    String sceneParam = "params_scene";
    String gopickNewOrderParam = "params_gopick_new_order";

    String pullType = "pull_type";

    /**
     * The two literals are joined at compile time, so this is still a constant that callers
     * inline.
     */
    String qaPassportLoginUrl = "http://passport.qatest.mobility" +
            ".example:80/passport/login/";

    /**
     * This is the only negative value declared here; every other int constant is zero or positive.
     */
    int invalidValue = -1;

    String servStandardUrl = "serv_standard_url";

    String feeDetailUrl = "fee_detail_url";
    String payTypeTxtParam = "params_pay_type_txt";

    String pushToken = "push_token";

    String showDialogCard = "show_dialog_card";
    int oneValue = 1;

    String oidsParam = "params_oids";

    String pushPort = "push_port";

    int codeOne = 1;

    String fromLatParam = "params_from_lat";
    int ten = 10;
    int hundred = 100;

    String prePassportLoginUrl = "https://prepassport.rides.example/passport/login/";

    String apiV2OtherUrl = "api_v2_other_url";

    String apiUrl = "api_url";

    String passportUrl = "passport_url";

    String collectInfoParam = "param_collect_info";

    String pushIp = "push_ip";

    int defaultPort = 25443;

    String newOrderParam = "params_new_order";

    String goBackParam = "params_go_back";

    String apiV2Url = "api_v2_url";

    String oidParam = "params_oid";

}
