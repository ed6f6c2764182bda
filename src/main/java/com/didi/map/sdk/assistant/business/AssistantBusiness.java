/*
 * Declares what the host business must give the voice assistant: host, scene and source
 * identifiers, the current path and location, a poi to pass back, dismissal, and switches that
 * turn the voice button and poi feature on or off.
 */
package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.ActionCallback;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * 具体的业务逻辑
 *
 */

public interface AssistantBusiness {

    String getHostName();

    String getSceneId();


    String getSource();

    String getCurrentPath();

    Latlng getLocation();

    void dismiss();

    //打开语音唤醒开关，这个打开的是语音页面可见状态，点击Orb后，语音录制+播报开始
    //true-主动呼唤语音按钮，false-关闭语音按钮
    void setEnabled(boolean enabled);

    void setEnabled(boolean enabled, ActionCallback callback);


    void setPoiEnabled(boolean enabled);

    //将poi回传至语音
    RpcPoiBaseInfo getPoiInfo();

}
