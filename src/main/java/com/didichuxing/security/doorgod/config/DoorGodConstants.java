/*
 * Declares no members, and the private constructor means this class can never be instantiated.
 */
package com.didichuxing.security.doorgod.config;

public final class DoorGodConstants {
    private DoorGodConstants() {
    }
}
