package com.didi.casper.core.loader.protocol

/** A disk cache implementation Casper may be given in its cache config. */
interface DiskCache
