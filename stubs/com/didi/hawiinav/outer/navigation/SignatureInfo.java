// Stand-in for the navigation engine: a request signature, a type only here.
package com.didi.hawiinav.outer.navigation;

public class SignatureInfo {
}
