/*
 * Runs a non-verbose netstat command and returns the command line and its output as one string.
 * execute hands off to netStat, which builds the command from the stored context, attaches the
 * optional callback, runs it, and reads the result right after execute returns. The detection item
 * is not used.
 */
package com.didi.one.netdetect.task;

import android.content.Context;

import com.didi.one.netdetect.command.Command;
import com.didi.one.netdetect.command.NetStat;
import com.didi.one.netdetect.model.DetectionItem;
import com.didi.sdk.business.api.Logger;

/**
 * 执行NetStat检测任务：
 */

public class NetStatTask implements NetDetectTask {
    private static final String TAG = "OND_NetStatTask";
    private Context context;
    private Command.Callback<String> callback;

    @Override
    public Object execute(DetectionItem detectionItem) {
        return netStat(detectionItem);
    }

    public NetStatTask(Context context) {
        this.context = context;
    }

    public NetStatTask(Context context, Command.Callback<String> callback) {
        this.context = context;
        this.callback = callback;
    }

    public String netStat(DetectionItem item) {
        NetStat.Builder t = new NetStat.Builder();
        Command x = t.setVerbose(false).build(context);
        // The callback goes to the command and also receives the final combined text below.
        x.setCallback(callback);
        x.execute();
        // The command line and the output are joined by CRLF, so the command line is the first
        // line of the returned text.
        String back = x.getCommand() + "\r\n" + x.getResult();
        if (callback != null) callback.onResult(back);
        Logger.getInstance().info(TAG, back);
        return back;
    }
}
