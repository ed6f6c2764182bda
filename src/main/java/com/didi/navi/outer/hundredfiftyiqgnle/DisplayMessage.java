/*
 * Mutable message holding a title, content and two payloads, each with a text and a list of lines.
 * The accessors store and return references as given, without copying them.
 */
package com.didi.navi.outer.hundredfiftyiqgnle;

import java.util.List;

public class DisplayMessage {
    private String title;
    private String content;
    private Payload primaryPayload;
    private Payload secondaryPayload;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Payload getPrimaryPayload() {
        return primaryPayload;
    }

    public void setPrimaryPayload(Payload primaryPayload) {
        this.primaryPayload = primaryPayload;
    }

    public Payload getSecondaryPayload() {
        return secondaryPayload;
    }

    public void setSecondaryPayload(Payload secondaryPayload) {
        this.secondaryPayload = secondaryPayload;
    }

    /**
     * Payload only has public fields, and nothing initialises lines, so it can be null.
     */
    public static class Payload {

        public String text;
        public List<String> lines;
    }
}
