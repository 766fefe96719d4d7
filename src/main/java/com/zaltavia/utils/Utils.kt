package com.zaltavia.utils

import android.content.Context

/**
 * Holds the application context for the utils; the Application sets it at start.
 */
object Utils {
    lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
