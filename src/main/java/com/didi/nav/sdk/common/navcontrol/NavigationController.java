/*
 * Declares, as nested interfaces, the contract between a navigation screen's control side (Api)
 * and its panel side (NavigationPanel). Only a few default methods carry bodies, and each of those
 * returns a constant or does nothing. Api takes a panel through attachPanel, returns one from
 * getPanel, and receives many callback objects through setters. NavigationPanel extends BaseView
 * parameterised by Api, which ties the two types together. Integer constants at each level encode
 * priorities, statuses and panel modes; several groups reuse the same values, so callers must
 * compare against the group that applies.
 */
package com.didi.nav.sdk.common.navcontrol;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.ElementsData;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.NaviMapListenerParam;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.PolylineOld;
import com.didi.map.sdk.assistant.ActionCallback;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.nav.sdk.common.BaseView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.assistant.AssistantOptions;
import com.didi.nav.sdk.common.model.NavPlayData;
import com.didi.nav.sdk.common.model.NavProgressData;
import com.didi.nav.sdk.common.model.NavRouteData;
import com.didi.nav.sdk.common.model.NavSizeData;
import com.didi.nav.sdk.common.model.NavTextData;
import com.didi.nav.sdk.common.model.NavToastData;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionWidget;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.nav.sdk.common.data.NavEndData;
import com.didi.nav.sdk.common.data.NavEvent;
import com.didi.navi.outer.navigation.NaviCameraParam;
import com.didi.navi.outer.navigation.NaviFlowMapVoiceParam;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NavigationModels;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.hundredfiftyiqgnle.RemainTrafficInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航控制类
 */
public interface NavigationController {
    /**
     * Interface fields are implicitly public static final, and these are compile-time constants,
     * so their values are inlined into calling classes. Changing a value means recompiling every
     * user. The four values run 1 to 4, with DEFAULT_VALUE at 3, between PRIORITY_LOW (2) and
     * PRIORITY_LOWEST (4).
     */
    int PRIORITY_HIGH = 1;

    int PRIORITY_LOW = 2;

    /**
     * This is the value Api.getPriority returns when an implementation does not override it.
     */
    int DEFAULT_VALUE = 3;

    int PRIORITY_LOWEST = 4;

    /**
     * Presenter side of the navigation screen.
     */
    interface Api {
        /**
         * Two groups share values here. STATUS_READY, STATUS_ERROR and STATUS_WAITING reuse 1, 2
         * and 3, the same values as STATUS_IDLE, STATUS_PAUSED and STATUS_ACTIVE. For example, an
         * int equal to 2 passes both == STATUS_PAUSED and == STATUS_ERROR, and putting both names
         * as case labels in one switch does not compile. The caller must know which group a value
         * belongs to. STATUS_DONE (4) has no twin.
         */
        int STATUS_IDLE = 1;
        int STATUS_PAUSED = 2;
        int STATUS_ACTIVE = 3;
        int STATUS_DONE = 4;
        int STATUS_READY = 1;
        int STATUS_ERROR = 2;
        int STATUS_WAITING = 3;
        /**
         * This constant is a String, not an int, so compare it with equals rather than with == or
         * against a numeric code.
         */
        String TRAFFIC_CODE = "999";

        void start();

        void stop();

        void resume();

        void finish();

        boolean isNavigating();

        void clearNav();

        String getRouteId();

        NavigationModels.RouteSectionEntity getRouteConfig();

        NavPlayData getNavPlayData(String key);

        void clearModel();

        void setNavMode(int mode);

        void setModelVisible(boolean visible);

        void refreshRoute();

        void setLocked(boolean locked);

        boolean isLocked();

        void clearBubble();

        void setBubbleType(int type);

        void setBubbleVisible(boolean visible);

        int getScore();

        LatLng getCarPosition();

        void setCarFollow(boolean follow);

        void clearLabel();

        void setLabelType(int type);

        void setLabelVisible(boolean visible);

