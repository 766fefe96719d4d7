/*
 * Same category grid as HomeListFragment but with refresh off and load-more on; MainListActivity
 * adds it to frame_content. newInstance puts the category number in the arguments,
 * setupRecyclerView wraps it in a CategoryReq for the view model and configures the two-column
 * staggered RecyclerView, and loadData triggers requestData. Both CategoryData LiveData streams
 * feed bindCategoryData, which hands busData to setListData. An EventBus event coded 1003 rebinds
 * all rows.
 */
package com.zaltavia.module_caipu.fragment

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.base.binding.BR
import app.base.lib.common.event.message.EventMessage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zaltavia.frame.common.mvvm.BaseMvvmRefreshFragment
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.adapter.HomeAdapter
import com.zaltavia.utils.decoration.GridItemDecoration
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.DensityUtils

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeListFragment1 : BaseMvvmRefreshFragment<ViewDataBinding, HomeViewModel>() {
    companion object {
        /**
         * Key "param" must match the one read in setupRecyclerView.
         */
        @JvmStatic
        fun newInstance(param: Int) = HomeListFragment1().apply {

            arguments = Bundle().apply {
                putInt("param", param)
            }
        }
    }
    override fun setupRecyclerView(view: View?) {
        Log.e("cj",arguments?.getInt("param").toString())
        // Throws on the !! if arguments is null, which happens when the fragment is constructed
        // directly instead of through newInstance; a bundle without "param" gives 0.
        viewModel.setCategoryReq(CategoryReq(category = arguments?.getInt("param")!!))
        val layoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        requireView().findViewById<RecyclerView>(R.id.recview).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recview)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Asks the layout manager to reassign items to columns after each scroll-state
                    // change, so uneven item heights do not leave lasting gaps.
                    layoutManager.invalidateSpanAssignments()
                }
            })
        // Two-column spacing of 8dp, converted to pixels before use.
        requireView().findViewById<RecyclerView>(R.id.recview).addItemDecoration(
            GridItemDecoration(
                2,
                DensityUtils.dp2px(8f)
            )
        )
        // Disabling the animator means notifyDataSetChanged from onEvent redraws rows without
        // change animations.
        requireView().findViewById<RecyclerView>(R.id.recview).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recview).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recview).adapter = adapter
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_list
    }

    override fun loadData() {

        viewModel.requestData()
    }

    /**
     * Whatever busData holds, null, empty or not, and from either stream, it goes to setListData
     * with false.
     */
    fun bindCategoryData(rto: CategoryData, video: Boolean) {
        if (rto.busData.isNullOrEmpty()) {
            setListData(rto.busData, false)
        } else {
            setListData(rto.busData, false)
        }
    }
    override fun observeViewModel() {
        // Bound to the fragment's lifecycle: updates arrive only while it is started or resumed,
        // and both observers are removed on destroy.
        viewModel.categoryData().observe(this,
            Observer<CategoryData> { categoryResult -> bindCategoryData(categoryResult, false) })
        viewModel.videoCategoryData()
            .observe(this,
                Observer<CategoryData> { categoryResult -> bindCategoryData(categoryResult, true) })
    }
    override fun getStateLayoutId(): Int {
        return BR.viewModel
    }

    override fun initListener() {
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // The !! turns a null from getInstance into a NullPointerException.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    /**
     * Off here, unlike HomeListFragment, which matches this class otherwise.
     */
    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun createAdapter(): BaseQuickAdapter<*, *>? {
        return HomeAdapter(ArrayList())
    }
    override fun getRefreshLayout(): SmartRefreshLayout {
        return requireView().findViewById(R.id.refview)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage<Any?>) {
        // Any other code is ignored; with adapter null, 1003 does nothing either.
        if (event.code == 1003) {
            adapter?.notifyDataSetChanged()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
