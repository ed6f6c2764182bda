package com.didichuxing.tracklib.component.hundredfiftyiqgnle;

public interface Tracker {
    void logRisk(String message);

    /**
     * log interface info
     */
    void logInterface(String message);

    /**
     * log any info for helping to debug
     */
    void logDebug(String message);

    /**
     * log heart beat info
     */
    void logHeartBeat(String message);

    void logTriple(String category, String prefix, String jsonString);

    /**
     * log network info
     */
    void logNetwork(String message);
}
