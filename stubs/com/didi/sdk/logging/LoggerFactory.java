// Stand-in for the logging SDK: a logger appends its lines to <log dir>/<name>.log, each led by its label.
package com.didi.sdk.logging;

import com.didi.sdk.logging.util.ValueSupplier;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class LoggerFactory {

    private static volatile File dir;

    private LoggerFactory() {
    }

    public static void init(File logDir) {
        logDir.mkdirs();
        dir = logDir;
    }

    /** Name and label are read for each line. */
    public static Logger getLogger(ValueSupplier<String> name, ValueSupplier<String> label) {
        return (level, message) -> {
            synchronized (LoggerFactory.class) {
                try (Writer out = new FileWriter(new File(dir, name.get() + ".log"), true)) {
                    out.write(label.get() + " " + level + " " + message + "\n");
                } catch (IOException e) {
                    // the log is lost, as the SDK's is when the disk fails
                }
            }
        };
    }

    public interface Logger {
        void log(String level, String message);
    }
}
