/*
 * Defines the string keys used when performance data is reported, grouped by section such as
 * stages, basics, performances, pages, customs and apis, plus integer launch-mode codes.
 * getLaunchModeName turns one of those codes into its Chinese display label and falls back to an
 * unknown label for anything else.
 */
package com.didi.tools.performance;

/**
 * 数据上报时的一些key
 */
public class PerformanceKeys {

    /**
     * Launch-mode codes: only 1 to 3 get a specific label in getLaunchModeName, and 0 or any other
     * value maps to the unknown label.
     */
    public static final int LAUNCH_MODE_UNKNOWN = 0;
    public static final int LAUNCH_MODE_LAUNCH = 1;
    public static final int LAUNCH_MODE_PULL = 2;
    public static final int LAUNCH_MODE_SELF = 3;

    public static final String EXTRAS = "extras";
    public static final String IMPORTANCE = "importance";

    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";
    public static final String ANDROID = "android";

    public static final String STAGES = "stages";
    public static final String BASICS = "basics";
    public static final String PERFORMANCES = "performances";
    public static final String PAGES = "pages";

    public static final String CUSTOMS = "customs";
    public static final String APIS = "apis";
    public static final String EXCLUDE_TIMES = "excludeTimes";
    public static final String LAUNCH_MODE_NAME = "launchModeName";
    public static final String LAUNCH_MODE = "launchMode";

    // performance
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String TOTAL_COST = "total_cost";

    // customs
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";

    // apis
    public static final String NAME = "name";
    public static final String TYPE = "type";

    /**
     * 获取启动模式名称
     */
    public static String getLaunchModeName(int mode) {
        // Switches on the int code, e.g. mode 2 returns the pull-launch label, while an
        // out-of-range value such as 5 or -1 falls to the default branch.
        switch (mode) {
            case LAUNCH_MODE_LAUNCH:
                return "launch启动";

            case LAUNCH_MODE_PULL:
                return "拉端启动";

            case LAUNCH_MODE_SELF:
                return "自启动";

            default:
                return "未知启动";
        }
    }
}
