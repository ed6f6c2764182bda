package com.didi.sdk.business.core.home.msg;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

/** A message shown as a card of the home list. */
public class HHHomeMsg extends HomeMsg {
    /** The card it shows as: a type of HomeItemViewType (7 weak, 8 banner, 9 service notice, 10 picture). */
    public int mCardType;
    public TagBean mTag;
    /** What the tracking of a tap on the card reports. */
    public String mStatisticsContent;

    /** The label of a card. */
    public static class TagBean {
        public String mText;
    }
}
