// Stand-in for a JS function handed to native code by the Hummer engine (the maker's).
package com.didi.hummer.core.engine.base;

public interface ICallback {
}
