package com.didichuxing.tracklib.hundredfiftyiqgnle;

import com.didichuxing.tracklib.model.TimedData;
import com.didichuxing.tracklib.util.CollectionUtils;
import com.didichuxing.tracklib.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 用于缓存持有数据的集合
 */
public class CacheCollection<T extends TimedData> {
    private static final String TAG = "CacheCollection";

    private Queue<T> queue = new ConcurrentLinkedQueue<>();
    private long capacity;
    private long minIntervalMillis = 0;
    private boolean allowDuplicates = true;
    private T latest;


    public CacheCollection(long capacity) {
        this(capacity, true);
    }

    public CacheCollection(long capacity, boolean allowDuplicates) {
        this.capacity = capacity;
        this.allowDuplicates = allowDuplicates;
    }

    public void add(T t) {
        if (t == null) {
            return;
        }
        if (!passesIntervalCheck(t)) {
            return;
        }
        if (isAcceptable(t)) {
            queue.add(t);
            CollectionUtils.trimToSize(queue, capacity);
            latest = t;
        }
    }

    private boolean isAcceptable(T t) {
        return allowDuplicates || latest == null || t.getTimeStamp() != latest.getTimeStamp();
    }

    private boolean passesIntervalCheck(T t) {
        if (minIntervalMillis > 0 && latest != null) {
            long diff = t.getTimeStamp() - latest.getTimeStamp();
            if (diff > 0 && diff < minIntervalMillis) {
                return false;
            }
        }
        return true;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public List<T> snapshot() {
        return new java.util.ArrayList<>(queue);
    }

    public List<T> drainAll() {
        List<T> result = new LinkedList<>();
        T t;
        while ((t = queue.poll()) != null) {
            result.add(t);
        }
        return result;
    }

    public void clear() {
        queue.clear();
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public int size() {
        return queue.size();
    }

    public T peek() {
        return queue.peek();
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public T getLatest() {
        return latest;
    }

    public boolean isStale(long maxDuration) {
        T newest = peek();
        return newest != null && System.currentTimeMillis() - newest.getTimeStamp() >= maxDuration;
    }

    public List<T> getBetween(long startTimeMillis, long endTimeMillis) {
        LogUtils.d("[CacheCollection] startMillis: " + startTimeMillis + " endMillis: " + endTimeMillis + " size: " + queue.size());
        List<T> result = new LinkedList<>();
        if (startTimeMillis > 0 && endTimeMillis > 0 && endTimeMillis > startTimeMillis) {
            for (T t : queue) {
                if (t.getTimeStamp() >= startTimeMillis && t.getTimeStamp() < endTimeMillis) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    public List<T> getLast(int count) {
        List<T> result = new ArrayList<>(count);
        int limit = queue.size() - count;
        int index = 0;
        if (limit < 0) {
            limit = 0;
        }
        for (T t : queue) {
            index++;
            if (index > limit) {
                result.add(t);
            }
        }
        return result;
    }

    public long getMinIntervalMillis() {
        return minIntervalMillis;
    }
}
