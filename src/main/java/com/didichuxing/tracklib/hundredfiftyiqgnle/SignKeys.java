package com.didichuxing.tracklib.hundredfiftyiqgnle;

/** The secret of the tracker's KOP request signatures: a setting (system property), none by default. */
public class SignKeys {

    public static final String SECRET_PROPERTY = "tracker.kop.secret";

    public static String getSecret() {
        return System.getProperty(SECRET_PROPERTY, "");
    }
}
