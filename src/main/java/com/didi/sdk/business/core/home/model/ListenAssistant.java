package com.didi.sdk.business.core.home.model;

import java.util.List;

/** The listen assistant of the home page: where orders are to be had now (hot-map recommendations). */
public class ListenAssistant {
    public List<RecommendHotMapInfo> recommendHotMapInfo;

    /** A recommendation, shown as a tag: its text and colours ("#RRGGBB"), an icon and a highlighted text. */
    public static class RecommendHotMapInfo {
        private String text;
        private String textColor;
        private String backgroundColor;
        private String iconUrl;
        private String highlightText;
        private String highlightColor;

        public String text() {
            return text;
        }

        public String textColor() {
            return textColor;
        }

        public String backgroundColor() {
            return backgroundColor;
        }

        public String iconUrl() {
            return iconUrl;
        }

        public String highlightText() {
            return highlightText;
        }

        public String highlightColor() {
            return highlightColor;
        }
    }
}
