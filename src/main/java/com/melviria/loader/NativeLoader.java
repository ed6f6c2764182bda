/*
 * Loads a named native library through one synchronized method, with an atomic flag marking a load
 * in progress.
 */
package com.melviria.loader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 对native库的加载进行封装
 * 通过此类对native库进行统一加载管控，避免多个线程同时加载。
 */
public class NativeLoader {

    private static AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 对native库的加载进行封装
     *
     * @param libName 动态链接库名称
     */
    public static synchronized void loadLibrary(String libName) {
        /**
         * 这里使用cas进行操作，
         * 是为了避免出现多个线程同一时刻同时加载native库，
         * 已有线程在加载时本次调用等它加载完再加载
         */
        if (loading.compareAndSet(false, true)) {
            try {
                //加载libName所要的动态链接库
                System.loadLibrary(libName);
            } finally {
                // Reset in finally so a load that throws still clears the flag and later calls can
                // load again.
                loading.set(false);
            }
        }
    }

}
