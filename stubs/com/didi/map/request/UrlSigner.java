// Stand-in for the map SDK's url signer base: keeps the signature of the last signed request.
package com.didi.map.request;

public class UrlSigner {
    public String requestSign;
}
