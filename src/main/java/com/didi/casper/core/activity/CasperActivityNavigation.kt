/*
 * Fetches the navigation handler from HandlerFactory, returning null when the result isn't that
 * protocol type.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.engine.HandlerFactory

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    return HandlerFactory.handlerForProtocol(
            CACasperActivityNavigationHandlerProtocol::class.java ) as? CACasperActivityNavigationHandlerProtocol
}
