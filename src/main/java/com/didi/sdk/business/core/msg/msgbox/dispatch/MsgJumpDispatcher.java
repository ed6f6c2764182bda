/*
 * Routes a click on a pushed or message-center message to a page. handleMsgClick takes a url and
 * type from the message's action button, its bottom button or its portal fields, depending on
 * which element was clicked. A non-empty url is opened as a deep link or through openPortal's web
 * page. Otherwise dispatchByType maps the type to a native destination. All members are static and
 * the only fields are constants, so no state is shared between calls.
 */
package com.didi.sdk.business.core.msg.msgbox.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.ExtendApi;
import com.didi.sdk.business.api.NavigationService;
import com.didi.sdk.business.api.NavigateParams;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.PageRouter;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.serving.ServingService;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsService;
import com.didi.sdk.business.core.msg.R;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.setting.api.SettingApi;
import com.didi.sdk.tools.utils.StringUtils;
import com.didichuxing.foundation.util.HashUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * 消息中心跳转转分发器
 */
public final class MsgJumpDispatcher {

    // #############  portal top起始
    /** 第一个按钮 */
    public static final int TYPE_FIRST_BUTTON = 1;
    /** 第二个按钮 */
    public static final int TYPE_SECOND_BUTTON = 2;
    // #############  portal top结束

    // #############  portal left起始
    /** 第二个侧边入口 */
    public static final int TYPE_SECOND_PORTAL = 2;
    /** person info side entrance */
    public static final int TYPE_PERSON_INFO_SIDE = 1;
    // #############  portal left结束

    // #############  portal extend起始
    public static final int TYPE_EXTEND_ORDER = 99;
    /** 订单列表 服务中 */
    public static final int TYPE_ORDER_LIST = 3;
    /** 自定义 */
    public static final int TYPE_CUSTOM = 9;
    /** 跳订单详情页 */
    public static final int TYPE_TRIP_DETAIL = 5;
    /**
     * 客服消息
     */
    public static final int TYPE_SERVICE_MSG = 6;
    /** 跳入订单创建入口 */
    public static final int TYPE_ORDER_SERVICE = 7;
    /** 服务主页面 */
    public static final int TYPE_SERVICE_PAGE = 10;
    /** 支付页面 */
    public static final int TYPE_PAY_PAGE = 14;

    // #############  portal extend结束

    // #############  portal其他起始
    /** portal 外链跳转 */
    public static final int TYPE_PORTAL_URL = 3;
    /** 外链跳转 */
    public static final int TYPE_LINK = 4;
    public static final int TYPE_OTHER = 13;
    /** DeepLink串scheme跳转 */
    public static final int TYPE_DEEP_LINK = 18;
    // #############  portal其他结束

    private static final int DEFAULT_FLAG = 1;

    public static final String KEY_TYPE = "type";
    public static final String KEY_ORDER_ID = "oid";

    public static final int TYPE_PERSON_INFO = 11;

    public static final int REQUEST_CODE_EXTEND = 1001;
    /** 按拓展字段跳转 */
    public static final int TYPE_EXTEND_ACTION = 1001;
    public static final int TYPE_MODIFY_PERSON = 15;
    public static final int TYPE_MSG_DETAIL = 8;
    /** 纯原生拦截H5页 */
    public static final int TYPE_H5_PORTAL = 16;

    public static final int TYPE_NONE = 0;

    private MsgJumpDispatcher() {}

    /**
     * Parses mExtendValue as a JSON object. The local is true only when "showTitleBar" equals 0,
     * and the result is its negation. For example, {"showTitleBar":0} returns false, while
     * {"showTitleBar":1}, a missing key or non-JSON text returns true, because any parse or lookup
     * failure is logged and the default stays.
     */
    private static boolean shouldShowTitleBar(HomeMsg msgInfo) {
        boolean showTitleBar = false;
        try {
            showTitleBar = new JsonParser().parse(msgInfo.mExtendValue).getAsJsonObject().get("showTitleBar")
                    .getAsInt() == 0;
        } catch (Throwable e) {
            // 埋点
            Logger.getInstance().error("MsgJumpDispatcher", "Failed to isShowH5TitleBar", e);
        }

        return !showTitleBar;
    }

    /**
     * 对推送和消息中心点击进行处理
     *
     * @param jumpFrom 消息点击分类
     */
    public static void handleMsgClick(Context cxt, HomeMsg msgInfo, int jumpFrom) {
        // A null message is ignored, so the click has no effect.
        if (msgInfo == null) {
            return;
        }
        String url = "";
        int type = msgInfo.mPortalType;
        // Any jumpFrom other than 1, 2 or 3 leaves url empty and type as mPortalType, so the
        // portal type is dispatched natively.
        switch (jumpFrom) {
            case TYPE_FIRST_BUTTON:
                url = (msgInfo.mActionButton != null && !StringUtils
                        .isEmpty(msgInfo.mActionButton.mUrl) ? msgInfo.mActionButton.mUrl : "");
                // A missing button yields TYPE_NONE, which dispatchByType ignores. A button with
                // an empty url still has its own type dispatched.
                type = msgInfo.mActionButton != null ? msgInfo.mActionButton.mType : TYPE_NONE;
                break;
            case TYPE_SECOND_BUTTON:
                url = (msgInfo.mBottom != null && !StringUtils.isEmpty(msgInfo.mBottom.mUrl) ?
                        msgInfo.mBottom.mUrl : "");
                type = msgInfo.mBottom != null ? msgInfo.mBottom.mType : TYPE_NONE;
                break;
            case TYPE_PORTAL_URL:
                // mPortalUrl may be null; TextUtils.isEmpty treats null as empty.
                url = msgInfo.mPortalUrl;
                type = msgInfo.mPortalType;
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            // Type 18 is opened as a URI without a web view. Any other type that comes with a url
            // goes to openPortal, even if dispatchByType has a native case for it.
            if (type == TYPE_DEEP_LINK) {
                // 处理跳转Scheme
                BusinessApi.getInstance().openUri(Uri.parse(url));
            } else {
                openPortal(url, type, msgInfo);
            }
        } else {
            // Example: jumpFrom 1 with an empty button url and button type 15 opens mode settings.
            dispatchByType(cxt, type, msgInfo);
        }
    }

