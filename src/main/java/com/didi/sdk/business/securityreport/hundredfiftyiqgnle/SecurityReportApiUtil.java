package com.didi.sdk.business.securityreport.hundredfiftyiqgnle;

public final class SecurityReportApiUtil {
    private SecurityReportApiUtil(){}
}
