/*
 * Int bit values; flagHighBit 0x0401 also sets the flagOne bit.
 */
package com.didi.sdk.business.core.home.util;

public interface OrderFlags {
    int flagOne = 0x01;
    int flagTwo = 0x02;
    int flagFour = 0x04;

    int flagHighBit = 0x0401;
}
