/*
 * Parses the answer to the arrive-at-stop-over request: a voice text and a list of stop-over
 * points.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NArriveStopoverPointResponse extends BaseNetResponse {

    @SerializedName("data")
    private Data data;

    /**
     * Null when the answer has no data object, so callers must check it before reading the voice
     * or the points.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("voice")
        private String voice;
        @SerializedName("stopover_points")
        private List<StopoverPoint> points;

        public String getVoice() {
            return voice;
        }

        public List<StopoverPoint> getPoints() {
            return points;
        }
    }
}
