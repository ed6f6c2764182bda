/*
 * Lists what the trip recorder needs from the host app: a context, the page in front, a device
 * check, common tracking parameters and a set of app services. AudioRecordBizManagers groups those
 * services, each behind a small interface. Most of them come in add/remove listener pairs, so the
 * recorder can follow login, online, order and speech events and stop following them. The rest
 * offer tracking, logging, dialogs and cards on the page, and file upload.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.Collections;
import java.util.Map;

/** What the trip recorder takes from the app. */
public abstract class AudioRecordServiceConfig {

    /**
     * The context the recorder works with.
     */
    public abstract Context getContext();

    /** The page in front, or null. */
    public abstract FragmentActivity getActivity();

    /**
     * The app services; the recorder's delegates read them through lambdas and cope with any of
     * them being absent.
     */
    public abstract AudioRecordBizManagers getBizManagers();

    /** Whether the device may be trusted. */
    public abstract boolean checkEnvironment();

    /** Parameters that each of the recorder's events carries. */
    public Map<String, Object> getTrackerConfig() {
        // The default is an empty immutable map; override this to add parameters.
        return Collections.emptyMap();
    }

    /** The app's services that the recorder follows and uses. */
    public abstract static class AudioRecordBizManagers {

        /**
         * Receives event ids with their parameter maps.
         */
        public abstract EventTracker getEventTracker();

        /**
         * Gets the recorder's log lines, with an optional throwable.
         */
        public abstract Logger getLogger();

        /**
         * Account data and login changes.
         */
        public abstract BizPassportManager getPassportManager();

        /**
         * The driver going online or offline.
         */
        public abstract BizOnlineStateManager getOnlineStateManager();

        /**
         * Served orders and the trip's begin and end.
         */
        public abstract BizOrderServingManager getOrderServingManager();

        /**
         * The dialogs and cards the recorder puts on a page.
         */
        public abstract BizViewService getViewService();

        /**
         * The app's speech events.
         */
        public abstract TtsService getTtsService();

        /**
         * Sends recordings to a server.
         */
        public abstract BizAudioUploader getAudioUploader();

        /**
         * Each recorder event goes out through this with its id and parameters.
         */
        public interface EventTracker {
            void trackEvent(String eventId, Map<String, Object> params);
        }

        /**
         * Plain messages, or messages with a throwable.
         */
        public interface Logger {
            void log(String message);

            void log(String message, Throwable throwable);
        }

        /**
         * Each added listener should be removed through the matching remove call.
         */
        public interface BizPassportManager {
            void addLoginStateChangedListener(LoginStateChangedListener listener);

            void removeLoginStateChangedListener(LoginStateChangedListener listener);

            /**
             * The token, phone, uid and business id are passed through by the passport delegate,
             * which gives null when there is no manager.
             */
            String getToken();

            String getPhone();

            String getUid();

            String getBusinessId();

            /**
             * isLogin tells whether the user is now logged in.
             */
            interface LoginStateChangedListener {
                void onLoginStateChanged(boolean isLogin);
            }
        }

        /**
         * Listeners follow the driver's online state.
         */
        public interface BizOnlineStateManager {
            void addOnlineStateChangedListener(OnlineStateChangedListener listener);

            void removeOnlineStateChangedListener(OnlineStateChangedListener listener);

            interface OnlineStateChangedListener {
                /**
                 * The tracker delegate records triggeredBySetOnline under the key "manual".
                 */
                void onOnlineStateChanged(boolean isOnline, boolean triggeredBySetOnline);
            }
        }

        /**
         * Two listener pairs, one for the trip's begin and end and one for order changes.
         */
        public interface BizOrderServingManager {
            void addTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            void removeTravelServingStateChangedListener(TravelServingStateChangedListener listener);

            void addOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            void removeOrderOrStateChangedListener(OrderOrStateChangedListener listener);

            /**
             * The serving delegate reads this and gives false when there is no manager.
             */
            boolean isServing();

            /** The served order as the recorder sees it. */
            interface BizOrder {
                /**
                 * The order id the recorder uses for the order.
                 */
                String orderId();

                int businessLineId();

                /**
                 * Whether this order may be recorded.
                 */
                boolean isAllowRecord();

                /** Milliseconds to record; 0: until the trip ends. */
                long targetRecordDuration();

                /**
                 * Whether the order is a carpool.
                 */
                boolean isCarpool();

                boolean isOrderFinished();

                boolean isTripFinished();

                /**
                 * The order's state as an integer.
                 */
                int getState();
            }

            /**
             * Called when the trip begins and when it ends.
             */
            interface TravelServingStateChangedListener {
                void onTravelBegin();

                void onTravelEnd();
            }

            /**
             * Called with the order whenever the order or its state changes.
             */
            interface OrderOrStateChangedListener {
                void onOrderOrStateChanged(BizOrder order);
            }
        }

        /** The app's speech, whose audio goes into the recording. */
        public interface TtsService {
            /**
             * Listeners added here should be removed through removeTtsListener.
             */
            void addTtsListener(TtsListener listener);

            void removeTtsListener(TtsListener listener);

            interface TtsListener {
                /**
                 * Called with the task id, a byte array and a length when speech starts.
                 */
                void onTtsStart(int taskId, byte[] ttsData, int len);

                /**
                 * Called with the same task id when that speech stops.
                 */
                void onTtsStop(int taskId);
            }
        }

        public interface BizAudioUploader {
            /**
             * The upload delegate calls onFailure itself when no uploader is set.
             */
            void upload(String url, Map<String, Object> params, UploadCallback callback);

            interface UploadCallback {
                /**
                 * onResponse carries the server's answer and onFailure carries none.
                 */
                void onResponse(UploadResponse response);

                void onFailure();
            }

            /** The upload server's answer; retry 1 asks to upload again later. */
            class UploadResponse extends BaseNetResponse {
                /**
                 * Public and mutable.
                 */
                public int retry;

                /**
                 * Gives the errno and errmsg fields inherited from the base response.
                 */
                public int getErrno() {
                    return errno;
                }

                public String getErrmsg() {
                    return errmsg;
                }

                public int getRetry() {
                    return retry;
                }
            }
        }

        /**
         * The recorder's dialogs and permission cards go through this service.
         */
        public interface BizViewService {
            /** A dialog on the page with a confirm and a cancel button; null when none can be shown. */
            BizDialog showDialog(FragmentActivity page, String title, String content, String confirmText,
                                 String cancelText, Runnable confirmAction, Runnable cancelAction);

            /**
             * The delegate gives null when there is no view service.
             */
            BizPermissionFloatCardView createPermissionFloatCardView(FragmentActivity page);

            interface BizDialog {
                /**
                 * Closes a dialog that showDialog returned.
                 */
                void dismiss();
            }

            /** A card over the page that tells of a missing permission. */
            interface BizPermissionFloatCardView {
                /**
                 * The card's view, whose visibility the permission checker switches.
                 */
                View getView();

                /**
                 * Both setters return the card, so calls can be chained as in the permission
                 * checker.
                 */
                BizPermissionFloatCardView setContent(String content);

                BizPermissionFloatCardView setTitle(String title);
            }
        }
    }
}
