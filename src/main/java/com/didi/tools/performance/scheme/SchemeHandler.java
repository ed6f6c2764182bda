/*
 * Router handler that copies the request's job_id and flag, together with the app and build
 * versions, into SchemeParams. SchemeUploader later reads those values to decide whether and how
 * to upload launch data. The handler writes nothing when SchemeUploader has no context yet, which
 * happens before SafetyMode.initialize runs in the main process.
 */
package com.didi.tools.performance.scheme;

import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.sdk.business.api.Logger;
import com.didi.tools.performance.scheme.util.SchemeParams;
import com.didichuxing.security.safecollector.AppInfo;

public class SchemeHandler implements IRouterHandler {

    @Override
    public void handle(Request request, Result callback) {
            Logger.getInstance().info(SchemeConstants.START_TIME_KEY, "scheme execute");
            String job_id = request.getString("job_id");
            String flag = request.getString("flag");
            Logger.getInstance().info(SchemeConstants.START_TIME_KEY, ("scheme params:[job_id]= " + job_id + " [flag]= " + flag));
            if (SchemeUploader.getInstance().getContext() != null) {
                Logger.getInstance().info(SchemeConstants.START_TIME_KEY, "写入SP开始");
                SchemeParams schemeParams = SchemeParams.from(SchemeUploader.getInstance().getContext());
                String app_version = AppInfo.getAppVersion();
                String build_version = AppInfo.getBuildVersion();
                Logger.getInstance().info(SchemeConstants.START_TIME_KEY, "buildVersion: " + build_version);
                Logger.getInstance().info(SchemeConstants.START_TIME_KEY, "appVersion: " + app_version);
                schemeParams.put("app_version", app_version);
                schemeParams.put("build_version", build_version);
                // Stored as true only for the exact string "1". A missing flag or any other value
                // stores false, which turns off later uploads.
                schemeParams.put("enable_upload_flag", "1".equals(flag));
                schemeParams.put("job_id", job_id);
            }
    }
}
