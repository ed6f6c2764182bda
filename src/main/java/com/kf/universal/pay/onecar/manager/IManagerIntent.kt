/*
 * Marker interface with no members; IPublishSubject bounds its type parameter by it.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
