package com.didi.sdk.business.core.msg.api.model;

/** A message to the driver (message center, home page): what it says and where a tap on it or its buttons leads. */
public class HomeMsg {
    public String mMsgId;
    public String mTitle;
    public String mText;
    public String mLeftPicUrl;
    /** The card of the message box it shows as (CardViewType): a broadcast one is spoken too. */
    public int mViewType;
    /** The driver the message was received for. */
    public String mUid;
    /** Where a tap on the message leads: a url, or else a page of the app by its type. */
    public String mPortalUrl;
    public int mPortalType;
    /** What the page of the type needs (JSON). */
    public String mExtendValue;
    public Button mActionButton;
    public Button mBottom;

    public static class Button {
        public String mText;
        public String mUrl;
        public int mType;
    }

    /** The order whose serving page a message opens (the JSON of {@link #mExtendValue}). */
    public static class ServingJumpInfo {
        public String orderId;
        public int jumpType;

        public boolean isValid() {
            return orderId != null && !orderId.isEmpty();
        }
    }
}
