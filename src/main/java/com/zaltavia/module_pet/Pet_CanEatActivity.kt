/*
 * Hosts two pages in a ViewPager, each a Pet_DogCanEatFragment built with "dog" or "cat", under a
 * header of two tabs. The flow runs both ways. A tap on tab_1 or tab_2 moves the pager, and each
 * page selection recolours, re-bolds and re-marks the header. Header views are paired with pages
 * by array index, so adding a page means adding a tab view to both arrays.
 */
package com.zaltavia.module_pet

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.Fragment
import com.zaltavia.frame.common.adapter.MyFrageStatePagerAdapter
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_pet.fragment.Pet_DogCanEatFragment
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_pet_can_eat.*
import java.util.ArrayList

/**
 * The ARouter path lets callers start this activity without a compile-time reference to the class.
 */
@Route(name = "", path = "/moduleCore_Pet/Pet_CanEat")
class Pet_CanEatActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId() = R.layout.activity_pet_can_eat

    override fun initData() {
        StatusBarUtils.transparencyBar(this, true)
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // If getInstance returns null, the !! throws a NullPointerException here.
        return HomeModelFactory.getInstance(application)!!
    }

    override fun initListener() {

        // tvTabs[i] and imgTabs[i] belong to page i: dog at 0 and cat at 1, as added in initView.
        val tvTabs = arrayOf(tvTab1,tvTab2)
        val imgTabs = arrayOf(img_tab1,img_tab2)

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Example: swiping to the cat page gives position 1. Both tabs are reset, then tvTab2
            // turns selected and bold and img_tab2 becomes visible.
            override fun onPageSelected(position: Int) {
                tvTab1.setTextColor(ContextCompat.getColor(this@Pet_CanEatActivity, R.color.unselected))
                tvTab2.setTextColor(ContextCompat.getColor(this@Pet_CanEatActivity, R.color.unselected))

                // Reset every tab, then highlight the selected one
                for (i in tvTabs.indices){
                    tvTabs[i].setTextColor(ContextCompat.getColor(this@Pet_CanEatActivity, R.color.unselected))
                    setTextBold(tvTabs[i],false)
                    imgTabs[i].visibility = View.INVISIBLE
                }
                // INVISIBLE rather than GONE in the loop keeps each marker's space, so the tab
                // layout does not shift.
                imgTabs[position].visibility = View.VISIBLE

                tvTabs[position].setTextColor(ContextCompat.getColor(this@Pet_CanEatActivity, R.color.selected))

                setTextBold(tvTabs[position],true)
            }
        })
        tab_1.setOnClickListener { viewpager.setCurrentItem(0,true) }
        tab_2.setOnClickListener { viewpager.setCurrentItem(1,true) }

    }

    override fun initView() {
        val fragmentList = ArrayList<Fragment>().apply {
            add(Pet_DogCanEatFragment.newInstance("dog"))
            add(Pet_DogCanEatFragment.newInstance("cat"))
        }

        // With the limit equal to the page count, neither fragment is destroyed while it is off
        // screen.
        viewpager.offscreenPageLimit = fragmentList.size
        viewpager.adapter = MyFrageStatePagerAdapter(supportFragmentManager, fragmentList)
    }

    /**
     * The Paint's fake-bold flag is set and a redraw is posted, since the Paint change alone does
     * not redraw the view. Null views are skipped, and errors are swallowed.
     */
    private fun setTextBold(textView: TextView?, isBold: Boolean) {
        if (textView != null) {
            try {
                val paint = textView.paint
                if (paint != null) {
                    paint.isFakeBoldText = isBold
                }
                textView.postInvalidate()
            } catch (e: Exception) {
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onRetryClick() {
    }

    override fun isLazyLoad(): Boolean = false

    override fun getTopBarColor(): Int {
        return 0
    }

}
