/*
 * Sets up an IM contact button from a ContactBtnControlInfo whose showType picks the state. A
 * showType of 1 shows an enabled button, 2 shows a selected button whose click only toasts the
 * intercept message, and any other value hides the button. bindContactButton and
 * setupContactButton both replace null info with showType 3, then call applyButtonState, which
 * installs a click listener that also runs the caller's side-effect Runnable. updateUnreadCount
 * drives the unread badge separately, and the predicate methods classify info without touching any
 * view.
 */
package com.didi.sdk.business.view.contact;

import android.view.View;

import com.didi.sdk.business.api.IMConfigProvider;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.tools.utils.StringUtils;

/**
 * IM 联系按钮的状态与点击绑定
 * showType: 1 可用, 2 不可用（点击提示拦截文案）, 其他隐藏
 */
public final class ContactButtonHelper {

    private ContactButtonHelper(){}


    /**
     * actionView and viewState are each optional, and a null one is skipped. The view is set up
     * from the defaulted info, but viewState receives contactBtnInfo as passed, which may be null.
     */
    public static void bindContactButton(View actionView,
                                                    IMServiceProvider.ContactViewState
                                                            viewState,
                                                    final View.OnClickListener imClickListener,
                                                    IMServiceProvider.ContactBtnControlInfo contactBtnInfo,
                                                    final Runnable afterClickSideEffect) {
        IMServiceProvider.ContactBtnControlInfo controlInfo = withDefaultInfo(contactBtnInfo);
        if (actionView != null) {
            applyButtonState(actionView, imClickListener, controlInfo, afterClickSideEffect);
        }
        if (viewState != null) {
            viewState.setControlInfo(contactBtnInfo);
        }
    }

    public static void updateUnreadCount(IMServiceProvider.ContactViewState viewState,
                                         IMServiceProvider.ContactBtnControlInfo contactBtnInfo,
                                         int unReadCount) {
        // Without a badge view there is nothing to update.
        if (viewState == null) {
            return;
        }
        // The badge shows only when the config enables it, the count is positive and showType is
        // 1. For example, a count of 5 with showType 2 hides the badge.
        boolean showUnreadCount = IMConfigProvider.getInstance().isUnreadCountEnabled() && unReadCount > 0 && contactBtnInfo != null && contactBtnInfo.showType == 1;
        if (showUnreadCount) {
            viewState.setText(IMConfigProvider.getInstance().formatUnreadCount(unReadCount));
            viewState.setVisibility(View.VISIBLE);
        } else {
            viewState.setVisibility(View.GONE);
        }
    }

    /**
     * True only for non-null info with showType 1; this is the same test as isTypeOneActive.
     */
    public static boolean isTypeOne(IMServiceProvider.ContactBtnControlInfo contactBtnInfo) {
        return contactBtnInfo != null
                && contactBtnInfo.showType == 1;
    }

    /**
     * Null info counts as hidden, matching the showType 3 default used for null. For example,
     * showType 0 or 3 is hidden, while 2 is not.
     */
    public static boolean isTypeHidden(IMServiceProvider.ContactBtnControlInfo contactBtnInfo) {
        return contactBtnInfo == null
                || (contactBtnInfo.showType != 1
                && contactBtnInfo.showType
                != 2);
    }

    /**
     * Unlike bindContactButton, actionView must be non-null, since applyButtonState calls methods
     * on it without a check.
     */
    public static void setupContactButton(android.view.View actionView,
                                          final android.view.View.OnClickListener imClickListener,
                                          IMServiceProvider.ContactBtnControlInfo contactBtnInfo,
                                          final Runnable afterClickSideEffect) {
        contactBtnInfo = withDefaultInfo(contactBtnInfo);
        applyButtonState(actionView, imClickListener, contactBtnInfo, afterClickSideEffect);
    }

    public static boolean isTypeOneActive(IMServiceProvider.ContactBtnControlInfo contactBtnInfo) {
        return contactBtnInfo != null
                && contactBtnInfo.showType == 1;
    }

    /**
     * Same test as isTypeHidden.
     */
    public static boolean isHidden(IMServiceProvider.ContactBtnControlInfo contactBtnInfo) {
        return contactBtnInfo == null
                || (contactBtnInfo.showType != 1
                && contactBtnInfo.showType != 2);
    }

    private static IMServiceProvider.ContactBtnControlInfo withDefaultInfo(IMServiceProvider.ContactBtnControlInfo contactBtnInfo) {
        if (contactBtnInfo == null) {
            // showType 3 falls into the hidden branch of applyButtonState.
            return new IMServiceProvider.ContactBtnControlInfo(3);
        }
        return contactBtnInfo;
    }

    private static void applyButtonState(android.view.View actionView,
                                         final android.view.View.OnClickListener listener,
                                         final IMServiceProvider.ContactBtnControlInfo info,
                                         final Runnable action) {
        // Both visible states set the selected flag and visibility, so a view moving between 1 and
        // 2 gets the right look. The hidden branch changes only visibility.
        switch (info.showType) {
            case 1:
                actionView.setSelected(false);
                actionView.setVisibility(View.VISIBLE);
                // The caller's listener runs before the side effect, and either one may be null.
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClick(view);
                        }
                        if (action != null) {
                            action.run();
                        }
                    }
                });
                break;
            case 2:
                // The selected flag gives the blocked look, and a click here never calls the IM
                // listener.
                actionView.setSelected(true);
                actionView.setVisibility(View.VISIBLE);
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A null or empty message shows no toast, but the side effect still runs.
                        if (!StringUtils.isEmpty((CharSequence) info.interceptMsg)) {
                            ToastManager.getInstance().showToast(info.interceptMsg);
                        }
                        if (action != null) {
                            action.run();
                        }
                    }
                });
                break;
            case 3:
            default:
                actionView.setVisibility(View.GONE);
                break;
        }
    }
}
