package com.didichuxing.pkg.download.log

/** The log that the host app gives the offline-package download. */
interface Logger
