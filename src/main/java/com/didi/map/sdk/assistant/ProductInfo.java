/*
 * Plain mutable record of three public string fields with no behavior.
 */
package com.didi.map.sdk.assistant;

public class ProductInfo {
    public String productId;
    public String label;
    public String action;
}
