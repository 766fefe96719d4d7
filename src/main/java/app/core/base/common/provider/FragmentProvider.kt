/*
 * Lets a caller obtain a fragment, with an init step that takes a context.
 */
package app.core.base.common.provider

import android.content.Context
import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun init(context: Context)

    fun getFragment(): Fragment
}
