/*
 * Static facade that forwards report data to LaunchStats: upload and record pass a whole map
 * through unchanged, and the two-argument record passes one stage name with its cost time. It
 * keeps no state of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchStats;

import java.util.Map;

/**
 * 数据上报
 */
public class PerformanceReporter {

    /**
     * 上报数据
     */
    public static void upload(Map<String, Object> data) {
        LaunchStats.upload(data);
    }

    /**
     * 上报数据
     */
    public static void record(Map<String, Object> data) {
        LaunchStats.record(data);
    }

    /**
     * 记录指定阶段耗时
     *
     * @param stat     阶段
     * @param costTime 耗时
     */
    public static void record(String stat, long costTime) {
        LaunchStats.record(stat, costTime);
    }

}
