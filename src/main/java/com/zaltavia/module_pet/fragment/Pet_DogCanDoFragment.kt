/*
 * Shows a row of four life-stage tabs and, below it, one child list fragment per tab, so that only
 * the selected tab's list is visible. initView fills the tab adapter and builds the child
 * fragments in tab order, choosing dog or cat list fragments from the "param" argument, then shows
 * tab 0. Each tab click updates the select flags and calls showFragment. showFragment adds each
 * child under the tag "fragment" plus its index the first time it is needed, and later only hides
 * and shows fragments. selectedPosition is the shared state that tells showFragment which fragment
 * to hide.
 */
package com.zaltavia.module_pet.fragment

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.adapter.PetCanDoTitleAdapter
import com.zaltavia.module_pet.data.Pet_CanEatData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils
import kotlinx.android.synthetic.main.fragment_pet_can_eat.*

class Pet_DogCanDoFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory =
        HomeModelFactory.getInstance(requireActivity().application)!!

    // Starts at 0 and is only updated after a commit in showFragment, because the next switch
    // finds the fragment to hide by this index.
    private var selectedPosition = 0//记录选中的TAB的位置
    private var targetFragment: Fragment? = null
    private var currentFragment: Fragment? = null

    companion object {

        @JvmStatic
        fun newInstance(param: String) = Pet_DogCanDoFragment().apply {
            arguments = Bundle().apply {
                putString("param", param)
            }
        }

    }
    // For a new tab it hides the current fragment, then either shows the target or adds it to
    // frame_content with its tag. For example, going from tab 0 to tab 2 the first time hides
    // fragment0 and adds fragments[2] as fragment2.
    private  fun showFragment(position: Int) {
        val transaction =  childFragmentManager.beginTransaction()
        targetFragment =  childFragmentManager.findFragmentByTag("fragment$position")
        currentFragment =  childFragmentManager.findFragmentByTag("fragment$selectedPosition")

        if (position != selectedPosition) { //如果当前选中的TAB不等于点击的位置，就隐藏之前的fragment ，显示 点击的fragment
            currentFragment?.let { transaction.hide(it) }
            // Looking the fragment up by tag first lets an instance already in the child manager
            // be shown again instead of adding the list entry a second time.
            if (null != targetFragment && targetFragment!!.isAdded) {
                transaction.show(targetFragment!!)
            } else {
                // Needs initView to have filled fragments, and position must be within its four
                // entries.
                targetFragment = fragments[position]
                transaction.add(R.id.frame_content, targetFragment!!, "fragment$position")
            }
        }
        //如果当前选中的TAB等于点击的位置,就显示点击的 fragment
        if (position == selectedPosition) {
            // Tapping the tab that is already shown commits an empty transaction and returns. On
            // the very first call the lookup fails, so tab 0 gets added.
            if (null != targetFragment && targetFragment!!.isAdded) {
                transaction.commitAllowingStateLoss()
                selectedPosition = position
                return
            } else {
                targetFragment = fragments[position]
                transaction.add(R.id.frame_content, targetFragment!!,  "fragment$position")
            }
        }
        transaction.commitAllowingStateLoss()
        selectedPosition = position

    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_can_eat
    }

    override fun initData() {

    }
    override fun initListener() {
        // Clears every select flag before setting the tapped one, so exactly one tab is marked
        // when the list redraws.
        titleAdapter.setOnItemClickListener { _, view, position ->
            for (i in titleAdapter.data){
                i.select=false
            }
            titleAdapter.data[position].select =true
            titleAdapter.notifyDataSetChanged()

            showFragment(position)


        }
    }

    override fun initView() {
        StatusBarUtils.transparencyBar(requireActivity(), true)

        val params = arguments?.getString("param")

        rvTitle.adapter = titleAdapter
        val list = ArrayList<Pet_CanEatData>()
        val bean1 = Pet_CanEatData("新到家",true)
        val bean2 = Pet_CanEatData("幼年期",false)
        val bean3 = Pet_CanEatData("成年期",false)
        val bean4 = Pet_CanEatData("老年期",false)


        list.add(bean1)
        list.add(bean2)
        list.add(bean3)
        list.add(bean4)


        titleAdapter.setList(list)

        // params is nullable. The equals call is false for null, so a missing argument falls
        // through to the cat branch.
        if(params.equals("dog")){
            for (item in  titleAdapter.data){
                fragments.add(Pet_DogCanDoListFragment.newInstance(item.name))
            }
        }else{
            for (item in  titleAdapter.data){
                fragments.add(Pet_CatCanDoListFragment.newInstance(item.name))
            }
        }
        // Marks the first tab as selected so that the highlighted tab matches the showFragment(0)
        // call below it.
        titleAdapter.data[0].select =true
        showFragment(0)




    }

    override fun lazyLoad() {

    }

    override fun getLazyLayoutId(): Int {
        return 0
    }
    val  titleAdapter: PetCanDoTitleAdapter = PetCanDoTitleAdapter(arrayListOf())
    // Indexed in the same order as titleAdapter.data, so tab position n maps to fragments[n].
    private val fragments: MutableList<Fragment> = ArrayList()



    override fun onDestroyView() {
        super.onDestroyView()

    }
}
