/*
 * Has no members, and its private constructor keeps any instance from being made.
 */
package com.lorrorix.hundredfiftyiqgnle;

/**
 * 私有构造，避免外部实例化；
 */
public final class BuildInfoHolder {
    private BuildInfoHolder() {}
}
