package com.didi.nav.sdk.common.lorrorix;

/**
 * Declares the queries every navigation UI state answers, plus the integer ids that the state
 * classes return from getStateId.
 */
public interface NavState {
    /**
     * 正常模式
     */
    public static final int NORMAL = 0;

    /**
     * 大图模式
     */
    public static final int BIG_VIEW = NORMAL + 1;

    /**
     * The ids are chained by adding one, giving NORMAL 0, BIG_VIEW 1, MJO 2, VOICE_ASSIST 3,
     * POI_SELECT 4, POI_AND_ASSIST 5 and NAV_END 6, so inserting a constant shifts every later
     * value.
     */
    public static final int MJO = BIG_VIEW + 1;

    /**
     * 语音助手
     */
    public static final int VOICE_ASSIST = MJO + 1;

    /**
     * 搜索点
     */
    public static final int POI_SELECT = VOICE_ASSIST + 1;

    /**
     * 搜索点 并且  语音助手
     */
    public static final int POI_AND_ASSIST = POI_SELECT + 1;

    public static final int NAV_END = POI_AND_ASSIST + 1;

    boolean isActive();
    boolean isVisible();
    /**
     * Every shown implementation answers from the isAutoNavigation flag alone, or ignores it,
     * without reading any other state.
     */
    boolean canSwitchTo(boolean isAutoNavigation);
    boolean isRouteReady();
    boolean isRecalculating();
    boolean isAssisting();
    boolean isNavigating();
    boolean isIdle();
    boolean isFinished();
    boolean isGuiding();


}
