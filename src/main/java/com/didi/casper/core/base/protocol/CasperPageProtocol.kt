package com.didi.casper.core.base.protocol

/** The business's page handling, registered with Casper at the start. */
interface CasperPageProtocol
