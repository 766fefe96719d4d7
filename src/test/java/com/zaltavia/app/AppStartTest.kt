/*
 * Starts the launcher screen under Robolectric and checks which fragment each tab puts into
 * frame_content. It also checks that the four providers hand out the expected fragment types, and
 * that an unknown route starts no activity.
 */
package com.zaltavia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.pet.provider.PetFoodFragmentProvider
import app.core.pet.provider.PetHomeFragmentProvider
import app.core.pet.provider.Skin4PetFoodFragmentProvider
import app.core.pet.provider.Skin4PetFragmentProvider
import com.zaltavia.module_caipu.fragment.Main2Fragment
import com.zaltavia.module_pet.fragment.Pet_Food_NewFragment
import com.zaltavia.module_pet.fragment.Pet_HomeNewFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.base.lib.common.router.RouterHelper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Collects the text of each shown, non-blank TextView, depth first in child order, for the
     * printed description of the first screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsPetHomeAndEachTabItsFragment() {
        val activity = launch() as AppCompatActivity
        println("The first screen shows: " + texts(activity.window.decorView).joinToString(" | "))
        // A lambda, so each call looks up the fragment shown after the latest click.
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.frame_content) }
        assertTrue(shown() is Pet_HomeNewFragment)
        activity.click(R.id.tab_food)
        assertTrue(shown() is Pet_Food_NewFragment)
        activity.click(R.id.tab_caipu)
        assertTrue(shown() is Main2Fragment)
        // Coming back to the pet tab from another tab shows the pet home again.
        activity.click(R.id.tab_pet)
        assertTrue(shown() is Pet_HomeNewFragment)
    }

    @Test
    fun providersHandOutPetHomeAndPetFood() {
        assertTrue(PetHomeFragmentProvider().getFragment() is Pet_HomeNewFragment)
        // The Skin4 providers hand out the same fragment types as the plain ones.
        assertTrue(Skin4PetFragmentProvider().getFragment() is Pet_HomeNewFragment)
        assertTrue(PetFoodFragmentProvider().getFragment() is Pet_Food_NewFragment)
        assertTrue(Skin4PetFoodFragmentProvider().getFragment() is Pet_Food_NewFragment)
    }

    @Test
    fun unknownRouteStartsNothing() {
        // The path is not in the route table, so start returns before it builds any intent, and
        // nextStartedActivity stays null.
        RouterHelper.navigate("/moduleCore_Pet/NoSuchActivity", 3)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
