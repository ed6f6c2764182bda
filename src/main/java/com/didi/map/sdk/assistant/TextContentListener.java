/*
 * Callback interface that receives a single TextContent through onContent.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.bubble.TextContent;

public interface TextContentListener {
    void onContent(TextContent content);
}
