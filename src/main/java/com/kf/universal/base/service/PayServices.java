/*
 * Singleton obtained from InstanceRegistry through its private constructor. It installs
 * caller-supplied providers into the shared holders. setCommonParamsProvider stores a wrapper
 * rather than the provider itself.
 */
package com.kf.universal.base.service;

import android.content.Context;

import com.kf.universal.base.config.HeaderProviderHolder;
import com.kf.universal.base.holder.PayFlowHolder;
import com.kf.universal.base.registry.InstanceRegistry;
import com.kf.universal.base.service.provider.CommonParamsProvider;
import com.kf.universal.base.service.provider.HeaderProvider;

import java.util.HashMap;

public class PayServices {

    private PayServices() {
    }

    public static PayServices getInstance() {
        return InstanceRegistry.getInstance(PayServices.class);
    }

    public void setCommonParamsProvider(CommonParamsProvider provider) {
        PayFlowHolder.setCommonParamsProvider(new CommonParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                // The token is put first. A null provider gives an empty token and a map holding
                // only that entry.
                HashMap map = new HashMap<String, Object>();
                map.put("token", getToken(context));
                HashMap<String, Object> params = null == provider ? null : provider.getParams(context);
                if (params != null) {
                    // Merged after the token, so a "token" key in the caller's params replaces the
                    // one from getToken.
                    map.putAll(params);
                }
                return map;
            }

            @Override
            public String getToken(Context context) {
                return null == provider ? "" : provider.getToken(context);
            }
        });
    }

    public void setHeaderProvider(HeaderProvider headerProvider) {
        HeaderProviderHolder.setHeaderProvider(headerProvider);
    }
}
