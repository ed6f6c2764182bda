// Stand-in for the voice-assistant SDK's log: hands each line to the app's Logger.
package com.didi.map.sdk.assistant.util;

import com.didi.sdk.business.api.Logger;

public class AssistantLogger {
    private static final AssistantLogger INSTANCE = new AssistantLogger();

    public static AssistantLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Logger.getInstance().info(tag, msg);
    }
}
