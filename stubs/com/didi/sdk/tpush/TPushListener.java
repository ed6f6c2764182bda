// Stand-in for the TPush channel's listener of the push SDK (type only).
package com.didi.sdk.tpush;

public interface TPushListener {
}
