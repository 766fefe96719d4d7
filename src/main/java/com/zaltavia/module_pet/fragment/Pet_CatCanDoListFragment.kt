/*
 * Shows two three-column grids of fixed text entries, chosen by a stage string from the fragment
 * arguments. newInstance stores that string under the "param" key. initView reads it back and
 * gives each RecyclerView a grid layout, spacing decoration and its own adapter. It then fills two
 * local lists in a when block and hands them to the adapters. The adapters live as long as the
 * fragment object, while the lists are rebuilt on each initView call.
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
 * Use the [Pet_CatCanDoListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class Pet_CatCanDoListFragment :
    BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    /**
     * Feeds recycler1 and is empty until initView passes it the first list; as a field it is kept
     * when the view is recreated.
     */
    val adapter1 = PetCanEatListAdapter(mutableListOf())
    val adapter2 = PetCanEatListAdapter(mutableListOf())


    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_can_do_list
    }

    /**
     * Must run while the fragment has a view, since requireView throws IllegalStateException
     * otherwise.
     */
    override fun initView() {
        // A missing bundle or key yields null, which matches no branch below, so both grids stay
        // empty.
        val param = arguments?.getString("param")
        // Span count 3 matches the 3 given to GridItemDecoration, so the spacing follows the real
        // columns; 8 entries lay out as rows of 3, 3 and 2.
        requireView().findViewById<RecyclerView>(R.id.recycler1).layoutManager =
            GridLayoutManager(activity, 3)
        // dp2px turns the 10dp gap into pixels for the current screen density.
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


        val list1 = mutableListOf<String>()
        val list2 = mutableListOf<String>()
        // Keys are compared by exact string equality and there is no else branch; each branch adds
        // entries in the order they appear on screen.
        when (param) {
            "老年期" -> {
                list1.add("戴指甲套")
                list1.add("用84消毒")
                list1.add("用蚊香")
                list1.add("穿衣服")
                list1.add("带铃铛")
                list1.add("打猫")
                list1.add("剃毛")
                list1.add("散养")

                list2.add("体检/检查")
                list2.add("洗澡")
                list2.add("剪指甲")
                list2.add("刷牙")
                list2.add("打疫苗")
                list2.add("坐交通工具")
                list2.add("爬高")
            }
            "幼年期" -> {
                list1.add("戴指甲套")
                list1.add("用84消毒")
                list1.add("用蚊香")
                list1.add("穿衣服")
                list1.add("带铃铛")
                list1.add("打猫")
                list1.add("剃毛")
                list1.add("户外运动")
                list1.add("散养")

                list2.add("体检/做检查")
                list2.add("洗澡")
                list2.add("爬高")
                list2.add("剪指甲")
                list2.add("住笼子")
                list2.add("刷牙")
                list2.add("打疫苗")

            }
            "成年期" -> {
                list1.add("戴指甲套")
                list1.add("用84消毒")
                list1.add("用蚊香")
                list1.add("穿衣服")
                list1.add("带铃铛")
                list1.add("打猫")
                list1.add("剃毛")
                list1.add("户外运动")
                list1.add("散养")

                list2.add("体检/做检查")
                list2.add("洗澡")
                list2.add("剪指甲")
                list2.add("刷牙")
                list2.add("打疫苗")
                list2.add("绝育")
                list2.add("坐交通工具")
                list2.add("爬高")
            }
            "新到家" -> {
                list1.add("洗澡")
                list1.add("用84消毒")
                list1.add("用蚊香")
                list1.add("穿衣服")
                list1.add("带铃铛")
                list1.add("打猫")
                list1.add("剃毛")
                list1.add("户外运动")
                list1.add("绝育")

                list2.add("抽血/做检查")
                list2.add("吹空调")
                list2.add("看电视")
                list2.add("剪指甲")
                list2.add("住笼子")
                list2.add("睡冰袋")
                list2.add("爬高")
            }
        }


        // Runs after the when, so each adapter gets its complete list in one call.
        adapter1.setList(list1)
        adapter2.setList(list2)
    }

    /**
     * Empty because all content is built in initView from the arguments.
     */
    override fun initData() {
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * requireActivity throws if the fragment is detached, and !! throws NullPointerException if
     * getInstance returns null.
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
         * @param param Stage whose lists are shown.
         * @return A new instance of fragment Pet_CatCanDoListFragment.
         */
        @JvmStatic
        fun newInstance(param: String): Pet_CatCanDoListFragment {
            val fragment = Pet_CatCanDoListFragment()
            val args = Bundle().apply {
                putString("param", param)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
