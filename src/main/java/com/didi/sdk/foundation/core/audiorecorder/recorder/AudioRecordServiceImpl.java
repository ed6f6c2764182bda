/*
 * Supplies the recorder library's AudioRecordContext under the "kf_hh_mixing" provider alias. Most
 * getters read live values from the AudioRecordBizHolder singleton or its record config on every
 * call, while a few return fixed values. The timezone offset, logger and uploader are computed
 * once, stored in static fields and shared by all instances, each guarded by double-checked
 * locking on the class. Upload calls pass through to the holder's upload service, and its callback
 * is converted back into the library's response and callback types.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.AudioRecordContext;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.AudioUploader;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordConstants;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.tools.utils.TimeZoneUtil;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

/**
 * HH-KF录音通用接口实现
 */
@ServiceProvider(alias = AudioRecordServiceImpl.MIXING_NAME, value = AudioRecordContext.class)
public class AudioRecordServiceImpl implements AudioRecordContext {

    private static final int VERSION = 1;
    /**
     * Used as the ServiceProvider alias, so the library looks up this implementation by the name
     * "kf_hh_mixing".
     */
    public static final String MIXING_NAME = AudioRecordConstants.KF_NAME + "_" +
            AudioRecordConstants.HH_SCOPE + "_mixing";
    private static final int ZERO = 0;
    /**
     * Static and created on first request, so every instance of this class hands out the same
     * adapter.
     */
    private static Logger logger;
    private static AudioUploader uploader;

    /**
     * 是否开启debug模式
     *
     * @return
     */
    @Override
    public boolean isDebug() {
        return AudioRecordBizHolder.INSTANCE.isDebuggable();
    }

    /**
     * 获取上下文
     *
     * @return
     */
    @Override
    public Context getContext() {
        return AudioRecordBizHolder.INSTANCE.getAppContext();
    }

    /**
     * 录音存储路径
     *
     * @return
     */
    @Override
    public String getRecordDir() {
        // Converts the configured File to an absolute path string, so a relative directory is
        // resolved against the process working directory.
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getRecordDir().getAbsolutePath();
    }

