/*
 * Plain public-field record of a route's source, provider, timestamp and detail text.
 */
package com.didi.map.hundredfiftygwgarkbjv;

public class RouteMeta {
    public String source;
    public String provider;
    public long timestamp;
    public String detail;
}
