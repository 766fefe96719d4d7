/*
 * Exercises the recipe module under Robolectric. It checks the recipe tab's header against the
 * recommend flag, tile-to-category routing, list contents against caipu.json, load-more,
 * pull-to-refresh and event-driven redraws. Expected names are the asset filtered by category
 * number, in asset order, so list checks compare order as well as membership. Loading runs through
 * the main looper, so tests advance its clock with idle() before asserting.
 */
package com.zaltavia.app

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.base.lib.common.event.message.EventMessage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.module_caipu.MainListActivity
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.module_caipu.fragment.HomeListFragment
import com.zaltavia.module_caipu.fragment.HomeListFragment1
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.file.AssetUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecipesTest {

    /**
     * Keeps the asset's order, so comparing with the adapter's names checks ordering too.
     */
    private fun recipeNames(category: Int) = GsonUtil.GsonToList(AssetUtils.getJson("caipu.json"), CategoryData.BusData::class.java)
        .filter { it.category == category }.map { it.name }

    private fun shownNames(list: RecyclerView) = (list.adapter as com.zaltavia.module_caipu.adapter.HomeAdapter).data.map { it.name }

    /**
     * Runs main-looper tasks due within the window. idle(0) runs only tasks already due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun recipeHomeHeaderFollowsTheSettingAndTilesOpenTheirCategory() {
        // Each pass writes the flag and then launches a fresh start activity, which builds its
        // header with that value.
        for ((setting, title) in listOf(true to "推荐", false to "家常菜")) {
            setRecommend(setting)
            val start = launch()
            start.click(R.id.tab_caipu)
            assertEquals(title, start.text(R.id.tv_tj_title))
            // Only the opening of the content text is fixed.
            assertTrue(start.text(R.id.tv_tj_content).startsWith(if (setting) "活着" else "是家的味道"))
        }
        val start = launch()
        start.click(R.id.tab_caipu)
        // Each tile passes its category as the int extra "obj". For example, fl_xwc sends 3, which
        // the next test's list is checked against.
        mapOf(R.id.fl_tj to 2, R.id.fl_xwc to 3, R.id.fl_ms to 5, R.id.fl_wc to 4, R.id.fl_cc to 6, R.id.fl_fs to 7).forEach { (tile, category) ->
            start.click(tile)
            val intent = nextIntent()
            assertEquals(MainListActivity::class.java.name, intent.component!!.className)
            // getIntExtra returns the default 0 when the extra is missing, so a tile that sends
            // nothing fails here.
            assertEquals(category, intent.getIntExtra("obj", 0))
        }
    }

    @Test
    fun recipeListShowsItsCategoryAndLoadMoreAddsNoDuplicates() {
        val start = launch()
        start.click(R.id.tab_caipu)
        start.click(R.id.fl_xwc)
        val list = next<MainListActivity>()
        val fragment = list.supportFragmentManager.findFragmentById(R.id.frame_content) as HomeListFragment1
        val recycler = list.findViewById<RecyclerView>(R.id.recview)
        assertEquals(recipeNames(3), shownNames(recycler))
        // Proves other categories are filtered out, as long as names differ between categories.
        assertTrue(recipeNames(2).none { it in shownNames(recycler) })
        var loads = 0
        // observeForever delivers an already-set value at once. So one count comes from the
        // existing list and one from the load-more, giving the 2 checked below.
        ViewModelProvider(fragment).get(HomeViewModel::class.java).categoryData().observeForever { loads++ }
        // autoLoadMore() returns true only when the layout actually starts loading.
        assertTrue(fragment.getRefreshLayout().autoLoadMore())
        idle(2000)
        assertEquals(2, loads)
        // After loading more, the list must still equal category 3 exactly, so nothing is appended
        // twice.
        assertEquals(recipeNames(3), shownNames(recycler))
        assertTrue(!fragment.getRefreshLayout().isLoading)
    }

    @Test
    fun onlyEventCode1003RedrawsTheRows() {
        // Opened directly with category 4, bypassing the start screen.
        val list = open<MainListActivity>(android.content.Intent(RuntimeEnvironment.getApplication(), MainListActivity::class.java).putExtra("obj", 4))
        val fragment = list.supportFragmentManager.findFragmentById(R.id.frame_content) as HomeListFragment1
        var redraws = 0
        // Counts full data-set change notifications from the adapter.
        fragment.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        // The counts are checked right after post(), so the subscriber must run before post()
        // returns.
        EventBus.getDefault().post(EventMessage<Any?>(1002))
        assertEquals(0, redraws)
        EventBus.getDefault().post(EventMessage<Any?>(1003))
        assertEquals(1, redraws)
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeListFragment.newInstance(6)
        // commitNow() creates the fragment's view before the next line reads it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle(0)
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recview)
        assertEquals(recipeNames(6), shownNames(recycler))
        (fragment.adapter as com.zaltavia.module_caipu.adapter.HomeAdapter).setList(emptyList())
        assertTrue(fragment.getRefreshLayout().autoRefresh())
        idle(2000)
        assertEquals(recipeNames(6), shownNames(recycler))
    }
}
