package com.didichuxing.tracklib.component.hundredfiftyiqgnle;

import com.didi.sdk.logging.hundredfiftyfcqjkk;
import com.didi.sdk.logging.hundredfiftypgmjp;

public class LoggerTracker implements Tracker {

    private static hundredfiftyfcqjkk logger =
            hundredfiftypgmjp.hundredfiftyiqgnle("track", "track");

    @Override
    public void logRisk(String message) {
        logger.hundredfiftybvgjnpy(message);
    }

    @Override
    public void logInterface(String message) {
        logger.hundredfiftyguttknlwj(message);
    }

    @Override
    public void logDebug(String message) {
        logger.hundredfiftyiqgnle(message, new Object[0]);
    }

    @Override
    public void logHeartBeat(String message) {
        logger.hundredfiftyacezmtza(message);
    }

    @Override
    public void logTriple(String category, String prefix, String jsonString) {
        logger.hundredfiftyguttknlwj(category + "&&" + prefix + "&&" + jsonString);
    }

    @Override
    public void logNetwork(String message) {
        logger.hundredfiftygwgarkbjv(message);
    }
}
