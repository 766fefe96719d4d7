/*
 * Shows a menu of six category tiles plus a header whose text depends on a stored flag.
 * initListener binds each tile to a listener object that opens the MainListActivity route with its
 * own number, 2 to 7. updateRecommendHeader rewrites the header whenever the base class calls it.
 * The view model is built through HomeModelFactory, but nothing here observes it or loads data.
 */
package com.zaltavia.module_caipu.fragment

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import app.base.binding.BR

import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_caipu.R
import com.zaltavia.module_caipu.databinding.FragmentHomeBinding
import com.zaltavia.module_caipu.mvvm.factory.HomeModelFactory
import com.zaltavia.module_caipu.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.sp.SPUtils

class Main2Fragment : BaseMvvmFragment<FragmentHomeBinding, HomeViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(): Main2Fragment {
            return Main2Fragment()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_main2
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
    }

    override fun loadData() {

    }

    override fun getStateLayoutId(): Int {
        return BR.viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

    }

    /**
     * Calls the base version first, then reads "is_recommend1" from SPUtils, defaulting to true
     * when the key was never stored: true shows the 推荐 title and its tagline, false the 家常菜 title
     * and another tagline.
     */
    override fun updateRecommendHeader(isViewDestroyed: Boolean?) {
        super.updateRecommendHeader(isViewDestroyed)
        val show = SPUtils.getInstance().get("is_recommend1", true)
        if (show) {
            requireView().findViewById<TextView>(R.id.tv_tj_title).text = "推荐"
            requireView().findViewById<TextView>(R.id.tv_tj_content).text="活着，大吃大喝也是对生命的一种尊重"
        } else {
            requireView().findViewById<TextView>(R.id.tv_tj_title).text = "家常菜"
            requireView().findViewById<TextView>(R.id.tv_tj_content).text="是家的味道，是妈妈的手艺，是温暖的回忆"
        }
    }
    override fun initListener() {
        // Tile to number: fl_tj 2, fl_xwc 3, fl_wc 4, fl_ms 5, fl_cc 6, fl_fs 7; the listeners are
        // singletons shared by every instance.
        requireView().findViewById<FrameLayout>(R.id.fl_tj).setOnClickListener(TjClickListener)
        requireView().findViewById<FrameLayout>(R.id.fl_xwc).setOnClickListener(XwcClickListener)
        requireView().findViewById<FrameLayout>(R.id.fl_ms).setOnClickListener(MsClickListener)
        requireView().findViewById<FrameLayout>(R.id.fl_wc).setOnClickListener(WcClickListener)
        requireView().findViewById<FrameLayout>(R.id.fl_cc).setOnClickListener(CcClickListener)
        requireView().findViewById<FrameLayout>(R.id.fl_fs).setOnClickListener(FsClickListener)
    }


    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }


    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }

}
