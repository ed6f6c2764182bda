/*
 * Lets an implementer receive an RxJava PublishSubject of IManagerIntent subtypes through a
 * setter.
 */
package com.kf.universal.pay.onecar.manager

import io.reactivex.subjects.PublishSubject

interface IPublishSubject<T : IManagerIntent> {
    fun setPublishSubject(subject: PublishSubject<T>)
}
