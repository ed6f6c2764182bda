package com.didi.sdk.business.api;

/** The app's IM settings: the contact button shows the count of unread messages, at most "99+". */
public class IMConfigProvider {

    private static final IMConfigProvider INSTANCE = new IMConfigProvider();
    private static final int MAX_SHOWN_COUNT = 99;

    public static IMConfigProvider getInstance() {
        return INSTANCE;
    }

    public boolean isUnreadCountEnabled() {
        return true;
    }

    public CharSequence formatUnreadCount(int count) {
        return count > MAX_SHOWN_COUNT ? MAX_SHOWN_COUNT + "+" : String.valueOf(count);
    }
}
