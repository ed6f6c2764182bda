package com.didichuxing.tracklib.hundredfiftyiqgnle;

/**
 * Three priority codes, valued 1 to 3.
 */
public interface Priority {
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
}
