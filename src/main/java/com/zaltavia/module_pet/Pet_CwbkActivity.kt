/*
 * Shows a two-column staggered grid of pet entries read from the bundled asset "pet.json".
 * initView does all the work: it gives the recycler a layout manager, a spacing decoration and the
 * adapter, then parses the asset into Skin4PetData items and passes them to the adapter. The
 * remaining lifecycle hooks are empty, and the view model and its factory are only handed to the
 * base class.
 */
package com.zaltavia.module_pet

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_pet.adapter.Skin4_Pet_Adapter
import com.zaltavia.module_pet.data.Skin4PetData
import com.zaltavia.utils.decoration.GridItemDecoration
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.file.AssetUtils

@Route(name = "宠物详情", path = "/moduleCore_Pet/PetCwbkActivity")
class Pet_CwbkActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_pet_cwbk

    /**
     * The adapter starts with an empty list so it can be attached in initView before any data
     * exists; the rows arrive only through setList.
     */
    val adapter = Skin4_Pet_Adapter(mutableListOf())


    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws a NullPointerException if the factory lookup returns null.
        return HomeModelFactory.getInstance(application)!!
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun initView() {
        // Two vertical columns; items of different heights are placed into whichever column is
        // shorter.
        val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = staggeredGridLayoutManager
        // The decoration is given the same column count as the layout manager, with the 10dp gap
        // converted to pixels.
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(GridItemDecoration(2, DensityUtils.dp2px(10f)))
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // The asset is read and parsed within this call, before initView returns.
        val json = AssetUtils.getJson("pet.json")
        val data = GsonUtil.GsonToList(json, Skin4PetData::class.java)
        // setList replaces the adapter's contents and refreshes the grid.
        adapter.setList(data)
    }

    override fun initObserver() {
    }

}