        boolean hasLabel(String label);

        boolean isValid();

        NavStatusInfo getStatusInfo();

        void setStatusInfoVisible(boolean visible);

        void resetCount();

        void setCount(int count);

        void setCountVisible(boolean visible);

        void clearPoi();

        void setPoiType(int type);

        void setPoi(String poi);

        void setPoiVisible(boolean visible);

        void setMarked(boolean marked);

        boolean isMarked();

        void clearRouteEvent();

        void setRouteEventType(int type);

        void setRouteEvent(String event);

        void setRouteEventEnabled(boolean enabled);

        boolean isWakeEnabled();

        void clearTrafficInfo();

        void setTrafficLabel(String label);

        void setTrafficVisible(boolean visible);

        boolean isTrafficType(int type);

        /**
         * getTrafficEvents, setTrafficEventsVisible and getRemainTrafficInfo all take a long
         * detail route id. A caller therefore needs the id of one specific route, unlike the
         * type-based traffic setters around them.
         */
        List<TrafficEventRoutePoint> getTrafficEvents(long detailRouteId);

        void clearTrafficEvents();

        void setTrafficEventType(int type);

        void setTrafficEventsVisible(long detailRouteId, boolean visible);

        void setTrafficEventText(String text);

        void setTrafficEventsEnabled(boolean enabled);

        int getTypeCode(int trafficType);

        void clearTitle();

        void setTitleVisible(boolean visible);

        String getTitle();

        String getSubtitle();

        void clearState();

        float getZoomLevel();

        void setZoomEnabled(boolean enabled);

        void setLevel(int level);

        void setLevelEnabled(boolean enabled);

        boolean isLevelEnabled();

        void clearLost();

        void setLostText(String text);

        void setLostEnabled(boolean enabled);

        boolean isLostType(int type);

        /**
         * Returns 3 unless overridden. Sorted ascending, such an implementation falls after
         * PRIORITY_HIGH (1) and PRIORITY_LOW (2) and before PRIORITY_LOWEST (4).
         */
        default int getPriority() {
            return DEFAULT_VALUE;
        }

        void setCameraParams(double scale, PointF startPoint, PointF endPoint, double padding);

        void setMode(int mode);

        void setPadding(int left, int top, int right, int bottom);

        void setGuideModel(int type, NavigationModels.NavigationGuideModel model);

        void setTimeout(long ms);

        void setTimeoutEnabled(long ms, boolean enabled);

        void setClickListener(View.OnClickListener listener);

        void attachTo(ViewGroup container);

        /**
         * attachPanel accepts the same NavigationPanel type that getPanel returns. This links Api
         * to the panel interface declared below, which extends BaseView typed on Api.
         */
        void attachPanel(ViewGroup container, NavigationPanel panel);

        void showPoi(NaviPoi naviPoi);

        /**
         * Both showPoi overloads are abstract, so an implementation must supply each one. This
         * overload adds a NavigationNodeListener to the plain form above.
         */
        void showPoi(NaviPoi naviPoi, NavigationModels.NavigationNodeListener listener);

        void showPoiLabel(NaviPoi naviPoi, String label);

        /**
         * The default body is empty, so element clicks are ignored unless an implementation
         * overrides this method. It is one of the few Api methods an implementer may leave out.
         */
        default void onElementClick(ElementsData data) {
        }

        void setMapListener(NaviMapListenerParam mapListener);

        void setLocation(LatLng location);

        void setViewMode(NavigationAdapter.ViewMode viewMode);

        /**
         * Both setViewMode overloads are abstract; this one also takes a visibility flag.
         */
        void setViewMode(NavigationAdapter.ViewMode viewMode, boolean visible);

        /**
         * Most setters from here to setMissionListener take one of the callback interfaces
         * declared at the end of Api. NaviMapListenerParam, DynamicRouteListener and
         * NaviMissionListener come from other packages, and PanelEvents is nested in
         * NavigationPanel.
         */
        void setStateProvider(StateProvider provider);

