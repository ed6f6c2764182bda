/*
 * Process-wide singleton that holds a back view, title view, PoiState and CityListener for one
 * page id at a time. The first setId claims the slot, and clear with the same id releases it.
 * Getters return stored values only when the id matches, and null otherwise. Setters never check
 * the id. The root view is held through a WeakReference and is not tied to the id.
 */
package com.sdk.address;

import android.view.View;

import com.sdk.poibase.PoiState;

import java.lang.ref.WeakReference;

/**
 * 按页面id保存地址页相关的View、状态和城市监听
 */
public class PageStateManager {

    /**
     * -1 means no page currently owns the slot.
     */
    private int id = -1;
    private View backView = null;
    private View titleView = null;
    private PoiState poiState = null;
    private CityListener cityListener = null;
    private WeakReference<View> rootViewRef = null;


    public static PageStateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class creates the instance only when getInstance first touches it, and class
     * initialization yields exactly one instance.
     */
    private static final class SingletonHolder {
        private static final PageStateManager INSTANCE = new PageStateManager();
    }

    public void setId(int id) {
        // Later ids are ignored until clear resets the slot. For example, setId(5) then setId(7)
        // keeps 5, so getters called with 7 return null.
        if (this.id == -1) {
            this.id = id;
        }
    }

    public View getBackView(int id) {
        if (this.id == id) {
            return this.backView;
        } else {
            return null;
        }
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public View getTitleView(int id) {
        if (this.id == id) {
            return this.titleView;
        } else {
            return null;
        }
    }

    public void setBackView(View backView) {
        this.backView = backView;
    }

    public PoiState getPoiState(int id) {
        if (this.id == id) {
            return poiState;
        } else {
            return null;
        }
    }

    public void setPoiState(PoiState mPoiState) {
        this.poiState = mPoiState;
    }

    public CityListener getCityListener(int id) {
        if (this.id == id) {
            return this.cityListener;
        } else {
            return null;
        }
    }

    public void setCityListener(CityListener cityListener) {
        this.cityListener = cityListener;
    }

    /**
     * A non-matching id does nothing. rootViewRef is not reset, so it survives clear.
     */
    public void clear(int id) {
        if (this.id == id) {
            backView = null;
            poiState = null;
            cityListener = null;
            titleView = null;
            this.id = -1;
        }
    }

    public void setRootView(WeakReference<View> rootViewRef) {
        this.rootViewRef = rootViewRef;
    }

    public View getRootView() {
        if (rootViewRef != null) {
            return rootViewRef.get();
        }
        return null;
    }
}
