/*
 * Declares no members, and the private constructor means this class can never be instantiated.
 */
package com.didichuxing.security.buildinfo.carface;

public final class CarFaceConstants {
    private CarFaceConstants() {
    }
}
