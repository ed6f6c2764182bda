/*
 * Callback interface whose single method, onAction, takes no arguments and returns nothing.
 */
package com.didi.map.sdk.assistant;

public interface ActionCallback {
    void onAction();
}
