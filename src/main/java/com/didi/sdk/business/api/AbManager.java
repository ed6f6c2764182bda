/*
 * Fronts the Apollo toggle SDK as one app-wide instance. init sets the server, namespace and
 * request handler, then refreshes. getToggle reads toggles. Listeners registered per toggle name
 * are told again each time Apollo reports a state change.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.apollo.core.RequestHandlerImpl;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's A/B toggles (Apollo). */
public class AbManager {

    private static final AbManager INSTANCE = new AbManager();

    /**
     * A concurrent map of copy-on-write lists lets registration run while the change callback
     * iterates.
     */
    private final Map<String, CopyOnWriteArrayList<Toggles.OnToggleChangedListener>> listeners =
            new ConcurrentHashMap<>();

    private AbManager() {
        // Registered once, in the constructor. On each change every name is looked up again, and
        // all its listeners get the current toggle, even if it did not change.
        Apollo.addToggleStateChangeListener(() -> {
            for (Map.Entry<String, CopyOnWriteArrayList<Toggles.OnToggleChangedListener>> entry : listeners.entrySet()) {
                IToggle toggle = getToggle(entry.getKey());
                for (Toggles.OnToggleChangedListener listener : entry.getValue()) listener.onToggleChanged(toggle);
            }
        });
    }

    public static AbManager getInstance() {
        return INSTANCE;
    }

    /** Sets up the toggle SDK (every request carries the config's parameters) and asks for the toggles. */
    public void init(AbConfig config) {
        Apollo.setServerUrl(config.baseUrl);
        Apollo.setNamespace(config.namespace);
        Apollo.setRequestHandler(new RequestHandlerImpl(config.params));
        refresh();
    }

    public void refresh() {
        Apollo.refresh();
    }

    public IToggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    /** The toggle now; the listener is told its state after each refresh. */
    public IToggle getToggle(String name, Toggles.OnToggleChangedListener listener) {
        // A listener added twice is kept twice and told twice; none is ever removed.
        listeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(listener);
        return getToggle(name);
    }
}
