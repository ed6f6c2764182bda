package com.didi.onehybrid.api.delegate

/** What the app tells the container at run time; the default tells nothing. */
interface AppRuntimeInfoDelegate
