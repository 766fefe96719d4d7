/*
 * Shows the foods of one category in three three-column grids, recycler1, recycler2 and recycler3,
 * and each grid has its own PetCanEatListAdapter. The category name comes in through the "param"
 * argument that newInstance sets. initData wires the grids to the adapters, picks three string
 * lists for that name in a when block, and hands each list to its adapter. The names matched are
 * the six title strings that Pet_DogCanEatFragment creates, so if a title changes there, its
 * branch must change here too. The remaining overrides are empty hooks or return fixed values.
 */
package com.zaltavia.module_pet.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.PetCanEatListAdapter
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.decoration.GridItemDecoration

class Pet_DogCanEatListFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_can_eat_list
    }

    /**
     * Calls requireView, so it must run after the fragment's view exists; otherwise requireView
     * throws an IllegalStateException.
     */
    override fun initData() {
        val param = arguments?.getString("param")
        // All three grids get the same setup: three columns, and a GridItemDecoration given the
        // column count 3 and 10 dp converted to pixels.
        requireView().findViewById<RecyclerView>(R.id.recycler1).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler1)
            .addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(10f)))
        requireView().findViewById<RecyclerView>(R.id.recycler1).adapter = firstAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler2).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler2)
            .addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(10f)))
        requireView().findViewById<RecyclerView>(R.id.recycler2).adapter = secondAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler3).layoutManager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler3)
            .addItemDecoration(GridItemDecoration(3, DensityUtils.dp2px(10f)))
        requireView().findViewById<RecyclerView>(R.id.recycler3).adapter = thirdAdapter
        // The lists start empty, and only the matching branch fills them. With an unknown category
        // name, all three grids get empty lists.
        val firstList = mutableListOf<String>()
        val secondList = mutableListOf<String>()
        val thirdList = mutableListOf<String>()
        // A null argument skips the whole block, so all three grids stay empty.
        param?.let {
            when (it) {
                "水果" -> {
                    firstList.add("牛油果")
                    firstList.add("菠萝/凤梨")
                    firstList.add("葡萄")
                    firstList.add("百香果")
                    firstList.add("石榴")
                    firstList.add("柿子")
                    firstList.add("青梅")

                    secondList.add("苹果")
                    secondList.add("蓝莓")
                    secondList.add("西瓜")
                    secondList.add("柚子")
                    secondList.add("蔓越莓")
                    secondList.add("桂圆")
                    secondList.add("梨子")
                    secondList.add("火龙果")
                    secondList.add("奇异果")

                    thirdList.add("芒果")
                    thirdList.add("香蕉")
                    thirdList.add("榴莲")
                    thirdList.add("桃子")
                    thirdList.add("甘蔗")
                    thirdList.add("红枣")
                }
                "零食甜点" -> {
                    firstList.add("巧克力")
                    firstList.add("糖果")
                    firstList.add("冰淇淋")
                    firstList.add("薯片")
                    firstList.add("卤味")
                    firstList.add("油炸小吃")

                    thirdList.add("饼干")
                    thirdList.add("寿司")
                    thirdList.add("月饼")
                }
                "饮料" -> {
                    firstList.add("咖啡")
                    firstList.add("碳酸饮料")
                    firstList.add("酒精")
                    firstList.add("热可可")
                    firstList.add("茶")

                    secondList.add("羊奶")
                    secondList.add("苏打水")
                    secondList.add("蜂蜜水")

                    thirdList.add("牛奶")
                    thirdList.add("酸奶")
                    thirdList.add("奶茶")
                }
                "坚果" -> {
                    firstList.add("杏仁")
                    firstList.add("夏威夷果")
                    firstList.add("巴旦木")
                    secondList.add("瓜子")
                    secondList.add("核桃")
                    secondList.add("莲子")
                    thirdList.add("板栗")
                    thirdList.add("榛子")
                    thirdList.add("松子")
                    thirdList.add("花生")
                }
                "调味品" -> {
                    firstList.add("花椒")
                    firstList.add("香料")
                    firstList.add("姜蒜")
                    firstList.add("胡椒")
                    firstList.add("酱油")
                    secondList.add("醋")
                    thirdList.add("盐")
                    thirdList.add("色拉油")
                }
                "肉蛋" -> {
                    firstList.add("鸡骨")
                    firstList.add("鸭骨")
                    firstList.add("生鸡蛋")
                    firstList.add("咸鸭蛋")
                    firstList.add("皮蛋")
                    secondList.add("猪肉")
                    secondList.add("鸡鸭肉")
                    secondList.add("牛骨/牛筋/牛肉")
                    secondList.add("鸽子/鹌鹑")
                    secondList.add("兔肉")
                    secondList.add("熟蛋黄")
                    thirdList.add("猪骨")
                    thirdList.add("内脏")
                    thirdList.add("熟蛋白")
                }
                else -> {}
            }
        }
        // Each list goes to its own adapter, so firstList ends up in recycler1, secondList in
        // recycler2 and thirdList in recycler3.
        firstAdapter.setList(firstList)
        secondAdapter.setList(secondList)
        thirdAdapter.setList(thirdList)
    }

    /**
     * These are created along with the fragment instance, so they already exist when initData
     * assigns them, even though they are declared below it.
     */
    val firstAdapter = PetCanEatListAdapter(arrayListOf())
    val secondAdapter = PetCanEatListAdapter(arrayListOf())
    val thirdAdapter = PetCanEatListAdapter(arrayListOf())

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws a NullPointerException if getInstance returns null.
        return HomeModelFactory.getInstance(requireActivity().getApplication())!!
    }

    override fun initObserver() {

    }

    override fun getBackgroundColor(): Int {
        // 0x00000000 is fully transparent ARGB, the same value as the Color.TRANSPARENT that the
        // parent fragment returns.
        return 0x00000000
    }

    override fun initListener() {

    }

    companion object {
        @JvmStatic
        fun newInstance(param: String): Pet_DogCanEatListFragment {
            // initData reads the category name back under the key "param". The name must equal one
            // of its when labels for any items to show.
            return Pet_DogCanEatListFragment().apply {
                arguments = Bundle().apply {
                    putString("param", param)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
