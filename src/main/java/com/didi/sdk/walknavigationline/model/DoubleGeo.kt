package com.didi.sdk.walknavigationline.model

/** A point of a walk line in degrees. */
class DoubleGeo(val lat: Double, val lng: Double)
