/*
 * Traces the route to the host named by a detection item's url and returns the command line plus
 * its output. It returns null when the url is empty or cannot be parsed. The url may be a bare IP
 * address or a full URL, from which only the host is taken. The hop limit defaults to 30 and can
 * be changed with setMaxHops before execute. An optional callback is passed to the command and
 * also receives the combined text, which is logged.
 */
package com.didi.one.netdetect.task;

import android.content.Context;
import android.text.TextUtils;

import com.didi.one.netdetect.command.Command;
import com.didi.one.netdetect.command.TraceRoute;
import com.didi.one.netdetect.model.DetectionItem;
import com.didi.one.netdetect.util.NetUtils;
import com.didi.sdk.business.api.Logger;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 整个traceroute由
 android.content.Context context  context上下文
 String doTrace(DetectionItem item)   执行traceroute检测任务
 */

public class TraceRouteTask implements NetDetectTask {
    private static final String TAG = "OND_TraceRouteTask";
    private Context context;
    /**
     * The hop limit is read on each doTrace call, so a change affects later traces only.
     */
    private int maxHops = 30;
    private Command.Callback<String> callback;

    @Override
    public Object execute(DetectionItem detectionItem) {
        return doTrace(detectionItem);
    }

    public TraceRouteTask(Context context) {
        this.context = context;
    }

    public TraceRouteTask(Context context, Command.Callback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    public String doTrace(DetectionItem item) {
        // A null or empty url returns null before any command is built, and the callback is not
        // called.
        if (TextUtils.isEmpty(item.url)) return null;
        TraceRoute.Builder t = new TraceRoute.Builder();
        try {
            String back = null;
            // 是IP地址时直接作为host，否则从URL中取host
            if (NetUtils.isIpAddress(item.url))
                t.setHost(item.url).setMaxHops(maxHops);
            else {
                // A host without a scheme, such as "example.com", throws MalformedURLException
                // here and makes the task return null.
                URL u = new URL(item.url);
                t.setHost(u.getHost()).setMaxHops(maxHops);
            }

            Command x = t.build(context);
            x.setCallback(callback);
            x.execute();
            back = x.getCommand() + "\r\n" + x.getResult();
            if (callback != null) {
                callback.onResult(back);
            }
            Logger.getInstance().info(TAG, back);
            return back;
        } catch (MalformedURLException e) {
            // Malformed input ends the task with null, with no callback result and no log entry.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * There is no range check, and the value goes unchanged to the builder on the next trace.
     */
    public void setMaxHops(int maxHops) {
        this.maxHops = maxHops;
    }

}
