package com.sdk.poibase.model.common;

import com.sdk.poibase.model.HttpResultBase;

import java.util.ArrayList;

/**
 * The common addresses' answer: the home/company switch (1 is on) and the addresses
 */
public class RpcCommon extends HttpResultBase {
    public int homeCompanySwitch;
    public ArrayList<RpcCommonPoi> commonAddresses;
}
