/*
 * Singleton that posts launch timing data as JSON, but only when SchemeParams has the upload flag
 * enabled. upload re-reads the parameters on every call. doUpload then builds a map of job_id, the
 * model and a combined version string, and serializes it with SchemeJson. It enqueues an
 * asynchronous POST to the upload path resolved by RequestEnvService, and only logs the outcome.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.tools.performance.scheme.util.SchemeJson;
import com.didi.tools.performance.scheme.util.SchemeParams;
import com.didi.tools.performance.scheme.model.StartUploadModel;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SchemeUploader {

    private final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    private SchemeParams configProvider;
    /**
     * Set by SafetyMode.initialize in the main process; SchemeHandler checks it for null before
     * writing parameters.
     */
    private Context context;

    private SchemeUploader() {}

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static SchemeUploader getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final SchemeUploader instance = new SchemeUploader();
    }

    public void upload(StartUploadModel model) {
        // Reloaded on every call so that a flag stored by SchemeHandler after startup takes
        // effect; doUpload reads this same instance.
        configProvider = SchemeParams.from(context);
        if (configProvider.getBoolean("enable_upload_flag", false))
            doUpload(model);
    }

    private void doUpload(StartUploadModel model) {
        Logger logger = Logger.getInstance();
        logger.info(SchemeConstants.START_TIME_KEY, "[doUpload] execute");
        OkHttpClient client = new OkHttpClient.Builder().build();
        HashMap<String, Object> dataParams = new HashMap<>();
        // Falls back to "0" when no job id has been stored.
        String app_job_id = configProvider.getString("job_id", "0");
        // For example, app version 5.2.0 and build 123 give "5.2.0(123)", and missing values give
        // "()".
        String app_version = configProvider.getString("app_version", "") + "(" + configProvider.getString("build_version", "") + ")";
        dataParams.put("job_id", app_job_id);
        dataParams.put("data", model);
        dataParams.put("version", app_version);
        String json = SchemeJson.toJson(dataParams);
        logger.info(SchemeConstants.START_TIME_KEY, "params [job_id] = " + app_job_id);
        logger.info(SchemeConstants.START_TIME_KEY, "upload data"  + json);
        RequestBody body = RequestBody.create(jsonType, json);
        // Runs asynchronously, so upload returns before the request completes; the callbacks run
        // on an OkHttp thread and only log.
        client.newCall(new Request.Builder().url(RequestEnvService.getInstance().buildUrl(SchemeConstants.UPLOAD_URL)).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.error(SchemeConstants.START_TIME_KEY, "upload fail ---> " + e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                logger.info(SchemeConstants.START_TIME_KEY, "upload success ---> boot_info = " + model.toString());
                // Closes the response to release its resources; the response body is never read.
                response.close();
            }
        });
    }

}
