/*
 * Registers a provider under an ARouter path so callers can get the pet home fragment by route
 * string; init needs no context work.
 */
package app.core.pet.provider

import android.content.Context
import androidx.fragment.app.Fragment
import app.core.base.common.provider.FragmentProvider
import com.zaltavia.module_pet.fragment.Pet_HomeNewFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(
    name = "",
    path = "/moduleCore_Pet/Pet_2_HomeFragment",
)
class PetHomeFragmentProvider : FragmentProvider {
    override fun init(context: Context) {}

    /**
     * The fragment comes from its own factory; the Skin4 main route returns this same fragment
     * type.
     */
    override fun getFragment(): Fragment {
        return Pet_HomeNewFragment.newInstance()
    }

}
