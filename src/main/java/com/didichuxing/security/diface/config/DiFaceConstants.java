/*
 * Declares no members, and the private constructor means this class can never be instantiated.
 */
package com.didichuxing.security.diface.config;

public final class DiFaceConstants {
    private DiFaceConstants() {
    }
}
