/*
 * Installs one bundle module. When ModuleStore already holds its name and version, it reports
 * success at once. Otherwise it asks ModuleQuery for download URLs, downloads the first one into a
 * zip, checks it with FileVerifier against the module's install folder, and tells listeners about
 * start, progress, success or failure. install() drives this chain through nested callbacks, and
 * every outcome passes through the notify methods, which move state from idle to downloading to
 * finished. When a DownloadRequest is supplied, each network outcome is also sent to StatReporter
 * as a module download event; the already-installed path sends none.
 */
package com.didi.mait.sdk.install;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;
import com.didi.mait.sdk.storage.ModuleStore;
import com.didi.mait.sdk.config.ConfigProvider;
import com.didi.mait.sdk.http.DownloadCallback;
import com.didi.mait.sdk.http.ResponseCallback;
import com.didi.mait.sdk.install.download.FileDownloader;
import com.didi.mait.sdk.stat.StatReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModuleInstaller {

    /**
     * Failure codes handed to InstallListener.onFailed. A query error and an empty URL list both
     * map to ERR_NO_DOWNLOAD_URL, a download error maps to ERR_DOWNLOAD_FAILED, and a failed check
     * of the zip maps to ERR_VERIFY_FAILED.
     */
    public @interface ErrorCode {
        int SUCCESS = 0;
        int ERR_UNKNOWN = -140;
        int ERR_NO_DOWNLOAD_URL = -141;
        int ERR_DOWNLOAD_FAILED = -142;
        int ERR_VERIFY_FAILED = -143;
    }

    /**
     * Copied from module.id at construction so that getModuleId can identify this installer.
     */
    private long moduleId;
    // 1: idle, 2: downloading, 3: finished (installed or failed)
    private int state = 1;

    /**
     * addListener rejects null listeners; each remaining listener gets every event, in the order
     * it was added.
     */
    private List<InstallListener> listeners = new ArrayList<>();
    private BundleConfig.Module module;

    private String installDir;
    private String downloadDir;

    /**
     * Optional stat context; when it is null, no module download event is reported for any
     * outcome.
     */
    private DownloadRequest reporter;

    /**
     * Filled from the constructor's errorCode argument. It selects the app id, native version and
     * default channel read from ConfigProvider, and it is passed as the hostType of each stat
     * event.
     */
    private int hostType;

    /**
     * Created only after the URL query succeeds with at least one URL; before that it stays null,
     * and cancel does nothing.
     */
    private FileDownloader downloader;
    /**
     * Supplies the channel for the URL query and the version stamped on stat events.
     */
    private BundleConfig config;

    /**
     * Delegates with a null reporter, so installs started through this constructor never report
     * download stats.
     */
    public ModuleInstaller(String appId, BundleConfig.Module module, String installDir, String downloadDir,
                           int errorCode, BundleConfig config) {
        this(module, installDir, downloadDir, null, errorCode, config);
    }

    /**
     * module must be non-null, since its id is read here. installDir and downloadDir are later
     * joined to names with "/", so they are parent folders.
     */
    public ModuleInstaller(BundleConfig.Module module, String installDir, String downloadDir,
                           DownloadRequest reporter, int errorCode, BundleConfig config) {
        this.moduleId = module.id;
        this.module = module;
        this.installDir = installDir;
        this.downloadDir = downloadDir;
        this.reporter = reporter;
        this.hostType = errorCode;
        this.config = config;
    }

    /**
     * Returns this for chaining. Listeners must be added before install(), because the
     * already-installed path notifies them synchronously inside install().
     */
    public ModuleInstaller addListener(InstallListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * Returns at once. Apart from the already-installed case, results arrive later through the
     * query and download callbacks. There is no state check, so a second call starts another query
     * and download and replaces the downloader field.
     */
    public ModuleInstaller install() {
        // This early exit skips the query, the download and every stat report.
        if (ModuleStore.isInstalled(installDir, module.moduleName, module.version)) {
            notifyInstalled(new ModuleInfo(installDir, module));
            return this;
        }
        // The query asks for this single module key, so only the first URL of the reply is used
        // below.
        List<String> moduleKeys = new ArrayList<>();
        moduleKeys.add(module.key);
        String channel = config.channel;
        // A null or empty channel in the config falls back to the default channel for hostType.
        if (TextUtils.isEmpty(channel)) {
            channel = ConfigProvider.getDefaultChannel(hostType);
        }
        ModuleQuery.query(ConfigProvider.getAppId(hostType), ConfigProvider.getNativeVersion(hostType), channel, moduleKeys, new ResponseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (data != null && !data.isEmpty()) {
                    // For example, downloadDir "/d" and moduleName "map" give "/d/map.zip". The
                    // same path is both the download target and the verifier's input.
                    final String zipPath = downloadDir + "/" + module.moduleName + ".zip";
                    // The module's md5 is handed to the downloader together with the first URL and
                    // the target path.
                    downloader = new FileDownloader(module.id, module.md5, data.get(0), zipPath);
                    // start() is chained after setListener, so the callbacks are attached when the
                    // download is started.
                    downloader.setListener(new DownloadCallback() {
                        @Override
                        public void onDownloadStarted() {
                            // notifyDownloaded sets state to 2 before calling onDownloaded on each
                            // listener.
                            notifyDownloaded();
                        }

                        @Override
                        public void onProgress(float progress) {
                            notifyProgress(progress);
                        }

                        @Override
                        public void onDownloadCompleted(File file) {
                            // The module's own folder is installDir/moduleName/version, for
                            // example "/i/map/1.2". Listeners still receive a ModuleInfo built
                            // from installDir and the module.
                            final String moduleInstallDir = installDir + "/" + module.moduleName + "/" + module.version;
                            // FileVerifier receives both the zip and the module folder; only its
                            // boolean result decides between success and ERR_VERIFY_FAILED.
                            boolean verify = FileVerifier.verify(zipPath, moduleInstallDir);
                            if (verify) {
                                if (reporter != null) {
                                    StatReporter.reportModuleDownload(reporter.appId, ConfigProvider.getNativeVersion(hostType), config.version,
                                            module, true, reporter.hostType, hostType);
                                }
                                notifyInstalled(new ModuleInfo(installDir, module));
                            } else {
                                if (reporter != null) {
                                    StatReporter.reportModuleDownload(reporter.appId, ConfigProvider.getNativeVersion(hostType), config.version,
                                            module, false, reporter.hostType, hostType);
                                }
                                notifyFailed(ErrorCode.ERR_VERIFY_FAILED);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // In every branch the stat call comes before the listeners are
                            // notified; a download error is reported as not successful, and
                            // listeners then get ERR_DOWNLOAD_FAILED.
                            if (reporter != null) {
                                StatReporter.reportModuleDownload(reporter.appId, ConfigProvider.getNativeVersion(hostType), config.version,
                                        module, false, reporter.hostType, hostType);
                            }
                            notifyFailed(ErrorCode.ERR_DOWNLOAD_FAILED);
                        }
                    }).start();
                } else {
                    // A successful query with a null or empty URL list counts as a failed download
                    // for stats and ends with ERR_NO_DOWNLOAD_URL.
                    if (reporter != null) {
                        StatReporter.reportModuleDownload(reporter.appId, ConfigProvider.getNativeVersion(hostType), config.version,
                                module, false, reporter.hostType, hostType);
                    }
                    notifyFailed(ErrorCode.ERR_NO_DOWNLOAD_URL);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // A failed query is reported the same way as an empty reply, so listeners cannot
                // tell the two apart by code.
                if (reporter != null) {
                    StatReporter.reportModuleDownload(reporter.appId, ConfigProvider.getNativeVersion(hostType), config.version,
                            module, false, reporter.hostType, hostType);
                }
                notifyFailed(ErrorCode.ERR_NO_DOWNLOAD_URL);
            }
        });
        return this;
    }

    /**
     * Stops only a download that has been created. It changes no state and notifies no listener.
     * Called before the query returns, it does nothing, and the download can still begin
     * afterwards.
     */
    public void cancel() {
        if (downloader != null) {
            downloader.cancel();
        }
    }

    public long getModuleId() {
        return moduleId;
    }

    /**
     * state moves to 2 only in notifyDownloaded, and to 3 in notifyInstalled or notifyFailed.
     */
    public int getState() {
        return state;
    }

    private void notifyDownloaded() {
        state = 2;
        if (listeners != null && !listeners.isEmpty()) {
            for (InstallListener listener : listeners) {
                if (listener != null) {
                    listener.onDownloaded();
                }
            }
        }
    }

    /**
     * Forwards each progress value as given and leaves state unchanged.
     */
    private void notifyProgress(float progress) {
        if (listeners != null && !listeners.isEmpty()) {
            for (InstallListener listener : listeners) {
                if (listener != null) {
                    listener.onProgress(progress);
                }
            }
        }
    }

    /**
     * The already-installed path also calls this, so state can jump from 1 straight to 3.
     */
    private void notifyInstalled(ModuleInfo module) {
        state = 3;
        if (listeners != null && !listeners.isEmpty()) {
            for (InstallListener listener : listeners) {
                if (listener != null) {
                    listener.onInstalled(module);
                }
            }
        }
    }

    /**
     * Every failure path ends here and sets state to 3, whatever the code.
     */
    private void notifyFailed(@ErrorCode int errCode) {
        state = 3;
        if (listeners != null && !listeners.isEmpty()) {
            for (InstallListener listener : listeners) {
                if (listener != null) {
                    listener.onFailed(errCode);
                }
            }
        }
    }

    /**
     * Stat context for download events; ModuleInstaller reads only its appId and hostType.
     */
    public static class DownloadRequest {

        public String appId;
        public String md5;
        public String url;
        public int hostType;

        public DownloadRequest(String appId, String md5, String url, int hostType) {
            this.appId = appId;
            this.md5 = md5;
            this.url = url;
            this.hostType = hostType;
        }
    }
}
