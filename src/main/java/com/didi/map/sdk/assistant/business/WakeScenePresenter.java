/*
 * Base class for a presenter that runs one wake scene. enterScene stores the scene and its tag,
 * then subscribes to a VoiceViewPresenter, whose voice messages are passed on to the subclass's
 * onVoiceMessage. The voice presenter is held only through a weak reference, so getVoicePresenter
 * returns null once that presenter is collected or reports itself released. release sets the
 * released flag and clears the scene. After that, getCurrentScene returns null and getRetainTime
 * returns -1.
 */
package com.didi.map.sdk.assistant.business;

import android.content.Context;

import com.didi.map.sdk.assistant.business.model.TrafficInfo;
import com.didi.map.sdk.assistant.util.AssistantLogger;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.VoiceMessage;
import com.didi.map.sdk.assistant.ui.VoiceViewPresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.map.sdk.assistant.ui.WakeSceneHost;

import java.lang.ref.WeakReference;

/**
 * 唤醒词承载体业务逻辑抽象对象，用于Proxy代理唤醒词承载体等抽象逻辑
 */

public abstract class WakeScenePresenter {

    private static final String TAG = "WakeScenePresenter";

    protected WakeSceneHost host;
    protected boolean released;
    protected WakeScene wakeScene;
    private String sceneTag;

    private WeakReference<VoiceViewPresenter> voicePresenterRef;


    /**
     * 进入场景：记录场景并绑定语音Presenter
     */
    public void enterScene(Context context, String sceneTag, WakeScene wakeScene,
                           TrafficInfo.Entity trafficInfoEntity,
                           VoiceViewPresenter presenter) {
        log("enterScene " + wakeScene);
        this.wakeScene = wakeScene;
        this.sceneTag = sceneTag;
        // A null presenter is only logged, and any earlier weak reference is kept.
        bindVoicePresenter(presenter);
    }

    /**
     * Returns null in three cases: nothing was ever bound, the referent has been collected, or the
     * presenter reports itself released.
     */
    protected VoiceViewPresenter getVoicePresenter() {
        if (this.voicePresenterRef != null) {
            VoiceViewPresenter presenter = this.voicePresenterRef.get();
            if (presenter != null) {
                if (presenter.isReleased()) {
                    return null;
                }
                return presenter;
            }
        }
        return null;
    }

    public abstract void onActionResult(ActionResult result);

    public int getPriority() {
        return 0;
    }

    public String getTitle() {
        return null;
    }


    /**
     * The listener added in bindVoicePresenter is not removed here, so voice messages can still
     * reach onVoiceMessage after release.
     */
    public void release() {
        this.released = true;
        this.wakeScene = null;
    }

    void setHost(WakeSceneHost host) {
        this.host = host;
    }

    /**
     * Asks the host only while a scene is set and a host exists, and returns -1 in every other
     * case. The host field is read into a local once, so the null check and the call use the same
     * reference.
     */
    protected long getRetainTime() {
        if (this.wakeScene != null) {
            // 透传给各个业务方
            WakeSceneHost host = this.host;
            if (host != null) {
                long hostRetainTime = host.getRetainTime();
                log("getWakeSceneRetainTime hostRemainTime=" + hostRetainTime);
                return hostRetainTime;
            }
        }
        return -1L;
    }

    protected abstract void onVoiceMessage(VoiceMessage message, int state);

    protected WakeScene getWakeScene() {
        return wakeScene;
    }

    protected String getSceneTag() {
        return sceneTag;
    }

    void bindVoicePresenter(VoiceViewPresenter presenter) {

        if (presenter == null) {
            log( "bindDidiVoiceViewPresenter failed for presenter is null");
            return;
        }

        //绑定新的VoicePresenter
        this.voicePresenterRef = new WeakReference<>(presenter);

        // Only onVoiceMessage is passed on, while start, update and end are ignored. Because the
        // listener is an anonymous inner class, it holds a strong reference to this presenter.
        presenter.addListener(new VoiceViewPresenter.Listener() {
            @Override
            public void onMessageStart(VoiceMessage message) {

            }

            @Override
            public void onMessageUpdate(VoiceMessage message) {

            }

            @Override
            public void onVoiceMessage(VoiceMessage message, int type) {
                WakeScenePresenter.this.onVoiceMessage(message, type);
            }

            @Override
            public void onMessageEnd(VoiceMessage message) {
            }
        });
    }
    protected void log(String msg) {
        AssistantLogger.getInstance().log(TAG, msg);
    }

    /**
     * released is checked first because enterScene does not reset it. A scene set after release
     * therefore still returns null here.
     */
    public WakeScene getCurrentScene() {
        if (this.released) {
            return null;
        } else {
            return this.wakeScene;
        }
    }
}
