/*
 * Holds a task result status, defaulting to -1 until assigned.
 */
package com.didi.one.netdetect.task;

public class TaskResult {
        //任务执行的结果
        public int status=-1;

}
