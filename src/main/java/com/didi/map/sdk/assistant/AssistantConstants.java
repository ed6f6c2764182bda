/*
 * Groups string keys, the RecType integer codes and a fallback reply text as static constants with
 * no behavior.
 */
package com.didi.map.sdk.assistant;

public class AssistantConstants {
    public static final String startRecPage = "start_rec_page";
    public static final String endRecPage = "end_rec_page";
    public static final String cruiseMode = "cruise";
    public static final String floatViewType = "float_view_type";
    public static final String onlineCarHailingPassenger = "ONLINE_CAR_HAILING_PASSENGER";


    public static final String passengerRec = "psnger_rec";

    //param key-caller
    public static final String paramCaller = "param_caller";
    public static final String floatViewText = "float_view_text";

    //老年人推荐文案
    public static final String oldManRecKey = "psnger_old_man_rec";

    //产品线老年人标识
    public static final String oldManProductAccKey = "psnger_old_man_product_acckey";

    //产品线ID
    public static final String oldManProductId = "psnger_old_man_product_id";

    /**
     * Recommendation type codes are plain int constants numbered 1 through 5, so callers compare
     * and pass raw ints.
     */
    public static class RecType{
        public static final int typeOne = 1;
        public static final int typeTwo = 2;
        public static final int typeThree = 3;
        public static final int typeFour = 4;
        public static final int typeFive = 5;
    }

    /**
     * Fixed Chinese reply text with no formatting placeholders, returned as-is wherever it is
     * used.
     */
    public static final String fallbackText = "这可真是难为我了，助手还是更擅长帮你查询地点";
}
