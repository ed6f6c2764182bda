/*
 * Holds one shared product-line category string, "default" unless a caller assigns it, and
 * compares it against a caller's category to report a mismatch.
 */
package com.sdk.poibase;

import android.text.TextUtils;

/**
 * 单例 确认产品线category
 */
public class ProductCategory {
    public static String ALL_CATEGORY = "all";
    public static String DEFAULT_CATEGORY = "default";
    /**
     * A public mutable field that callers set directly; isChanged reads it on every call.
     */
    public String category = DEFAULT_CATEGORY;

    private static volatile ProductCategory instance;
    private ProductCategory() {
    }

    public static ProductCategory getInstance() {
        if (instance == null) {
            // The second null check inside the lock keeps two racing threads from each creating an
            // instance; the volatile field makes the finished object visible.
            synchronized (ProductCategory.class) {
                if (instance == null) {
                    instance = new ProductCategory();
                }
            }
        }
        return instance;
    }

    /**
     * 判断category def--当前产品线标识，默认是default,all 标识所有产品线
     */
    public boolean isChanged(String def) {
        // Empty or "default" input returns true when category is not "default". Any other input
        // returns true only when it equals category: with category "all", def "all" gives true and
        // def "taxi" gives false.
        if (TextUtils.isEmpty(def)) {
            return !ProductCategory.DEFAULT_CATEGORY.equals(category);
        } else if (ProductCategory.DEFAULT_CATEGORY.equals(def)) {
            return !def.equals(category);
        } else {
            return def.equals(category);
        }
    }

    @Override
    public String toString() {
        return "ConfirmedProductCategory{" + "category=" + category + '}';
    }
}
