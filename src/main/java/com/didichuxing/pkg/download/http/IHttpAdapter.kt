package com.didichuxing.pkg.download.http

/** The HTTP client that the host app gives the offline-package download. */
interface IHttpAdapter
