package com.zaltavia.frame.common.extensions

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread after delayMillis.
 */
fun Activity.postDelayed(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
