/*
 * Holds one command from the chat robot: its type, voice type, text, path, event id and a selected
 * flag. After construction only text and selected can change. The other fields are fixed by the
 * constructor that was used, and any field a constructor does not set stays 0 or null.
 */
package com.didi.map.sdk.assistant.business;

/**
 * 来自于聊天机器人的命令
 *
 */

public class VoiceCommand {

    private int voiceType;
    private int type;
    private String eventId;
    private String text;
    private String path;
    private boolean selected;

    /**
     * A text-only command, so type and voiceType are 0 and path and eventId are null.
     */
    public VoiceCommand(String text) {
        this.text = text;
    }

    /**
     * voiceType is not set here, so it stays 0.
     */
    public VoiceCommand(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public VoiceCommand(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }


    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * For example, new VoiceCommand(1, "hi", "p", "e") prints (type:1, text:hi, path:p, eventId:e,
     * voiceType:0). The selected flag is not included.
     */
    @Override
    public String toString() {
        return "(" +
                "type:" + type +
                ", text:" + text +
                ", path:" + path +
                ", eventId:" + eventId +
                ", voiceType:" + voiceType +
                ")";
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
