// Stand-in for the Omega analytics SDK's event: its id and attributes.
package com.didichuxing.omega.sdk.common.record;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, Object> values) {
        attrs.putAll(values);
    }

    /** The attribute "net_type": the active network's type ("none" without one). */
    public void putNetType() {
        NetworkInfo network = null;
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            network = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        } catch (ReflectiveOperationException | RuntimeException e) {
            // no app: no network known
        }
        attrs.put("net_type", network == null ? "none" : network.getTypeName());
    }
}
