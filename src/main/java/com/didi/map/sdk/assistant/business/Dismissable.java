/*
 * A one-method contract for any object that can be dismissed when asked.
 */
package com.didi.map.sdk.assistant.business;

/**
 * 是否可被取消
 *
 */

public interface Dismissable {

    void dismiss();
}
