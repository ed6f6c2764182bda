/*
 * Mutable route description: an id, start and end times, a name, a description, a distance, a main
 * point list, an extra point list and a list of segments. Each segment carries its own name, road
 * name and times. The fields are package-private, so classes in the same package can read and
 * write them directly without going through the setters.
 */
package com.didi.navi.outer.hundredfiftyiqgnle;

import com.didi.map.core.point.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteData {

    long id;
    long startTime;
    long endTime;
    String name;
    String description;
    /**
     * The three lists start empty, so the getters do not return null unless a setter was given
     * null. The setters keep the caller's list itself, so later changes to that list show through
     * here.
     */
    List<GeoPoint> points = new ArrayList<>();
    List<GeoPoint> extraPoints = new ArrayList<>();
    List<Segment> segments = new ArrayList<>();
    long distance;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the live list, so adding to it changes this route.
     */
    public List<GeoPoint> getPoints() {
        return points;
    }

    public void setPoints(List<GeoPoint> points) {
        this.points = points;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<GeoPoint> getExtraPoints() {
        return extraPoints;
    }

    public void setExtraPoints(List<GeoPoint> extraPoints) {
        this.extraPoints = extraPoints;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    /**
     * A segment has its own start and end times and keeps its name separate from its road name.
     * Nothing here checks that a segment's times fall inside the route's times.
     */
    public static class Segment {

        long startTime;
        long endTime;
        String name;
        String roadName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoadName() {
            return roadName;
        }

        public void setRoadName(String roadName) {
            this.roadName = roadName;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
