package com.zaltavia.view.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/**
 * One loading dialog at a time: a spinner that only cancel() closes.
 */
object LoadingDialog3 {
    private var dialog: Dialog? = null

    fun show(activity: Activity) {
        cancel()
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun cancel() {
        dialog?.cancel()
        dialog = null
    }
}