    /**
     * switch 对type类型进行处理
     */
    public static void dispatchByType(Context cxt, int type, HomeMsg msgInfo) {
        // Both a context and a message are required; otherwise nothing happens.
        if (msgInfo == null || cxt == null) {
            return;
        }
        switch (type) {
            case TYPE_ORDER_SERVICE:
                SettingApi.getInstance().openSettingPage(cxt);
                break;
            case TYPE_MSG_DETAIL:
                openMsgBox(cxt, msgInfo.mMsgId);
                break;
            case TYPE_PERSON_INFO:
                modifyPersonInfo(cxt);
                break;
            case TYPE_MODIFY_PERSON:
                ModeSettingsService.getInstance().openModeSettings();
                break;
            case TYPE_EXTEND_ACTION:
                openMsgDetail(msgInfo);
                break;
            // Uses the message's portal url, not a button url. If it is empty, openPortal returns
            // at once.
            case TYPE_H5_PORTAL:
                openPortal(msgInfo.mPortalUrl, type, msgInfo);
                break;
            case TYPE_EXTEND_ORDER:
                openExtendOrder(cxt, msgInfo);
                break;
            // Types without a case, including TYPE_NONE, do nothing.
            default:
                break;
        }
    }

    /**
     * TYPE_EXTEND_ORDER协议处理
     */
    public static void openExtendOrder(Context cxt, HomeMsg msgInfo) {
        HomeMsg.ServingJumpInfo params;
        try {
            Gson mGson = new Gson();
            // Gson returns null for a null extend value, and the null check below skips it.
            // Malformed JSON throws and is swallowed, so the click silently does nothing.
            params = mGson.fromJson(msgInfo.mExtendValue, HomeMsg.ServingJumpInfo.class);
            // Only params that pass isValid open the serving page.
            if (params != null && params.isValid()) {
                openServingPage(cxt, params.orderId, params.jumpType);
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 打开订单服务页
     */
    public static void openServingPage(Context cxt, String orderId, int jumpType) {
        // An empty or null order id opens nothing.
        if (!StringUtils.isEmpty(orderId)) {
            ServingService.getInstance().getServingNavigator()
                    .openServingPage(orderId, true, null);
        }
    }

    /**
     * 跳转消息中心
     */
    public static void openMsgBox(Context cxt, String idx) {
        if(cxt == null)
            return;
        // MsgBoxActivity receives the message id under the "idx" extra.
        Intent intent = new Intent(cxt, MsgBoxActivity.class);
        intent.putExtra("idx", idx);
        cxt.startActivity(intent);
    }

    public static void modifyPersonInfo(Context cxt) {
        if (cxt == null) {
            return;
        }
        // The target url comes from the page router's config, and the page title comes from a
        // localized string resource.
        NavigationService.getInstance().openUrl(cxt,
                PageRouter.getInstance().getUrlConfig().getPersonInfoUrl(), cxt.getString(R.string.hh_msg_modify_person_info));
    }

    /**
     * 根据传过来的拓展字段拉活指定Activity
     */
    public static void openMsgDetail(HomeMsg msgInfo) {
        // The extend value is passed unchanged; ExtendApi decides which page it launches.
        ExtendApi.getInstance().launchByExtend(msgInfo.mExtendValue);
    }

    public static void openPortal(String url, int type, HomeMsg msgInfo) {
        if (StringUtils.isEmpty(url)) {
            return;
        }

        // 16 is TYPE_H5_PORTAL. Both branches open the page with the application context from
        // ContextProviderService, not the caller's context, and both use the message title.
        if (16 != type) {
            // The title bar is shown unless the extend JSON sets showTitleBar to 0.
            NavigationService.getInstance().openWebPage(ContextProviderService.getInstance().getContext(), url,
                    new NavigateParams.WebOptions.Builder().setTitle(msgInfo.mTitle).setShowTitleBar(shouldShowTitleBar(msgInfo)).build());
        } else {
            // The ticket is read on every call, so the query always reflects the current driver
            // session.
            final String token = DriverInfoService.getInstance().getTicket();
            // This branch sets no title-bar option. A non-empty ticket adds the query "t="
            // followed by the upper-cased hash of the ticket, and an empty ticket passes a null
            // query.
            NavigationService.getInstance().openWebPage(ContextProviderService.getInstance().getContext(), url,
                    new NavigateParams.WebOptions.Builder().setTitle(msgInfo.mTitle)
                            .setQuery(TextUtils.isEmpty(token) ? null : "t=" + HashUtils.hash(token).toUpperCase()).build());
        }
    }
}
