package com.didi.onehybrid;

import android.content.Context;

import com.didi.onehybrid.business.core.WebDelegate;
import com.didi.onehybrid.model.ThirdPageReminderData;

import java.util.List;
import java.util.Map;

/** The container's settings of the older API: the business agent the app gives it. */
public class FusionSettingEngine {

    private final LegacyBusinessAgent businessAgent;

    public FusionSettingEngine(LegacyBusinessAgent businessAgent) {
        this.businessAgent = businessAgent;
    }

    public LegacyBusinessAgent getBusinessAgent() {
        return businessAgent;
    }

    /** The business agent of the older API. */
    public interface LegacyBusinessAgent {
        boolean shouldIntercept(Context context, String url);

        void refreshAppLocale(Context context);

        String getBusinessUA();

        Map<String, String> getCommonHeaders();

        String addCommonQuery(String url);

        List<String> getWhiteHost();

        boolean isWhiteUrl();

        ThirdPageReminderData getThirdPageReminderData(Context context);

        WebDelegate.ThirdHostInterceptListener getHostInterceptListener();
    }
}
