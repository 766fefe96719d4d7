/*
 * Shows a row of six food-category titles and, below it, one child fragment per title, switching
 * between them by hide and show inside R.id.frame_content. initView fills the title adapter and
 * builds the fragments list in the same order as the titles. The list holds dog or cat list
 * fragments, depending on the "param" argument. It then opens tab 0. The click listener in
 * initListener marks the tapped title as selected and calls switchToTab with its position. Child
 * fragments are found again by the tag "fragment" plus their index, and currentPosition holds the
 * tab last committed.
 */
package com.zaltavia.module_pet.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.PetCanEatTitleAdapter
import com.zaltavia.module_pet.data.Pet_CanEatData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils

class Pet_DogCanEatFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_can_eat
    }

    /**
     * Starts empty; initView supplies the titles, and each title's position is also its index into
     * fragments.
     */
    val titleAdapter = PetCanEatTitleAdapter(arrayListOf())

    /**
     * Filled in initView with one entry per title, in the same order; an entry goes into the child
     * fragment manager only the first time its tab opens.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private var currentPosition = 0
    private var currentFragment: Fragment? = null
    private var previousFragment: Fragment? = null

    /**
     * Looks up both the target and the shown fragment by tag, so fragments already in the child
     * fragment manager are reused. Example: going from tab 0 to tab 2 for the first time hides
     * fragment0 and adds fragments[2] as fragment2; going back to 0 hides fragment2 and shows the
     * existing fragment0.
     */
    private fun switchToTab(index: Int) {
        val transaction = childFragmentManager.beginTransaction()
        currentFragment = childFragmentManager.findFragmentByTag("fragment$index")
        previousFragment = childFragmentManager.findFragmentByTag("fragment$currentPosition")
        if (index != currentPosition) {
            previousFragment?.let { transaction.hide(it) }
            if (currentFragment?.isAdded == true) {
                transaction.show(currentFragment!!)
            } else {
                currentFragment = fragments[index]
                transaction.add(R.id.frame_content, currentFragment!!, "fragment$index")
            }
        }
        // Same tab again: if it is already added, an empty transaction is committed and the method
        // returns. If not, as on the first call from initView, the fragment is added without
        // hiding anything.
        if (index == currentPosition) {
            if (currentFragment?.isAdded == true) {
                transaction.commitAllowingStateLoss()
                currentPosition = index
                return
            } else {
                currentFragment = fragments[index]
                transaction.add(R.id.frame_content, currentFragment!!, "fragment$index")
            }
        }
        transaction.commitAllowingStateLoss()
        currentPosition = index
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // The !! throws a NullPointerException if getInstance returns null.
        return HomeModelFactory.getInstance(requireActivity().getApplication())!!
    }

    override fun initListener() {
        // Clears every title's flag, then sets only the tapped one and redraws the whole list, so
        // exactly one title shows as selected.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            //选中状态操作
            for (b in titleAdapter.data) {
                b.select = false
            }
            titleAdapter.data[position].select = true
            titleAdapter.notifyDataSetChanged()
            switchToTab(position)
        }
    }


    override fun initView() {
        StatusBarUtils.transparencyBar(requireActivity(), true)
        val param = arguments?.getString("param")
        requireView().findViewById<RecyclerView>(R.id.rvTitle).adapter = titleAdapter
        val list = mutableListOf<Pet_CanEatData>()
        list.add(Pet_CanEatData("水果", true))
        list.add(Pet_CanEatData("零食甜点", false))
        list.add(Pet_CanEatData("饮料", false))
        list.add(Pet_CanEatData("坚果", false))
        list.add(Pet_CanEatData("调味品", false))
        list.add(Pet_CanEatData("肉蛋", false))
        titleAdapter.setList(list)
        // Only the exact value "dog" picks the dog list fragments. Any other value, including a
        // missing argument, picks the cat ones. Each fragment gets its title's name, which decides
        // what it lists.
        if (param.equals("dog")) {
            for (pet_canEatData in titleAdapter.data) {
                fragments.add(Pet_DogCanEatListFragment.newInstance(pet_canEatData.name))
            }
        } else {
            for (pet_canEatData in titleAdapter.data) {
                fragments.add(Pet_CatCanEatListFragment.newInstance(pet_canEatData.name))
            }
        }
        //默认选择第1个，初始化Fragment
        titleAdapter.data[0].select = true
        // currentPosition starts at 0, so this call takes the same-tab branch and adds the first
        // fragment.
        switchToTab(0)
    }


    override fun initData() {

    }

    override fun getBackgroundColor(): Int {
        return Color.TRANSPARENT
    }

    override fun initObserver() {
    }

    companion object {
        @JvmStatic
        fun newInstance(param: String): Pet_DogCanEatFragment {
            // initView reads this value back under the key "param".
            return Pet_DogCanEatFragment().apply {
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