        void setTextCallback(TextCallback callback);

        void setArrivedCallback(ArrivedCallback callback);

        void setCountSupplier(CountSupplier supplier);

        void setPoiCallback(PoiCallback callback);

        void setRouteEventCallback(RouteEventCallback callback);

        void setFlagListener(FlagListener listener);

        void setSizeCallback(SizeCallback callback);

        void setStatusProvider(StatusProvider provider);

        void setAction(Action action);

        void setRouteSupplier(RouteSupplier supplier);

        void setTrafficDialogListener(TrafficDialogListener listener);

        void setBooleanCallback(BooleanCallback callback);

        void setArrivalListener(ArrivalListener listener);

        void setStringCallback(StringCallback callback);

        void setLostVoiceListener(LostVoiceListener listener);

        /**
         * This takes the same PanelEvents type as NavigationPanel.setPanelEvents, so one listener
         * instance can be passed to either side.
         */
        void setPanelEvents(NavigationPanel.PanelEvents events);

        void setDynamicRouteListener(DynamicRouteListener listener);

        void setMissionListener(NaviMissionListener listener);

        void onNavEvent(NavEvent event, String text);

        void addStatusItem(NavigationModels.NavStatusItem item);

        void onLocationChanged(DIDILocation location);

        void setNavTitle(String navTitle);

        void setDriverRoutes(List<DriverRouteParamReq.PassengerInfo> routes);

        void setRouteBounds(List<PolylineOld> polylines, int left, int top, int right, int bottom);

        void setViewBounds(List<DidiMap.ViewBounds> bounds, int left, int top, int right, int bottom, int type);

        void setRoutePoints(List<PolylineOld> polylines, List<LatLng> points, int type);

        void setRoutePointsWithBounds(List<PolylineOld> polylines, List<LatLng> points, int type,
                List<DidiMap.ViewBounds> bounds, int left, int top, int right, int bottom);

        void setEnabled(boolean enabled);

        void setEnabledWithText(boolean enabled, int type, String text);

        void setEnabledFor(boolean enabled, String target);

        /**
         * All six parameters are boolean and positional, so the compiler cannot catch two swapped
         * arguments; keep the order when calling.
         */
        void setAllFlags(boolean enabled, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag,
                boolean fifthFlag);

        boolean isAllowed(NavEvent event);

        boolean startWake(String listenerId, boolean asrParam, ActionCallback callback, WakeScene wakeScene,
                boolean enabled);

        boolean isTracking();

        String getLanguage();

        String getVersion();

        void setHighlight(boolean highlight);

        boolean isHighlight();

        int getCountByType(int type);

        void resetAll();

        void setResetEnabled(boolean enabled);

        int getProgress();

        void setRecording(boolean recording);

        boolean isRecording();

        void setPaused(boolean paused);

        boolean isPaused();

        void resumeAll();

        /**
         * The default does nothing, so a resume flag is dropped unless an implementation overrides
         * this method.
         */
        default void setResumeEnabled(boolean enabled) {}

        List<Long> getIds();

        void clearRoutes();

        void setRouteLevel(int level);

        void setRouteVisible(boolean visible);

        void clearStatus();

        boolean confirmAll(boolean confirm);

        RemainTrafficInfo getRemainTrafficInfo(long detailRouteId);

        void reset();

        void setStatusText(String text);

        void setStatusFlag(boolean flag);

        boolean isStatusType(int type);

        String getCityCode();

        void setCityCodeEnabled(boolean enabled);

        NavigationPanel getPanel();

        void setPanelMode(int mode);

        void setPanelPadding(int left, int top, int right, int bottom);

        void setPanelTimeout(long ms);

        void setPanelTimeoutEnabled(long ms, boolean enabled);

        void setPanelClickListener(View.OnClickListener listener);

        void setOrigin(LatLng location);

        void setViewModeValue(NavigationAdapter.ViewMode viewMode);

