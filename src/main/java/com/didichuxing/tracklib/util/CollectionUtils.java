package com.didichuxing.tracklib.util;

import java.util.Queue;

public class CollectionUtils {

    /** Drops the oldest items until the queue holds no more than capacity. */
    public static void trimToSize(Queue<?> queue, long capacity) {
        while (queue.size() > capacity) {
            queue.poll();
        }
    }
}
