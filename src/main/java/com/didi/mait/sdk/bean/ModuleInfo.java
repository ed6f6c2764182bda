/*
 * Pairs a module with its install folder, installDir/moduleName/version, matching ModuleStore's
 * layout.
 */
package com.didi.mait.sdk.bean;

import java.io.File;

/** An installed module: where its files are. */
public class ModuleInfo {

    public final BundleConfig.Module module;
    public final File dir;

    public ModuleInfo(String installDir, BundleConfig.Module module) {
        this.module = module;
        this.dir = new File(installDir, module.moduleName + "/" + module.version);
    }
}
