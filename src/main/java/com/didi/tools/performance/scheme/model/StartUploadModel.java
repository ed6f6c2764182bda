package com.didi.tools.performance.scheme.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the launch-time upload sends: the launch's fields, the cost of its stages and its further data. */
public class StartUploadModel {

    public final Map<String, Object> basics;
    public final Map<String, Long> stages;
    public final Map<String, Object> extras;

    public StartUploadModel(Map<String, Object> basics, Map<String, Long> stages, Map<String, Object> extras) {
        this.basics = new LinkedHashMap<>(basics);
        this.stages = new LinkedHashMap<>(stages);
        this.extras = new LinkedHashMap<>(extras);
    }

    @Override
    public String toString() {
        return "StartUploadModel{basics=" + basics + ", stages=" + stages + ", extras=" + extras + "}";
    }
}
