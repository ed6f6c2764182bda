package com.didi.casper.core.activity

import com.didi.casper.core.CasperCore

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    return CasperCore.HandlerFactory.get(
            CACasperActivityNavigationHandlerProtocol::class.java ) as? CACasperActivityNavigationHandlerProtocol
}
