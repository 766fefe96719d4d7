package com.zaltavia.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /**
     * Lets the content draw under a transparent status bar; darkText gives the bar dark icons.
     */
    fun transparencyBar(activity: Activity, darkText: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            if (darkText) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }
}