    /**
     * 录音最大限制时长
     *
     * @return
     */
    @Override
    public int getMaxRecordDuration() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getMaxDuration();
    }


    /**
     * 录音最小限制时长
     *
     * @return
     */
    @Override
    public int getMinRecordDuration() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getMinDuration();
    }

    /**
     * 弹窗提示Tips显示时机
     *
     * @return
     */
    @Override
    public long getTipsShowTime() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getTipsShowTime();
    }

    /**
     * 录音命名方式
     *
     * @return
     */
    @Override
    public String getRecordNameRule() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getNameRule();
    }

    /**
     * The value -1 marks "not computed yet"; once set, the offset is cached for the life of the
     * process and later timezone changes are not seen.
     */
    private static int timezoneOffsetMinutes = -1;

    /**
     * 构造timezone参数值
     *
     * @return
     */
    @Override
    public int getTimeZoneOffset() {
        // The outer check skips the lock once a value is cached, and the inner check stops a
        // second thread that waited on the lock from computing it again.
        if (timezoneOffsetMinutes == -1) {
            synchronized (AudioRecordServiceImpl.class) {
                if (timezoneOffsetMinutes == -1) {
                    try {
                        // TimeZoneUtil's string is parsed as whole minutes; a string that is not
                        // an integer falls through to the Calendar value below.
                        timezoneOffsetMinutes = Integer.parseInt(TimeZoneUtil.getTimeZoneOffset());
                    } catch (NumberFormatException e) {
                        // ZONE_OFFSET is the raw offset in milliseconds without daylight saving,
                        // so UTC+8 gives 28800000 / 60000 = 480 minutes.
                        timezoneOffsetMinutes = Calendar.getInstance().get(Calendar.ZONE_OFFSET) / 60000;
                    }
                }
            }
        }

        return timezoneOffsetMinutes;
    }

    /**
     * 获取最新的订单号
     *
     * @return
     */
    @Override
    public String getOrderId() {
        return AudioRecordBizHolder.INSTANCE.getLatestRecordOrderId();
    }

    /**
     * 获取用户电话信息
     *
     * @return
     */
    @Override
    public String getUserPhone() {
        return AudioRecordBizHolder.INSTANCE.getUserPhone();
    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * 获取headerExtra
     *
     * @return
     */
    @Override
    public String getHeaderExtra() {
        return null;
    }

    /**
     * 获取token
     *
     * @return
     */
    @Override
    public String getToken() {
        return AudioRecordBizHolder.INSTANCE.getUserToken();
    }

    /**
     * 获取uid
     *
     * @return
     */
    @Override
    public String getUid() {
        return AudioRecordBizHolder.INSTANCE.getUserId();
    }

    /**
     * 商户信息
     *
     * @return
     */
    @Override
    public String getBusinessId() {
        return AudioRecordBizHolder.INSTANCE.getUserBusinessId();
    }

    /**
     * 录音时的场景
     *
     * @return 录音场景 0:服务中录音， 1:服务外录音
     */
    @Override
    public String getSceneExtra() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Gives {"scene_flag":0} while an order is being served and {"scene_flag":1}
            // otherwise; if put throws, the error is swallowed and "{}" is returned.
            jsonObject.put("scene_flag", AudioRecordBizHolder.INSTANCE.isOrderServing() ? 0 : 1);
        } catch (Exception ignored) { }

        return jsonObject.toString();

    }

    /**
     * 是否允许对象存储
     *
     * @return
     */
    @Override
    public boolean isObjectStorageEnabled() {
        // Fixed answer, independent of any configuration in the holder.
        return false;
    }

    /**
     * 获取Logger对象，用于记录日志
     *
     * @return
     */
    @Override
    public Logger getLogger() {
        // Same double-checked pattern as the timezone offset; the adapter keeps no state, so one
        // shared instance serves all callers.
        if (null == logger) {
            synchronized (AudioRecordServiceImpl.class) {
                if (null == logger) {
                    logger = new LoggerAdapter();
                }
            }
        }

        return logger;
    }

    /**
     * 缓存地址
     *
     * @return
     */
    @Override
    public String getCacheDir() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getCacheDir();
    }

    /**
     * 后台开关
     *
     * @return
     */
    @Override
    public boolean isServerSwitchOn() {
        return true;
    }

    @Override
    public String getRecordScene() {
        // Always reports the in-trip scene, even when getSceneExtra reports a call outside
        // service.
        return "record_in_trip";
    }

    /**
     * 获取业务上传实例
     *
     * @return
     */
    @Override
    public AudioUploader getUploader() {
        if (null == uploader) {
            synchronized (AudioRecordServiceImpl.class) {
                if (null == uploader) {
                    // Created once and shared; each upload still fetches the holder's current
                    // upload service, so caching this wrapper does not pin an old service.
                    uploader = new AudioRecorderController<>();
                }
            }
        }
        return uploader;
    }

    /**
     * 录音log适配器
     */
    private static class LoggerAdapter implements Logger {
        @Override
        public void log(String message) {
            AudioRecordBizHolder.INSTANCE.getLogger().log(message);
        }

        @Override
        public void log(String message, Throwable th) {
            AudioRecordBizHolder.INSTANCE.getLogger().log(message, th);
        }

    }

    /**
     * 最终的业务上传
     * @param <T>
     */
    private static class AudioRecorderController<T extends UploadResponse>
            implements AudioUploader {
        @Override
        public void upload(String s, Map<String, Object> map, final AudioUploader.Callback listener) {
            AudioRecordBizHolder.INSTANCE.getUploadService().upload(s, map, new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadCallback() {
                @Override
                public void onResponse(AudioRecordServiceConfig.AudioRecordBizManagers
                                                       .BizAudioUploader.UploadResponse response) {
                    // The library callback expects its own UploadResponse, so errno, errmsg and
                    // retry are copied from the business response into a new object.
                    UploadResponse uploadResponse = new UploadResponse();
                    uploadResponse.errno = response.getErrno();
                    uploadResponse.errmsg = response.getErrmsg();
                    uploadResponse.retry = response.getRetry();
                    listener.onResponse(uploadResponse);
                }

                @Override
                public void onFailure() {
                    listener.onFailure();
                }
            });
        }
    }
}
