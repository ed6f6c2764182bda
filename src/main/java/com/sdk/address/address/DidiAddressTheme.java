package com.sdk.address.address;

/**
 * The look of the address SDK's pages: the host's theme for them (0 keeps the app's).
 */
public class DidiAddressTheme {
    public int themeResId;
}
