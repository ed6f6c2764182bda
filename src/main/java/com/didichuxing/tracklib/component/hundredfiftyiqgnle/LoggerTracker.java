/*
 * Tracker that writes every message to one shared logger, created once from LoggerFactory. Risk
 * messages go out at level W and debug messages at D. Interface, heartbeat, network and triple
 * messages go out at I.
 */
package com.didichuxing.tracklib.component.hundredfiftyiqgnle;

import com.didi.sdk.logging.LoggerFactory;

public class LoggerTracker implements Tracker {

    private static LoggerFactory.Logger logger =
            LoggerFactory.getLogger(() -> "track", () -> "track");

    @Override
    public void logRisk(String message) {
        logger.log("W", message);
    }

    @Override
    public void logInterface(String message) {
        logger.log("I", message);
    }

    @Override
    public void logDebug(String message) {
        logger.log("D", message);
    }

    @Override
    public void logHeartBeat(String message) {
        logger.log("I", message);
    }

    @Override
    public void logTriple(String category, String prefix, String jsonString) {
        // Joins the three parts with &&, e.g. category a, prefix b and json {} log as a&&b&&{}.
        logger.log("I", category + "&&" + prefix + "&&" + jsonString);
    }

    @Override
    public void logNetwork(String message) {
        logger.log("I", message);
    }
}
