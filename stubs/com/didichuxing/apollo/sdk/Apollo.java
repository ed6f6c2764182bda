// Stand-in for the Apollo (A/B toggle) SDK: no toggle server; the toggles come from a local map that a run or test fills.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.net.RequestHandler;
import com.didichuxing.apollo.sdk.net.RequestParams;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    public interface OnToggleStateChangeListener {
        void onStateChanged();
    }

    private static final Map<String, IToggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static String serverUrl = "";
    private static String namespace = "";
    private static RequestHandler requestHandler;
    private static RequestParams lastRequest;

    private Apollo() {
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static void setNamespace(String ns) {
        namespace = ns;
    }

    public static void setRequestHandler(RequestHandler handler) {
        requestHandler = handler;
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        LISTENERS.add(listener);
    }

    /** A toggle that is missing is off, with no parameters. */
    public static IToggle getToggle(String name) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new LocalToggle(false, Collections.emptyMap());
    }

    /** The toggle in the older form; a missing one is as the default says, with no parameters. */
    public static Toggle getToggle(String name, boolean defaultValue) {
        IToggle toggle = TOGGLES.get(name);
        return toggle != null ? (Toggle) toggle : new LocalToggle(defaultValue, Collections.emptyMap());
    }

    /** Asks for the toggles again: the request passes the handler, the local map answers. */
    public static void refresh() {
        RequestParams request = new RequestParams(serverUrl + namespace);
        if (requestHandler != null) requestHandler.handleRequestParams(request);
        lastRequest = request;
        for (OnToggleStateChangeListener listener : LISTENERS) listener.onStateChanged();
    }

    /** For a run or test: sets a toggle of the local map; the listeners hear of it at the next refresh. */
    public static void setToggle(String name, boolean allow, Map<String, Object> params) {
        TOGGLES.put(name, new LocalToggle(allow, params));
    }

    /** For a run or test: the last toggle request, as the toggle server would have got it. */
    public static RequestParams getLastRequest() {
        return lastRequest;
    }

    private static final class LocalToggle implements IToggle, Toggle, IExperiment {
        private final boolean allow;
        private final Map<String, Object> params;

        LocalToggle(boolean allow, Map<String, Object> params) {
            this.allow = allow;
            this.params = params;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        public boolean isEnabled() {
            return allow;
        }

        @Override
        public IExperiment getConfig() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            Object value = params.get(key);
            return defaultValue == null || defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }
    }
}
