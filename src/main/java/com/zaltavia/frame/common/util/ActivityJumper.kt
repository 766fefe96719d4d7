/*
 * Starts target so that its result reaches the activity's onActivityResult under requestCode.
 */
package com.zaltavia.frame.common.util

import android.app.Activity
import android.content.Intent

object ActivityJumper {
    fun startForResult(activity: Activity, target: Class<*>, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, target), requestCode)
    }
}
