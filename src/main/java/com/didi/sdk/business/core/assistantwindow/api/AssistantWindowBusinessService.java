package com.didi.sdk.business.core.assistantwindow.api;

/** The assistant float window: it shows no message notices until the window comes into the app. */
public class AssistantWindowBusinessService {

    private static final AssistantWindowBusinessService INSTANCE = new AssistantWindowBusinessService();

    public static AssistantWindowBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isMessageNoticeEnabled() {
        return false;
    }
}
