package com.didi.sdk.business.core.hotmap.mode;

/** A recommended area of the hot map: its name, why it is recommended, and a guide to it. */
public class RecommendCardInfo implements KFPanelInfo.IMultiItemType {
    public String title;
    public String content;
    private String guideText;

    public String getGuideText() {
        return guideText;
    }
}
