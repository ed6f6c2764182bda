package com.didi.mait.sdk.storage;

import java.io.File;

/** The installed modules on disk: installDir/name/version holds a module's files. */
public class ModuleStore {

    public static boolean isInstalled(String installDir, String moduleName, String version) {
        String[] files = new File(installDir, moduleName + "/" + version).list();
        return files != null && files.length > 0;
    }
}
