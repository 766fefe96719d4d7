/*
 * Drives the pet guide screens under Robolectric. Each test starts from the launcher activity,
 * taps views, and checks texts, visibility and which activity each tap starts. The started
 * activity is then built with next(), so Robolectric's queue of started intents links one screen
 * to the next. Expected titles and contents come from pet.json through GsonUtil, so the assertions
 * follow that asset rather than fixed strings. Tab screens are reached through the ViewPager
 * adapter's instantiated pages and then the visible child list fragment.
 */
package com.zaltavia.app

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaltavia.module_pet.Pet_CanDoActivity
import com.zaltavia.module_pet.Pet_CanEatActivity
import com.zaltavia.module_pet.Pet_CompareActivity
import com.zaltavia.module_pet.Pet_CwbkActivity
import com.zaltavia.module_pet.Pet_NameActivity
import com.zaltavia.module_pet.SKin4_Pet_DetailActivity
import com.zaltavia.module_pet.adapter.PetCanEatListAdapter
import com.zaltavia.module_pet.data.Skin4PetData
import com.zaltavia.module_pet.fragment.Pet_CatCanDoListFragment
import com.zaltavia.module_pet.fragment.Pet_CatCanEatListFragment
import com.zaltavia.module_pet.fragment.Pet_DogCanDoFragment
import com.zaltavia.module_pet.fragment.Pet_DogCanDoListFragment
import com.zaltavia.module_pet.fragment.Pet_DogCanEatFragment
import com.zaltavia.module_pet.fragment.Pet_DogCanEatListFragment
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.file.AssetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PetGuideTest {

    /**
     * Parsed again on every call. The indices used below refer to this list's order, so reordering
     * the asset changes which titles the home screen must show.
     */
    private fun pets() = GsonUtil.GsonToList(AssetUtils.getJson("pet.json"), Skin4PetData::class.java)

    /**
     * The can-eat and can-do screens both host their dog page at position 0 and their cat page at
     * position 1 in this pager.
     */
    private fun pager(activity: android.app.Activity) = activity.findViewById<ViewPager>(R.id.viewpager)

    /** The list fragment the tab page shows in its frame. */
    private fun shownList(page: Fragment) = page.childFragmentManager.fragments.single { it.isVisible }

    /**
     * mapNotNull drops ids that the fragment's layout lacks, so a list fragment with two recyclers
     * yields two lists. The can-do checks expect exactly that. Each recycler's adapter must be a
     * PetCanEatListAdapter, or the cast throws.
     */
    private fun lists(list: Fragment) = listOf(R.id.recycler1, R.id.recycler2, R.id.recycler3)
        .mapNotNull { list.requireView().findViewById<RecyclerView>(it) }
        .map { (it.adapter as PetCanEatListAdapter).data }

    @Test
    fun homeShowsFourFeaturedPetsAndOpensEachTool() {
        val home = launch()
        val pets = pets()
        // The featured slots show every second entry from index 2. For example, tv3 must equal
        // pets[6].title.
        listOf(R.id.tv1 to 2, R.id.tv2 to 4, R.id.tv3 to 6, R.id.tv4 to 8).forEach { (id, index) ->
            assertEquals(pets[index].title, home.text(id))
        }
        // Nothing in this test writes the recommend flag, so this is the header and indicator
        // state when the flag is not set to false.
        assertEquals("推荐阅读", home.text(R.id.tv_recommend))
        assertTrue(home.shown(R.id.view1) && !home.shown(R.id.view2))
        // Map keys are view ids, so each tap is checked once. Both iv_mcbk and tv_more must open
        // the encyclopedia.
        mapOf(
            R.id.iv_mcbk to Pet_CwbkActivity::class.java, R.id.tv_more to Pet_CwbkActivity::class.java,
            R.id.iv_cldz to Pet_CompareActivity::class.java, R.id.iv_cwqm to Pet_NameActivity::class.java,
            R.id.iv_nc to Pet_CanEatActivity::class.java, R.id.iv_nz to Pet_CanDoActivity::class.java
        ).forEach { (id, screen) ->
            home.click(id)
            // nextIntent() removes the intent from the queue, so each pass checks only the
            // activity started by the tap just made.
            assertEquals(screen.name, nextIntent().component!!.className)
        }
    }

    @Test
    fun homeHeaderFollowsTheRecommendSetting() {
        // Written before launch() so the home screen built next sees false.
        setRecommend(false)
        val home = launch()
        assertEquals("大家都在看", home.text(R.id.tv_recommend))
        assertTrue(!home.shown(R.id.view1) && home.shown(R.id.view2))
    }

    @Test
    fun featuredPetOpensItsDetail() {
        // ll3 is the third featured slot. Like tv3, it maps to index 6, which the detail screen
        // must show.
        launch().click(R.id.ll3)
        // The detail activity is built from the exact intent the tap sent, so its extras reach it.
        val detail = next<SKin4_Pet_DetailActivity>()
        assertEquals(pets()[6].title, detail.text(R.id.tv_title))
        assertEquals(pets()[6].content, detail.text(R.id.tv_content))
    }

    @Test
    fun encyclopediaListsEveryPet() {
        launch().click(R.id.iv_mcbk)
        val list = next<Pet_CwbkActivity>().findViewById<RecyclerView>(R.id.recycler)
        // The count must equal the asset's size, so the list shows every pet with no filtering and
        // no extra rows.
        assertEquals(pets().size, list.adapter!!.itemCount)
    }

    @Test
    fun compareTogglesPanelsAndBackCloses() {
        launch().click(R.id.iv_cldz)
        val compare = next<Pet_CompareActivity>()
        // The cat and dog panels are exclusive: showing one hides the other, and each brings its
        // own background.
        compare.click(R.id.fl_cat)
        assertTrue(compare.shown(R.id.ll_cat) && compare.shown(R.id.iv_cat_bg) && !compare.shown(R.id.ll_dog))
        compare.click(R.id.fl_dog)
        assertTrue(compare.shown(R.id.ll_dog) && compare.shown(R.id.iv_dog_bg) && !compare.shown(R.id.ll_cat))
        compare.click(R.id.iv_back)
        // Back must call finish(). Robolectric does not destroy the activity, so isFinishing is
        // what shows it.
        assertTrue(compare.isFinishing)
    }

    @Test
    fun namingShowsLoadingThenANameThatAgainRerollsAndCloseCloses() {
        launch().click(R.id.iv_cwqm)
        val naming = next<Pet_NameActivity>()
        naming.click(R.id.iv_btn)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // Advances the main looper clock by four seconds so delayed work in that window runs,
        // replacing the loading dialog with the names dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val names: Dialog = ShadowDialog.getLatestDialog()
        assertFalse(loading.isShowing)
        val name = names.findViewById<TextView>(R.id.tv_name)
        val first = name.text
        // The first name must come from this fixed set of eight.
        assertTrue(first in listOf("蓝胖子", "张铁棍", "细柳", "奶团", "赛宝", "王二蛋", "锅盔", "云母"))
        // Taps "again" up to 50 times and stops at the first name that differs, so a repeated pick
        // on some taps still passes.
        assertTrue((1..50).any { names.findViewById<android.view.View>(R.id.iv_again).performClick(); name.text != first })
        // Rerolling must leave the names dialog open. Only the close view dismisses it.
        assertTrue(names.isShowing)
        names.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(names.isShowing)
        naming.click(R.id.iv_back)
        assertTrue(naming.isFinishing)
    }

    @Test
    fun canEatShowsSixCategoriesForDogAndCat() {
        launch().click(R.id.iv_nc)
        val canEat = next<Pet_CanEatActivity>()
        // Both pages are the same fragment class. Only the type of the visible child list tells
        // dog from cat.
        val dog = (pager(canEat).adapter!!.instantiateItem(pager(canEat), 0)) as Pet_DogCanEatFragment
        assertEquals(listOf("水果", "零食甜点", "饮料", "坚果", "调味品", "肉蛋"), dog.titleAdapter.data.map { it.name })
        assertTrue(shownList(dog) is Pet_DogCanEatListFragment)
        assertTrue("葡萄" in lists(shownList(dog))[0])
        // clickItem lays the list out at 1080×1920 first, so row 3 has a view holder to tap.
        dog.requireView().findViewById<RecyclerView>(R.id.rvTitle).clickItem(3)
        // Selection is single: after tapping row 3, only index 3 is marked selected.
        assertEquals(listOf(3), dog.titleAdapter.data.indices.filter { dog.titleAdapter.data[it].select })
        // The fourth category's list fragment holds three recyclers with 3, 3 and 4 entries.
        assertEquals(listOf(3, 3, 4), lists(shownList(dog)).map { it.size })
        canEat.click(R.id.tab_2)
        assertEquals(1, pager(canEat).currentItem)
        // Switching tabs moves the pager and swaps which tab indicator image is visible.
        assertTrue(canEat.shown(R.id.img_tab2) && !canEat.shown(R.id.img_tab1))
        val cat = pager(canEat).adapter!!.instantiateItem(pager(canEat), 1) as Pet_DogCanEatFragment
        assertTrue(shownList(cat) is Pet_CatCanEatListFragment)
    }

    @Test
    fun canDoShowsFourStagesForDogAndCat() {
        launch().click(R.id.iv_nz)
        val canDo = next<Pet_CanDoActivity>()
        val dog = pager(canDo).adapter!!.instantiateItem(pager(canDo), 0) as Pet_DogCanDoFragment
        assertEquals(listOf("新到家", "幼年期", "成年期", "老年期"), dog.titleAdapter.data.map { it.name })
        // Selects the third stage on the dog page. The cat page is not tapped and keeps its
        // initial stage.
        dog.requireView().findViewById<RecyclerView>(R.id.rvTitle).clickItem(2)
        assertTrue(shownList(dog) is Pet_DogCanDoListFragment)
        // The dog list fragment has two recyclers here, with 3 and 9 entries.
        assertEquals(listOf(3, 9), lists(shownList(dog)).map { it.size })
        canDo.click(R.id.tab_2)
        val cat = pager(canDo).adapter!!.instantiateItem(pager(canDo), 1) as Pet_DogCanDoFragment
        assertTrue(shownList(cat) is Pet_CatCanDoListFragment)
        assertEquals(listOf(9, 7), lists(shownList(cat)).map { it.size })
    }
}
