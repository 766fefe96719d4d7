/*
 * Shows three three-column grids of fixed text entries, chosen by a food-category string from the
 * fragment arguments. newInstance stores that string under the "param" key. initView reads it and
 * gives recycler1 to recycler3 each a grid layout, a 10dp spacing decoration and its own adapter.
 * It then fills three local lists in a when block and passes each list to its adapter. The
 * adapters are fields created with the fragment, while the lists are rebuilt on each initView
 * call.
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

/**
 * A simple [Fragment] subclass.
 * Use the [Pet_CatCanEatListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Pet_CatCanEatListFragment :
    BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    /**
     * adapter1 to adapter3 map one-to-one onto recycler1 to recycler3 and start empty.
     */
    val adapter1 = PetCanEatListAdapter(mutableListOf())
    val adapter2 = PetCanEatListAdapter(mutableListOf())
    val adapter3 = PetCanEatListAdapter(mutableListOf())


    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_can_eat_list
    }

    /**
     * Needs a created view, because requireView throws IllegalStateException without one.
     */
    override fun initView() {
        // Null arguments or a missing key give null, which matches no branch, so all three grids
        // stay empty.
        val param = arguments?.getString("param")
        // The span count of 3 agrees with the 3 in GridItemDecoration; 7 entries lay out as rows
        // of 3, 3 and 1.
        requireView().findViewById<RecyclerView>(R.id.recycler1).layoutManager =
            GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler1).addItemDecoration(
            GridItemDecoration(
                3,
                DensityUtils.dp2px(10f)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler1).adapter = adapter1

        requireView().findViewById<RecyclerView>(R.id.recycler2).layoutManager =
            GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler2).addItemDecoration(
            GridItemDecoration(
                3,
                DensityUtils.dp2px(10f)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler2).adapter = adapter2


        requireView().findViewById<RecyclerView>(R.id.recycler3).layoutManager =
            GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.recycler3).addItemDecoration(
            GridItemDecoration(
                3,
                DensityUtils.dp2px(10f)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.recycler3).adapter = adapter3

        val list1 = mutableListOf<String>()
        val list2 = mutableListOf<String>()
        val list3 = mutableListOf<String>()
        // Exact string match with no else branch; a branch may leave some lists empty, and that
        // grid then shows no items.
        when (param) {

            "肉蛋" -> {
                list1.add("鸡骨")
                list1.add("鸭骨")
                list1.add("生鸡蛋")
                list1.add("咸鸭蛋")
                list1.add("皮蛋")

                list2.add("猪肉")
                list2.add("鸡鸭肉")
                list2.add("牛骨/牛筋/牛肉")
                list2.add("鸽子/鹌鹑")
                list2.add("兔肉")
                list2.add("熟蛋黄")

                list3.add("猪骨")
                list3.add("内脏")
                list3.add("熟蛋白")
            }
            "坚果" -> {
                list1.add("夏威夷果")
                list1.add("巴旦木")

                list2.add("瓜子")
                list2.add("核桃")
                list2.add("莲子")


                list3.add("板栗")
                list3.add("榛子")
                list3.add("松子")
                list3.add("花生")
            }
            "水果" -> {
                list1.add("牛油果")
                list1.add("菠萝/凤梨")
                list1.add("葡萄")
                list1.add("百香果")
                list1.add("石榴")
                list1.add("柿子")
                list1.add("青梅")

                list2.add("苹果")
                list2.add("蓝莓")
                list2.add("西瓜")
                list2.add("柚子")
                list2.add("蔓越莓")
                list2.add("桂圆")
                list2.add("梨子")
                list2.add("火龙果")
                list2.add("奇异果")

                list3.add("芒果")
                list3.add("香蕉")
                list3.add("榴莲")
                list3.add("桃子")
                list3.add("甘蔗")
                list3.add("红枣")
            }
            "零食甜点" -> {
                list1.add("巧克力")
                list1.add("糖果")
                list1.add("冰淇淋")
                list1.add("薯片")
                list1.add("卤味")
                list1.add("油炸小吃")
            }
            "调味品" -> {
                list1.add("花椒")
                list1.add("香料")
                list1.add("姜蒜")
                list1.add("胡椒")
                list1.add("酱油")
                list1.add("醋")


                list2.add("橄榄油")

                list3.add("盐")
                list3.add("色拉油")
            }
            "饮料" -> {
                list1.add("咖啡")
                list1.add("奶茶")
                list1.add("酒精")
                list1.add("热可可")
                list1.add("茶")

                list2.add("羊奶")
                list2.add("酸奶")
                list2.add("蜂蜜水")

                list3.add("牛奶")
            }
        }


        // Runs after the when, so each adapter receives its complete list in one call, empty lists
        // included.
        adapter1.setList(list1)
        adapter2.setList(list2)
        adapter3.setList(list3)

    }

    override fun initData() {
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * Throws if the fragment is detached, through requireActivity, or if getInstance returns null,
     * through !!.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory =
        HomeModelFactory.getInstance(
            requireActivity().application
        )!!

    override fun getVariableId(): Int = 0

    override fun initListener() {

    }


    companion object {
        /**
         * @param param Food category whose lists are shown.
         * @return A new instance of fragment Pet_CatCanEatListFragment.
         */
        @JvmStatic
        fun newInstance(param: String): Pet_CatCanEatListFragment {
            val fragment = Pet_CatCanEatListFragment()
            val args = Bundle().apply {
                putString("param", param)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Only delegates; the adapter fields stay set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
