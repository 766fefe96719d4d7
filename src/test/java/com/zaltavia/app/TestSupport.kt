package com.zaltavia.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the activity the launcher intent resolves to, as a phone would. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> open(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

/** The intent of the activity started last, from any context of the app. */
fun nextIntent(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Opens the activity started last. */
fun <T : Activity> next(): T = open(nextIntent())

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/** Lays the list out and taps the row at position. */
fun RecyclerView.clickItem(position: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun setRecommend(value: Boolean) {
    RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
        .edit().putBoolean("is_recommend1", value).commit()
}
