package com.didi.sdk.business.api;

/** Where a log goes: the name of its file and the label of its lines. */
public class LogSource {

    private final String name;
    private final String label;

    public LogSource(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
