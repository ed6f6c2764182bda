// Stand-in for the maker's HTTP RPC SDK: body parameters as an url-encoded form.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.codec.MapSerializer;

public class FormSerializer extends MapSerializer {
}