        void setPanelText(String text);

        void setNodes(List<NavigationNodeDescriptor> nodes);

        void setPanelBounds(List<DidiMap.ViewBounds> bounds, int left, int top, int right, int bottom, int type);

        void setFinished(boolean finished);

        void setFinishedFor(boolean finished, String target);

        void setTraceEnabled(boolean enabled);

        boolean isTraceEnabled();

        void clearArrived();

        void setArrivedStatus(int status);

        void setText(String text);

        void setArrivedFlag(boolean flag);

        NavigationAdapter.ViewMode getViewMode();

        void setViewModeEnabled(boolean enabled);

        String getUserId();

        /**
         * The default does nothing, so the visibility argument has no effect unless an
         * implementation overrides this method.
         */
        default void setUserInfoVisible(boolean visible) {}

        String getDeviceId();

        void setMuted(boolean muted);

        boolean isMuted();

        void clearTag();

        void setTagType(int type);

        void setTagVisible(boolean visible);

        boolean hasTag(String tag);

        void setShowTraffic(boolean show);

        boolean isShowTraffic();

        void setNavEnabled(boolean enabled);

        boolean isNavEnabled();

        String getCarNo();

        void setCarNoVisible(boolean visible);

        void reload();

        void setReloadType(int type);

        void setReloadEnabled(boolean enabled);

        boolean isReady();

        int getCapacity();

        boolean isEmpty();

        boolean isBusy();

        /**
         * Returns -1 unless overridden. That is never a valid list index, so passing it straight
         * to List.get throws IndexOutOfBoundsException.
         */
        default int getDefaultIndex() {
            return -1;
        }

        TrafficCauseInfo getTrafficCause();

        void onClearRefreshedRoute();

        int getStatus();

        /**
         * TextCallback has exactly one abstract method, so a lambda or method reference can
         * implement it. The same holds for RouteEventCallback, RouteSupplier, BooleanCallback,
         * CountSupplier, Action, SizeCallback and FlagListener below.
         */
        interface TextCallback {
            void onText(String text);
        }

        /**
         * This interface has four abstract methods and no defaults. An implementer must supply
         * every one of them and cannot use a lambda. The same applies to the other multi-method
         * callbacks below.
         */
        interface TrafficDialogListener {
            void onElement(ElementsData element);

            void onElement(ElementsData element, boolean flag);

            void onFlag(boolean flag);

            void onNotifyTrafficDialogEvent(ClickBlockBubbleParam param);
        }

        interface RouteEventCallback {
            void onRouteEvent(NavEvent event);
        }

        interface RouteSupplier {
            List<PolylineOld> getRoutes();
        }

        /**
         * The four onLost overloads are picked by static argument type. A call like onLost(null)
         * is ambiguous between the NavLostVoicesInfo and NaviFlowMapVoiceParam forms and does not
         * compile, so cast the null to the intended type.
         */
        interface LostVoiceListener {
            void onLost();

            void onLost(NavLostVoicesInfo info);

            void onLost(NaviFlowMapVoiceParam param);

            void onLost(String first, String second);
        }

        /**
         * The two onPoi overloads are distinguished only by the extra leading NavEvent. Both must
         * be implemented.
         */
        interface PoiCallback {
            void onPoi(NavEvent event, String text);

            void onPoi(String text);
        }

        /**
         * ArrivedCallback has three abstract methods, so implementers must supply a body for
         * onArrived in both forms and for onDismiss.
         */
        interface ArrivedCallback {
            void onArrived();

            void onArrived(String dest, NavArrivedEventBackInfo info);

            void onDismiss();
        }

        interface BooleanCallback {
            void onResult(boolean flag);
        }

        interface CountSupplier {
            int getCount();
        }

        interface Action {
            void run();
        }

        interface SizeCallback {
            void onSize(int width, int height);
        }

        interface FlagListener {
            void onFlag(boolean flag);
        }

