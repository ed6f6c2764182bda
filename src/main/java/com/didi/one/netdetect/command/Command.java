package com.didi.one.netdetect.command;

import java.io.IOException;

/** A diagnosis command; each line of its result goes to the callback as it comes. */
public abstract class Command {

    public interface Callback<T> {
        void onResult(T result);
    }

    private Callback<String> callback;
    private final StringBuilder result = new StringBuilder();

    public void setCallback(Callback<String> callback) {
        this.callback = callback;
    }

    /** The command line, as a shell would show it. */
    public abstract String getCommand();

    protected abstract void run() throws IOException;

    public void execute() {
        result.setLength(0);
        try {
            run();
        } catch (IOException e) {
            line(getCommand() + ": " + e.getMessage());
        }
    }

    protected void line(String line) {
        result.append(line).append("\r\n");
        if (callback != null) callback.onResult(line);
    }

    public String getResult() {
        return result.toString();
    }
}
