// Stand-in for the handler type of the maker's router library (DRouter): a page or action that a link opens.
package com.didi.drouter.router;

public interface IRouterHandler {
    void handle(Request request, Result result);
}
