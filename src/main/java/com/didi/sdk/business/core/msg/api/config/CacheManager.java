/*
 * Process-wide holder of the message center's tabs: setTabCache swaps in a list and getTabCache
 * returns that same list.
 */
package com.didi.sdk.business.core.msg.api.config;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/** The message center's tabs as last loaded. */
public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private List<PagerInfo.Tab> tabCache = new ArrayList<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void setTabCache(List<PagerInfo.Tab> tabs) {
        // Null becomes an empty list, so getTabCache never returns null, and a non-null list is
        // kept as given.
        tabCache = tabs == null ? new ArrayList<>() : tabs;
    }

    public List<PagerInfo.Tab> getTabCache() {
        return tabCache;
    }
}
