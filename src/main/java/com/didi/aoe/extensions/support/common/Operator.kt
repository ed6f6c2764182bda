package com.didi.aoe.extensions.support.common

/** An operation on values of type [T]. */
interface Operator<T>
