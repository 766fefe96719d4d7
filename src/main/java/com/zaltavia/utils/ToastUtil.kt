/*
 * Shows a short toast through the application context.
 */
package com.zaltavia.utils

import android.widget.Toast

object ToastUtil {
    fun showToast(message: String) {
        Toast.makeText(Utils.context, message, Toast.LENGTH_SHORT).show()
    }
}
