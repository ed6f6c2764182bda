package com.didi.casper.core.network.protocol

import com.didi.casper.core.network.hundredfiftyiqgnle.CACasperHttpHandlerProtocol

/** The network handler the business registers: the downloader protocol. */
typealias CasperNetworkProtocol = CACasperHttpHandlerProtocol
