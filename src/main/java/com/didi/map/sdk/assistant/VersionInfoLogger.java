package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.util.AssistantLogger;

public class VersionInfoLogger {

    public static void logVersionInfo(){
        StringBuilder sb = new StringBuilder();
        sb.append("v1:").append(AssistantBuildConfig.sdkVersion);
        sb.append(" build_app_type:").append(AssistantBuildConfig.appType);


        AssistantLogger.getInstance().log("V_INFO", sb.toString());
    }
}
