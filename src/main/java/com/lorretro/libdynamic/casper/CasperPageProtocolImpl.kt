package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperPageProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/** The app's page handling for Casper, with the framework's config. */
class CasperPageProtocolImpl(config: KfDynamicConfig) : CasperPageProtocol
