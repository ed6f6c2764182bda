package com.didi.nav.driving.glidewrapper.exception

/** Why an image failed to load. */
class GlideWrapperException(cause: Throwable?) : Exception(cause?.message, cause)
