// Stand-in for the DPush channel's listener of the push SDK (type only).
package com.didi.sdk.dpush;

public interface DPushListener {
}
