// Stand-in for a Hummer JS context (the maker's engine): no JS engine runs; it keeps its invokers and the scripts it is given.
package com.didi.hummer.context;

import android.view.ViewGroup;

import com.didi.hummer.render.component.view.Invoker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HummerContext {

    private final Map<String, Invoker> invokers = new LinkedHashMap<>();
    private final List<String> scripts = new ArrayList<>();

    /** A context whose views would go into the container. */
    public HummerContext(ViewGroup container) {
    }

    /** The native class that the JS class of the invoker's name calls. */
    public void registerInvoker(Invoker invoker) {
        invokers.put(invoker.getName(), invoker);
    }

    /** Takes the script under its file name; with no engine it gives no result. */
    public Object evaluateJavaScript(String script, String fileName) {
        scripts.add(fileName);
        return null;
    }

    public Map<String, Invoker> getInvokers() {
        return invokers;
    }

    /** The file names of the scripts given, in order. */
    public List<String> getScripts() {
        return scripts;
    }
}
