/*
 * Holds one navigation route: its geometry, display data, traffic hints and progress through its
 * pass points. Each pass point added with addPassPoint goes into an ordered list and is also
 * registered as a slot in this route's TimeoutTracker, keyed by the point's sequence. The
 * tracker's currentSlot is the pass index that advance, tryMark, setPassIndex and checkTimeout
 * read or move. Equality compares revision, offsets, key, session, request and every path point in
 * order. On finalization the guidance object is released unless NavFlags.skipRelease is set.
 */
package com.didi.hawiinav.core.model;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.EqualsUtil;
import com.didi.hawiinav.common.utils.NavFlags;
import com.didi.hawiinav.guidance.GuidanceInfo;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.route.GuideItem;
import com.didi.navi.outer.data.NoticeInfo;
import com.didi.navi.outer.hundredfiftyiqgnle.ToastInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class Route {
    public int passedCount = 0;

    public int stepIndex = 0;
    private final int baseCode = 100+1;
    public int revision = 1;
    public byte[] checksum;
    public byte[] payload;
    /**
     * Kept in insertion order; the tracker's currentSlot is counted against positions in this
     * list, not against pass-point sequences.
     */
    private List<PositionedSlot> passPoints
            = new ArrayList<PositionedSlot>();
    public List<LatLng> points = new ArrayList<LatLng>();
    public int currentIndex = 0;
    public int version;
    public int sourceIndex = -1;
    public String key = "";
    private Object userData;
    private String label;
    public final ArrayList<LatLng> pathPoints = new ArrayList<LatLng>();
    public List<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public Collection<RouteSectionWithName> sectionSet = new HashSet<RouteSectionWithName>();
    public ArrayList<Integer> indices = new ArrayList<Integer>();
    public List<LatLng> smoothPoints = new ArrayList<LatLng>();
    public ArrayList<Long> times = new ArrayList<Long>();

    public final int startOffset;
    public final int endOffset;

    public Marker marker;
    public boolean visible = false;

    public LatLng lastPos;
    public int errorCount;

    public int retryCount;

    public int lockIndex = -1;
    public long startTime;
    public String sourceName;
    public String routeName;
    public String routeId;
    public int sortOrder;

    private String extra;
    private com.didi.hawiinav.route.data.RouteParam request;
    private com.didi.hawiinav.route.data.RouteParam session;

    public byte[] blob;

    /**
     * One tracker per route, created in the constructor with a reference back to this route.
     */
    private final TimeoutTracker tracker;

    public boolean ready = false;
    public boolean closed = false;
    public ArrayList<ReasonForUnreasonableRouteIconParam> reasonIcons;
    public ArrayList<ClickBlockBubbleParam> clickBlocks;
    /**
     * Non-static inner class, so every Marker instance needs an enclosing Route to be created.
     */
    public class Marker {
        public int value;
    }

    public ArrayList<GuideItem> guideItems = new ArrayList<GuideItem>();

    private int heading = -1;

    private String hint = "";

    /**
     * Stays -1 until setDistance is called; after that it holds the scaled value that setDistance
     * computes.
     */
    private int distance = -1;

    private int mode;

    private String origin;

    private GuidanceInfo guidance;

    public ArrayList<ToastInfo> segments;

    public ArrayList<ToastInfo> alerts;

    public String trafficTip;

    public byte[] rawData;

    public NoticeInfo notice;

    public String futureTrafficTag;
    public LatLng futureTrafficPos;
    public String futureTrafficTagETA;
    public String futureTrafficToast;

    public boolean flagged;

    public LatLng anchorPos;
    public LatLng targetPos;

    public long timestamp;

    public Route(int start, int end) {
        startOffset = start;
        endOffset = end;
        tracker = new TimeoutTracker(this);
    }

    /**
     * A null point is ignored. Two points with the same sequence are both added to the list, but
     * the second replaces the first's tracker slot.
     */
    public void addPassPoint(PositionedSlot pp, int timeout, int radius) {
        if (pp == null) return;
        passPoints.add(pp);
        // timeout is given in minutes, the tracker works in seconds
        tracker.slots.put(
                pp.sequence,
                new TimeoutTracker.Slot(pp.sequence, timeout*60, radius)
        );
    }

    public List<PositionedSlot> getPassPoints() {
        return passPoints;
    }

    public int getPassPointCount() {
        return passPoints.size();
    }

    /**
     * An out-of-range index returns null instead of throwing: with 3 points, both -1 and 3 give
     * null.
     */
    public PositionedSlot getPassPoint(int index) {
        int size = passPoints.size();
        if (index >= 0 && index < size) {
            return passPoints.get(index);
        }
        return null;
    }

    public void setRequest(
            com.didi.hawiinav.route.data.RouteParam request) {
        this.request = request;

        // Called after the field is assigned, so anything the tracker reads back from this route
        // already sees the new request.
        this.tracker.refreshDefaultSlot();
    }

    public com.didi.hawiinav.route.data.RouteParam getRequest() {
        return request;
    }

    public void setSession(
            com.didi.hawiinav.route.data.RouteParam session) {
        this.session = session;
    }

    public com.didi.hawiinav.route.data.RouteParam getSession() {
        return session;
    }

    public TimeoutTracker getTracker() {
        return tracker;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Route) {
            Route another = (Route) o;
            // The size check must come before check(), which indexes this route's pathPoints by
            // the other route's positions.
            return another.revision == revision
                    && another.endOffset == endOffset
                    && EqualsUtil.isEqual(another.key, key)
                    && EqualsUtil.isEqual(another.session, session)
                    && EqualsUtil.isEqual(another.request, request)
                    && another.startOffset == startOffset
                    && another.pathPoints.size() == pathPoints.size()
                    && check(another);
        }
        // An object that is not a Route falls back to identity comparison.
        return super.equals(o);
    }

    private boolean check(Route other) {
        for (int i = 0; i < other.pathPoints.size(); ++i) {
            if (!EqualsUtil.isEqual(other.pathPoints.get(i), pathPoints.get(i))) {
                return false;
            }
        }
        return true;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * @return
     * 0: incorrect
     * 1: pass the last point
     * 2: pass point successfully
     */
    public int advance() {
        // Example with 3 pass points: from slot 0 it moves to 1, resets slot 1 with MIN_VALUE
        // distance and stamp, and returns 2. From slot 2 it moves to 3, one past the last point,
        // updates the default slot and returns 1. From 3 or beyond it logs the error and returns 0
        // without changing anything.
        if (tracker.currentSlot + 1 < passPoints.size()) {
            ++tracker.currentSlot;
            tracker.updateSlot(tracker.currentSlot, Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 2;
        } else
        if (tracker.currentSlot+1 == passPoints.size()) {
            ++tracker.currentSlot;
            tracker.updateDefaultSlot(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return 1;
        } else {
            HWLog.log(1, "Route", "can't set passpoint because "+tracker.currentSlot
                    +", while passpoint.size="+passPoints.size());
            return 0;
        }
    }

    public int getPassIndex() {
        return tracker.currentSlot;
    }

    public void setPassIndex(int value) {
        // Delegates to the tracker's own advance method, not to advance() above, so no return code
        // is produced here.
        tracker.advance(value);
    }

    public boolean tryMark(int index, int dist, int stamp) {
        // Only indices beyond the current pass index reach the tracker. With pass index 2,
        // tryMark(2, ...) returns false and tryMark(3, ...) forwards.
        if (index > getPassIndex()) {
            return tracker.updateSlot(index, dist, stamp);
        }
        return false;
    }

    public boolean checkTimeout(int group, int timestamp) {
        // The result is whatever the tracker's default-slot update reports.
        return tracker.updateDefaultSlot(group, timestamp);
    }

    public void setHeading(int h) {
        heading=h;
    }

    public int getHeading() {
        return heading;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public Object getUserData() {
        return userData;
    }

    public ArrayList<LatLng> getGuidePoints() {
        // Builds a new list on every call, with one point per guide item in the same order; it is
        // empty when there are no items.
        ArrayList<LatLng> list = new ArrayList<>();
        for (GuideItem item : guideItems) {
            list.add(item.point);
        }
        return list;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        // Stores hundredths of the input, truncated toward zero by the int cast: 12.345 becomes
        // 1234.
        this.distance = (int) (distance * 100);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public GuidanceInfo getGuidance() {
        return guidance;
    }

    public void setGuidance(GuidanceInfo hwGuidance) {
        this.guidance = hwGuidance;
    }

    public String getPayloadForSegment(int index) {
        // Returns the info of the first segment whose kind equals the argument. It returns null
        // when segments is null, empty, or has no match.
        if (segments != null && segments.size() > 0) {
            for (ToastInfo seg : segments) {
                if (seg.kind == index) {
                    return seg.info;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Only the future-traffic fields are printed.
        return "Route{" +
                "futureTrafficTag='" + futureTrafficTag + '\'' +
                ", futureTrafficPos=" + futureTrafficPos +
                ", futureTrafficTagETA='" + futureTrafficTagETA + '\'' +
                ", futureTrafficToast='" + futureTrafficToast + '\'' +
                '}';
    }

    @Override
    protected void finalize() throws Throwable {
        // When the flag is set, release is skipped entirely. Otherwise guidance is nulled after
        // release so it is released only once. super.finalize runs in both cases.
        if (!NavFlags.skipRelease) {
            if (guidance != null) {
                guidance.release();
                guidance = null;
            }
        }

        super.finalize();
    }
}