        /**
         * The isPaused declared here belongs to StatusProvider and is separate from Api.isPaused.
         * A class implementing both interfaces satisfies both with one method, because the
         * signatures match.
         */
        interface StatusProvider {
            void finishStatus();

            boolean isPaused();

            boolean isEnabled();

            void toggleStatus();

            boolean isActive();

            boolean isVisible();

            boolean isFinished();

            void prepare();
        }

        /**
         * isBusy has the same signature as Api.isBusy. One class implementing both interfaces
         * would answer both with a single method.
         */
        interface StateProvider {
            boolean isIdle();

            boolean isOpen();

            void close();

            boolean isBusy();
        }

        /**
         * onText(String) matches TextCallback.onText exactly. A class implementing both interfaces
         * handles both kinds of callback through one method body.
         */
        interface StringCallback {
            void onEvent(NavTextData data);

            void onText(String text);
        }

        /**
         * ArrivalListener has three abstract methods. The two-argument onArrive takes an extra
         * boolean alongside NavArrivedEventBackInfo, unlike ArrivedCallback's onArrived, which
         * takes a String first.
         */
        interface ArrivalListener {
            void onArrive();

            void onArrive(NavArrivedEventBackInfo info, boolean isMine);

            void onLeave();
        }
    }

    /**
     * View side of the navigation screen.
     */
    interface NavigationPanel extends BaseView<Api> {
        /**
         * There are only three distinct mode values, 1, 2 and 3. MODE_DEFAULT and MODE_MINI equal
         * MODE_HIDDEN, MODE_PEEK and MODE_SMALL equal MODE_COLLAPSED, and MODE_LARGE equals
         * MODE_EXPANDED. For example, MODE_MINI == MODE_DEFAULT is true, and a switch can use only
         * one name per value as a case label.
         */
        int MODE_HIDDEN = 1;
        int MODE_COLLAPSED = 2;
        int MODE_EXPANDED = 3;
        int MODE_DEFAULT = MODE_HIDDEN;
        int MODE_MINI = MODE_HIDDEN;
        int MODE_PEEK = MODE_COLLAPSED;
        int MODE_LARGE = MODE_EXPANDED;
        int MODE_SMALL = MODE_COLLAPSED;

        void pinTop();

        void setPinned(boolean pinned);

        void pinBottom();

        void expand();

        void setExpanded(boolean expanded);

        void collapse();

        void toggle();

        void setChangeFullScreen(boolean fullScreen);

        void show();

        void hide();

        void setShown(boolean visible);

        void lock();

        void setIsShowTrafficHint(boolean show);

        void refresh();

        void clear();

        void setClearEnabled(boolean enabled);

        boolean isUnlocked();

        void setHideOnBack(boolean hide);

        boolean isHideOnBack();

        String getSummary();

        void setSummaryType(int type);

        /**
         * The default discards its argument. Unless an implementation overrides it, a value passed
         * here is not kept anywhere and getSummary cannot return it.
         */
        default void setSummary(String summary) {}

        void setSubtitleVisible(boolean visible);

        void unlock();

        void setResetEnabled(boolean enabled);

        void collapseAll();

        void animate();

        void fadeOut();

        void fadeIn();

        void enable();

        void setDismissible(boolean dismissible);

        String getTitle();

        void setTitleType(int type);

        void setSummaryScale(int icon, int image, float scale);

        void setSummaryPadding(int top, int bottom, int left);

        /**
         * Both setEndData overloads default to no-ops, so end data is ignored unless an
         * implementation overrides the one its callers use.
         */
        default void setEndData(int type, NavEndData data, String text) {}

        void setIcons(Bitmap icon, Bitmap modeIcon);

        /**
         * setIcons is abstract, but this variant defaults to a no-op, so icon text is dropped
         * unless an implementation overrides it.
         */
        default void setIconWithText(Bitmap icon, String mode, String hint) {}

        void setHeaderView(View view);

