/*
 * Collects the string keys and identifiers used for analytics. CommonKeys names the parameter
 * fields attached to events, several of which PayTracker fills in itself, while PayPageKeys lists
 * identifiers for the pay page, its bubbles, goods, fee warnings, bills and end-price explanation.
 * Callers only read these constants; nothing in the class holds state.
 */
package com.kf.universal.base.payparam;

/**
 * All members are static final String literals, so they are compile-time constants copied into the
 * code that uses them, and changing a value needs the callers recompiled.
 */
public class PayKeys {

    /**
     * 公用键值
     */
    public static class CommonKeys {
        /**
         * PayTracker puts this key last, with 1 for prepay orders or the params' source otherwise.
         */
        public static final String source = "source";
        /**
         * PayTracker fills this key and orderId, orderStatus and carLevel from UniversalPayParams
         * fields bid, oid, orderStatus and carLevel.
         */
        public static final String businessId = "business_id";
        public static final String carLevel = "carlevel";
        public static final String skuId = "sku_id";
        public static final String orderStatus = "order_status";

        public static final String payModel = "pay_model";
        public static final String orderId = "order_id";
        public static final String detailId = "detail_id";

        public static final String title = "title";

        public static final String payType = "pay_type";
        public static final String billStatus = "bill_status";

        //电子合同打点
        public static final String contractName = "contract_name";
        /**
         * A bare key name, so any other parameter of the same event named type would overwrite it
         * in the map.
         */
        public static final String type = "type";


        public static final String scene = "scene";
        public static final String authorizationStatus = "authorization_status";
        public static final String status = "status";
        public static final String realnameStatus = "realname_status";
        public static final String realnameName = "realname_name";
        public static final String skuType = "sku_type";
        public static final String cashShowStatus = "cash_show_status";
        public static final String payChannel = "pay_channel";
        public static final String isFullScreen = "is_full_screen";

        public static final String feeTipType = "fee_tip_type";
        public static final String defaultCheckbox = "default_checkbox";
    }

    /**
     * 支付落地页和支付按钮
     */
    public static class PayPageKeys {
        //支付落地页展示
        public final static String finPayXzyfCashierSw = "fin_pay_xzyf_cashier_sw";
        //电子合同展示
        public final static String finPayXzyfCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        //电子合同点击
        public final static String finPayXzyfCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";
        //支付条款选择框点击
        public final static String finPayXzyfCashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";
        /**
         * From here on the values carry a kf_ prefix, unlike the four fin_pay entries above.
         */
        public final static String payDefaultChannel = "kf_pay_default_channel";

        /**
         * Values mix camel case into snake case, as in prePay and payWay; string matching is case
         * sensitive, so copies elsewhere must keep this exact spelling.
         */
        public final static String bubblePrePaySw = "kf_bubble_prePay_sw";
        public final static String bubblePayWaySw = "kf_bubble_payWay_sw";

        public final static String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";
        public final static String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";

        public final static String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        public final static String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";
        public final static String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";



        public final static String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";


        /**
         * Goods tag and icon identifiers come as a pair, one ending in sw and one in ck, like most
         * groups here.
         */
        public final static String payGoodsTagSw = "kf_pay_goods_tag_sw";
        public final static String payGoodsIconCk = "kf_pay_goods_icon_ck";

        public final static String payFeewarningSw = "kf_pay_feewarning_sw";
        public final static String payFeewarningCk = "kf_pay_feewarning_ck";
        public final static String payEconomicCardSw = "kf_pay_economic_card_sw";
        public final static String payEconomicCardButtonCk = "kf_pay_economic_card_button_ck";
        public final static String payPayWayCk = "kf_pay_payWay_ck";
        public final static String payPayItCk = "kf_pay_payIt_ck";
        public final static String payPayItSuccessSw ="kf_pay_payIt_success_sw";
        /**
         * Bill and refund entries sit beside payBillSw at the end of the class, which is not in
         * the same group.
         */
        public final static String payPageBillCk = "kf_pay_page_bill_ck";
        public final static String payPageBillRefundCk = "kf_pay_page_bill_refund_ck";
        /**
         * End-price explanation and question entries again come in sw and ck pairs.
         */
        public final static String endPriceExplainSw = "kf_end_price_explain_sw";
        public final static String endPriceExplainCk = "kf_end_price_explain_ck";
        public final static String endPriceQuestionsSw = "kf_end_price_questions_sw";
        public final static String endPriceQuestionsCk = "kf_end_price_questions_ck";
        public final static String payBillSw = "kf_pay_bill_sw";

    }

}
