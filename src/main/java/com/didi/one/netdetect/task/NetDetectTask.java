/*
 * Runs one network check on an item; implementations choose the result type.
 */
package com.didi.one.netdetect.task;

import com.didi.one.netdetect.model.DetectionItem;

/**
 * 由于定义了泛型，所以不同的NetDetect类
 * 有不同的执行逻辑
 * 同时execute返回了不同类型的值
 */
public interface NetDetectTask<T> {

    T execute(DetectionItem detectionItem);

}
