/*
 * Declares an empty Marker class with no fields or methods.
 */
package com.didichuxing.tracklib.marker;

public class Marker {
}
