package com.didi.tools.performance.launch;

import com.didi.tools.performance.scheme.SchemeUploader;
import com.didi.tools.performance.scheme.model.StartUploadModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stats of the app's launch: common fields, the cost of each stage and further data, uploaded together. */
public class LaunchStats {

    public static final Map<String, Object> fields = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, Long> stages = Collections.synchronizedMap(new LinkedHashMap<>());
    private static final Map<String, Object> extras = Collections.synchronizedMap(new LinkedHashMap<>());

    public static void record(String stage, long cost) {
        stages.put(stage, cost);
    }

    public static void record(Map<String, Object> data) {
        extras.putAll(data);
    }

    /** Records the data and hands the launch's stats to the launch-time upload. */
    public static void upload(Map<String, Object> data) {
        record(data);
        SchemeUploader.getInstance().upload(new StartUploadModel(fields, stages, extras));
    }
}
