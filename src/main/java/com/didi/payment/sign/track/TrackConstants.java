/*
 * Holds the event id strings and parameter key names that TrackUtil uses when reporting analytics
 * events. EventIds values are passed as the event name to OmegaSDK.trackEvent, and ParamKeys
 * values name entries in the event's parameter map. TrackUtil.track fills passengerId and cityId
 * itself, so callers supply only the other keys.
 */
package com.didi.payment.sign.track;

public class TrackConstants {
    public static class EventIds {

        /**
         * These strings are sent verbatim as event names, so editing one changes the name under
         * which the event is reported.
         */
        public static final String autoPayPaywayCheck = "kf_autopay_payway_item_ck";
        public static final String signChannelCheck = "kf_payset_sign_channel_ck";
        public static final String signChannelSwitch = "kf_payset_sign_channel_sw";
        public static final String channelCloseCheck = "kf_payset_sign_channel_close_ck";
        public static final String channelCloseConfirmCheck = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String channelCloseCancelCheck = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String returnButtonCheck = "kf_autopay_return_bt_ck";
        /**
         * TrackUtil.trackBindError picks one of these four ids by channel; wechatChannel and
         * wechatPayChannel both use wechatBindError.
         */
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";

        public static final String popupSwitch = "kf_autopay_popup_sw";
        public static final String popupCloseCheck = "kf_autopay_popup_close_ck";

        public static final String bindError19Pay = "tong_p_x_19pay__bind_error";
        public static final String insuredCheck = "tone_p_x_wallet_payment_payment_insured_ck";
        public static final String payGuideCheck = "tone_p_x_wallet_payment_payment_guide_ck";

        public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";
        public static final String travelCardCheck = "tone_p_x_wallet_payment_travelcard_ck";
        public static final String rebateSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String rebateCheck = "tone_p_x_wallet_payment_tehuifanli_ck";

    }

    /**
     * channelId holds the same string as SignServiceImpl's request key, so requests and events use
     * one name for the channel.
     */
    public static class ParamKeys {
        public static final String channelId = "channel_id";
        public static final String passengerId = "passenger_id";
        public static final String cityId = "city_id";
        public static final String autoPayStatus = "auto_pay_status";
        public static final String btText = "bt_txt";
        public static final String payChannel = "pay_channel";
    }

}
