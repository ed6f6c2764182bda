package com.kf.universal.base.service.provider;

import java.util.HashMap;

/**
 * Supplies HTTP header names and values; installed through PayServices.setHeaderProvider.
 */
public interface HeaderProvider {

    HashMap<String, String> getHeaders();
}
