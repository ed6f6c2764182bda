package com.sdk.poibase.model.startpoint;

import java.io.Serializable;
import java.util.List;

/**
 * The texts of the bottom guide card: a top line, and a bottom line with coloured parts
 */
public class StartBottomCardInfo implements Serializable {
    public CardTop cardTop;
    public CardBottom cardBottom;

    public static class CardTop implements Serializable {
        public String content;
        public String contentColor;
    }

    public static class CardBottom implements Serializable {
        public String content;
        public List<ContentAttribute> contentattribute;
    }

    /** The colour of the length characters of content from location on */
    public static class ContentAttribute implements Serializable {
        public String color;
        public int location;
        public int length;
    }
}
