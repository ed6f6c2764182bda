package com.didi.hawiinav.route;

import com.didi.hawiinav.http.HttpSigner;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.UrlSigner;

public class RouteUrlSigner extends UrlSigner {

    public com.didi.hawiinav.outer.navigation.SignatureInfo signature;

    public String signQuery(String query) {
        // Sign the request line; without a query, fall back to a fixed query
        if(HostConstant.ISENCRYPT){
            StringBuffer strBuffer = new StringBuffer("GET\n");
            strBuffer.append(HostConstant.getROUTE_SERVER()).append("\n").append(query)
                    .append("\n").append("User-Agent：").append(MapUtil.getUserAgent()).append("\n");
            requestSign = HttpSigner.sign(strBuffer.toString().getBytes());
            if (query == null) query = "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
        }
        return query;
    }
}
