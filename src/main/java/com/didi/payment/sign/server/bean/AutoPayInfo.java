package com.didi.payment.sign.server.bean;

/** The auto-pay settings the sign info page shows. */
public class AutoPayInfo {
}
