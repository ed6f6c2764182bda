// Stand-in for Hummer's native-class interface (the maker's): a native class named as the JS class that calls it.
package com.didi.hummer.render.component.view;

public interface Invoker {
    String getName();
}
