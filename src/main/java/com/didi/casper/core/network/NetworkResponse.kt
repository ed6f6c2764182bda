/*
 * Bytes of a template bundle downloaded by requestJs.
 */
package com.didi.casper.core.network

class NetworkResponse(val bytes: ByteArray?)
