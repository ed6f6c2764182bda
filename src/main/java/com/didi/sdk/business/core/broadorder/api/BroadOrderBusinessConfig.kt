/*
 * Holds the Application for broad order setup; Builder.app must be called before build, or reading
 * the unset lateinit field throws.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    class Builder {

        private lateinit var app: Application

        fun app(app: Application) = apply { this.app = app }

        fun build(): BroadOrderBusinessConfig = BroadOrderBusinessConfig(app)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
