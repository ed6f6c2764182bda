// Stand-in for the location SDK: a location fix, a type only here.
package com.didichuxing.bigdata.dp.locsdk;

public class DIDILocation {
}
