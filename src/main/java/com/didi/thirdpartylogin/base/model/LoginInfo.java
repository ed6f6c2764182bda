/*
 * Carries one third-party login account's data: open ID, platform, client ID, login type, access
 * token and a timestamp. Each setter returns the same instance so calls can be chained, and fields
 * left unset stay null for strings and zero for the int and long fields.
 */
package com.didi.thirdpartylogin.base.model;

/**
 * 登录账号信息
 */
public class LoginInfo {

    private String openId;

    // 平台
    private int platform;

    /**
     * 客户端ID
     */
    private String clientId;

    /**
     * 登录类型
     */
    private int loginType;

    /**
     * 三方登录凭证access token
     */
    private String accessToken;

    /**
     * No unit is fixed in this class; the value is kept exactly as passed to setTimestamp.
     */
    private long timestamp;

    public String getOpenId() {
        return openId;
    }

    /**
     * Returns this, so a caller can build an object in one expression, e.g. new
     * LoginInfo().setOpenId(id).setPlatform(p).setAccessToken(token).
     */
    public LoginInfo setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public int getPlatform() {
        return platform;
    }

    public LoginInfo setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    public LoginInfo setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public int getLoginType() {
        return loginType;
    }

    public LoginInfo setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public LoginInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LoginInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }
}
