package com.didi.mait.sdk.bean;

import java.util.List;

/** A bundle of remote modules: its channel, version and modules. */
public class BundleConfig {

    public String channel;
    public String version;
    public List<Module> modules;

    public static class Module {
        public long id;
        public String version;
        public String moduleName;
        /** The key that the module query asks for. */
        public String key;
        /** MD5 (hex) of the module's zip. */
        public String md5;
    }
}
