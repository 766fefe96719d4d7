/*
 * Shows two three-column grids of short activity labels for one life stage. The stage name arrives
 * as the "param" argument. initData sets up both RecyclerViews with the same grid layout and
 * spacing and attaches the left and right adapters. It then fills two string lists with the fixed
 * labels for that stage and hands each list to its adapter. The stage name alone decides what both
 * grids show, and the fragment has no listeners or lazy loading.
 */
package com.zaltavia.module_pet.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.PetCanEatListAdapter
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.fragment_pet_can_do_list.*

class Pet_DogCanDoListFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory =
        HomeModelFactory.getInstance(requireActivity().application)!!

    companion object {

        @JvmStatic
        fun newInstance(param: String) = Pet_DogCanDoListFragment().apply {
            arguments = Bundle().apply {
                putString("param", param)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_can_do_list
    }

    override fun initData() {
        // Read inside initData because the grids are only populated once the view exists.
        val params = arguments?.getString("param")

        recycler1.layoutManager = GridLayoutManager(activity,3)
        // The decoration gets the same column count as the layout manager, plus a 10dp gap
        // converted to pixels. If the column count changes, both values must change together.
        recycler1.addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(10f)))

        recycler1.adapter = leftAdapter

        recycler2.layoutManager = GridLayoutManager(activity,3)
        recycler2.addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(10f)))

        recycler2.adapter = rightAdapter
        val leftlist = ArrayList<String>()
        val rightlist = ArrayList<String>()
        // The when has no else branch, so an unmatched or null stage name leaves both lists empty.
        // For example, "成年期" yields 3 left labels and 9 right labels, and "新到家" yields 9 and 6.
        when(params){
            "新到家" -> {
                leftlist.add("洗澡")
                leftlist.add("用84消毒")
                leftlist.add("断血线")
                leftlist.add("绝育")
                leftlist.add("染毛")
                leftlist.add("剃毛")
                leftlist.add("外出")
                leftlist.add("游泳")
                leftlist.add("站立")

                rightlist.add("抽血/做检查")
                rightlist.add("吹空调")
                rightlist.add("看电视")
                rightlist.add("剪指甲")
                rightlist.add("住笼子")
                rightlist.add("睡冰袋")

            }
            "幼年期" -> {
                leftlist.add("用84消毒")
                leftlist.add("断血线")
                leftlist.add("站立")
                leftlist.add("染毛")
                leftlist.add("剃毛")
                leftlist.add("打狗")

                rightlist.add("体检/做检查")
                rightlist.add("洗澡")
                rightlist.add("外出")
                rightlist.add("剪指甲")
                rightlist.add("住笼子")
                rightlist.add("刷牙")
                rightlist.add("打疫苗")

            }
            "成年期" -> {
                leftlist.add("剃胎毛")
                leftlist.add("打狗")
                leftlist.add("站立")

                rightlist.add("体检/做检查")
                rightlist.add("洗澡")
                rightlist.add("外出")
                rightlist.add("剪指甲")
                rightlist.add("住笼子")
                rightlist.add("刷牙")
                rightlist.add("打疫苗")
                rightlist.add("绝育")
                rightlist.add("坐交通工具")

            }
            "老年期" -> {
                leftlist.add("剃胎毛")
                leftlist.add("打狗")
                leftlist.add("站立")
                leftlist.add("抛接球")
                leftlist.add("染毛")

                rightlist.add("洗澡")
                rightlist.add("看电视")
                rightlist.add("体检/检查")
                rightlist.add("刷牙")
                rightlist.add("外出")
                rightlist.add("寄养")
                rightlist.add("坐交通工具")

            }


        }


        // The adapters are attached before their data arrives, and setList replaces their contents
        // with the lists built above.
        leftAdapter.setList(leftlist)
        rightAdapter.setList(rightlist)

    }

    override fun initListener() {

    }

    override fun lazyLoad() {

    }

    override fun getLazyLayoutId(): Int {
        return 0
    }
    // Both adapters are created empty when the fragment is constructed, so they already exist when
    // initData attaches them to the grids.
    val  leftAdapter: PetCanEatListAdapter = PetCanEatListAdapter(arrayListOf())
    val  rightAdapter: PetCanEatListAdapter = PetCanEatListAdapter(arrayListOf())


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
