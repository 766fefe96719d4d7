package com.zaltavia.utils.sp

import android.content.Context
import com.zaltavia.utils.Utils

/**
 * Reads the app's settings, kept in the SharedPreferences file "config".
 */
class SPUtils private constructor() {

    /**
     * The stored value, or defaultValue when the key is unset.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T {
        val settings = Utils.context.getSharedPreferences("config", Context.MODE_PRIVATE)
        return (settings.all[key] ?: defaultValue) as T
    }

    companion object {
        private val instance = SPUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
