/*
 * Keeps the current address page code in one static field shared by all callers, and maps a
 * PoiSelectParam to the entrance-page string used for tracking.
 */
package com.sdk.address.util;

import com.sdk.poibase.PoiSelectParam;

public class AddressPageUtil {

    public static final int PAGE_CODE_101 = 101;
    public static final int PAGE_CODE_102 = 102;
    public static final int PAGE_CODE_103 = 103;
    public static final int PAGE_CODE_104 = 104;
    public static final int PAGE_CODE_105 = 105;
    public static final int PAGE_CODE_106 = 106;
    public static final int PAGE_CODE_107 = 107;

    // 当前页面编码, -1 表示未设置
    private static int currentPageCode = -1;

    public static void setCurrentPageCode(int currentPageCode) {
        AddressPageUtil.currentPageCode = currentPageCode;
    }

    public static int getCurrentPageCode() {
        return currentPageCode;
    }

    /**
     * 获取确认页入口标识（埋点）, entranceDepartureConfirmPageType 为 1~4 时覆盖 confirmEntrancePage
     */
    public static String getConfirmEntrancePage(PoiSelectParam poiSelectParam) {
        // The result starts as confirmEntrancePage, so any type other than 1 to 4 returns it
        // unchanged: type 3 yields orderblock, while type 0 keeps the original, which may be null.
        // poiSelectParam must be non-null.
        String entrancePage = poiSelectParam.confirmEntrancePage;

        switch (poiSelectParam.entranceDepartureConfirmPageType) {
            case 1:
                entrancePage = "startdestination";
                break;
            case 2:
                entrancePage = "checkpage";
                break;
            case 3:
                entrancePage = "orderblock";
                break;
            case 4:
                entrancePage = "airportpage";
                break;
        }
        return entrancePage;
    }
}
