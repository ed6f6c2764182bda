package com.didi.onehybrid.jsbridge;

/** The JS callback a bridge call hands a hybrid module. */
public interface hundredfiftysidzjy {
}
