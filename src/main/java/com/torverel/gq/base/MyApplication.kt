/*
 * Publishes the application as a static context at startup.
 */
package com.torverel.gq.base

import android.app.Application
import android.content.Context

/**
 * The application. Keeps its own context for the helpers and adapters that have none at hand.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mappContext = this
    }

    companion object {
        /**
         * Reading it before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var mappContext: Context
    }
}
