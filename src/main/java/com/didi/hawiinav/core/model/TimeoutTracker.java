package com.didi.hawiinav.core.model;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class TimeoutTracker {
    public static class Slot {
        private final int slotId;
        private int time;
        private int distance;

        Slot(int slotId, int time, int distance) {
            this.slotId = slotId;
            this.time = time;
            this.distance = distance;
        }

        public void update(int time, int distance) {
            this.time = time;
            this.distance = distance;
        }

        public boolean isExpired() {
            return time == Integer.MIN_VALUE || distance == Integer.MIN_VALUE;
        }

        public int getTime() {
            return isExpired() ? 0 : time;
        }

        public int getDistance() {
            return isExpired() ? 0 : distance;
        }

        public int getSlotId() {
            return slotId;
        }

    }

    private final Route request;
    volatile int currentSlot = -1;
    final Map<Integer, Slot> slots = new HashMap<>();
    private final Slot defaultSlot;
    private long lastUpdateTime;

    TimeoutTracker(Route request) {
        this.request = request;
        if (request.sortOrder > 0) {
            defaultSlot = new Slot(-1, request.sortOrder, request.endOffset);
        } else {
            defaultSlot = new Slot(-1, request.startOffset * 60, request.endOffset);
        }
    }

    void advance(int slotId) {
        dirty = false;
        currentSlot = slotId;
        for (Map.Entry<Integer, Slot> entry : slots.entrySet()) {
            Slot slot = entry.getValue();
            if (slot == null) {
                continue;
            }

            if (entry.getKey() <= currentSlot) {
                slot.distance = Integer.MIN_VALUE;
                slot.time = Integer.MIN_VALUE;
            } else {
                slot.update(request.startOffset * 60, request.endOffset);
            }
        }
    }

    void refreshDefaultSlot() {
        defaultSlot.update(request.startOffset * 60, request.endOffset);
    }

    boolean updateSlot(int slotId, int time, int distance) {
        Slot slot = slots.get(slotId);
        if (slot == null || slot.isExpired()) {
            return false;
        }

        markActive();
        slot.time = time;
        slot.distance = distance;
        return true;
    }

    boolean updateDefaultSlot(int time, int distance) {
        if (defaultSlot.isExpired()) {
            return false;
        }

        markActive();
        defaultSlot.time = time;
        defaultSlot.distance = distance;
        return true;
    }

    public Slot getDefaultSlot() {
        return defaultSlot;
    }

    public Slot getSlot(int slotId) {
        return slots.get(slotId);
    }

    private boolean dirty;

    private void markActive() {
        if (!dirty) {
            dirty = true;
        }

        lastUpdateTime = HWSystem.currentTime();
    }
}