        /**
         * This method takes eleven positional parameters that mix boolean, int and long types. Two
         * swapped arguments of the same type still compile, so match the order exactly when
         * calling.
         */
        void attachView(ViewGroup container, long type, String mode, int id, int pos, boolean param6, int param7,
                boolean param8, boolean param9, long hint, DynamicRouteListener.TextParam textParam);

        /**
         * The nine parameters include two Strings and two ints next to each other, and a swap
         * within either pair still compiles. Keep the declared order.
         */
        void attachWithData(ViewGroup container, NavSizeData.PanelData data, boolean param2, int param3,
                String navMode, String speed, String title, long distance, int progress);

        /**
         * Three String parameters and two long parameters sit among the eight, so a swap within
         * either type still compiles. Keep the declared order.
         */
        void attachSimple(ViewGroup container, boolean visible, long timeout, String mode, String hint, int gain,
                String navTitle, long channel);

        void setPanelEvents(PanelEvents events);

        void setRouteData(NavRouteData data);

        void setProgressData(NavProgressData data);

        void setToastData(NavToastData data);

        void setTrafficCause(TrafficCauseInfo cause);

        void setText(String text);

        void setTextType(String hint, int type);

        void setTextPair(String hint, String fallback);

        void setTextVisible(String text, boolean visible);

        void setFacilities(ArrayList<NavHighwayFacility> facilities);

        void setVisible(boolean visible);

        void setVisibleType(boolean visible, int type);

        void setVisibleText(boolean visible, int type, String text);

        void setVisibleFlag(boolean visible, int type, boolean flag);

        void setSpeedInfo(boolean visible, NavSpeedInfo speedInfo);

        /**
         * This overload is distinguished from the other setEndData by its leading boolean. It is
         * also a no-op by default.
         */
        default void setEndData(boolean visible, NavEndData data) {}

        void setAssistant(boolean visible, String text, AssistantOptions options, boolean flag,
                ActionCallback callback, WakeScene scene, boolean enabled);

        void setVisibleLabel(boolean visible, String id, String label);

        void setVisibleLabelFlag(boolean visible, String text, boolean flag);

        void setFlagPair(boolean visible, boolean flag);

        void setFlagTriple(boolean visible, boolean flag, boolean otherFlag);

        boolean onKey(int keyCode, KeyEvent event);

        /**
         * Returns 0 unless an implementation overrides it.
         */
        default int getStyle() {
            return 0;
        }

        void disable();

        void reload();

        void clearHint();

        void hideAll();

        void resetHint();

        void lockPanel();

        void startPanel();

        RoadConditionWidget getRoadCondition();

        void showRoadCondition(boolean visible);

        void stopPanel();

        void setHint(String hint);

        void setHintVisible(boolean visible);

        boolean isHintVisible();

        void clearContent();

        View wrap(View otherView);

        String getHint();

        void setHintType(int type);

        void setHintText(String text);

        void setHintFacilities(ArrayList<NavHighwayFacility> facilities);

        void setHintEnabled(boolean enabled);

        void setHintEnabledType(boolean enabled, int type);

        void setHintFlags(boolean enabled, int type, boolean flag);

        void setHintFlagPair(boolean visible, boolean flag);

        int getHintCount();

        void refreshPanel();

        void setHideAllEnabled(boolean enabled);

        int getHintType();

        void refreshContent();

        void startAnimation();

        View getHeader();

        void setHeaderVisible(boolean visible);

        void stopAnimation();

        void dismiss();

        int getPanelCount();

        void setPanelEnabled(boolean enabled);

        boolean isPanelEnabled();

        void onExploreCameraEvent(List<NaviCameraParam> params);

        /**
         * PanelEvents has three abstract methods, including two onOpen overloads, so it cannot be
         * a lambda. Both Api.setPanelEvents and NavigationPanel.setPanelEvents take this type.
         */
        interface PanelEvents {
            void onOpen();

            void onOpen(int expandMode);

            void onClose(int mode);
        }
    }
}
