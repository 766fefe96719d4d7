package app.base.lib.common.router

import android.content.Intent
import com.zaltavia.utils.Utils

/**
 * Starts the activity registered under a route path. The Application fills the route table, one
 * entry a routed activity; an unknown path starts nothing.
 */
object RouterHelper {
    val routes = HashMap<String, Class<*>>()

    fun navigate(path: String) = start(path) {}

    fun navigate(path: String, value: Int) = start(path) { putExtra("obj", value) }

    fun routeTo(path: String, value: String) = start(path) { putExtra("obj", value) }

    fun navigateWithTitle(path: String, title: String) = start(path) { putExtra("title", title) }

    private fun start(path: String, extras: Intent.() -> Unit) {
        val target = routes[path] ?: return
        val intent = Intent(Utils.context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.context.startActivity(intent.apply(extras))
    }
}
