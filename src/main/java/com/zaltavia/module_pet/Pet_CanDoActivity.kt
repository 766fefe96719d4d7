/*
 * Shows two swipeable pages under a two-tab header: a Pet_DogCanDoFragment built with "dog" and
 * one built with "cat". initView fills the ViewPager. initListener links taps on tab_1 and tab_2
 * to page changes, and page changes to how the header looks. tvTabs and imgTabs line up by index
 * with the pager's pages, so the header and the fragment list must keep the same count and order.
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
import com.zaltavia.module_pet.fragment.Pet_DogCanDoFragment
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_pet_can_eat.*
import java.util.ArrayList

/**
 * ARouter registers the screen under this path, so other modules can open it by path instead of by
 * class.
 */
@Route(name = "", path = "/moduleCore_Pet/Pet_CanDo")
class Pet_CanDoActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {

    override fun getLayoutId() = R.layout.activity_pet_can_eat

    override fun initData() {
        StatusBarUtils.transparencyBar(this, true)
    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun initListener() {

        // Index i in both arrays is the header of page i: 0 is dog and 1 is cat, matching the
        // order in initView.
        val tvTabs = arrayOf(tvTab1,tvTab2)
        val imgTabs = arrayOf(img_tab1,img_tab2)

        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // This runs only when the selection changes, so before any change the header looks as
            // the layout sets it.
            override fun onPageSelected(position: Int) {
                tvTab1.setTextColor(ContextCompat.getColor(this@Pet_CanDoActivity, R.color.unselected))
                tvTab2.setTextColor(ContextCompat.getColor(this@Pet_CanDoActivity, R.color.unselected))

                // Reset every tab, then highlight the selected one
                for (i in tvTabs.indices){
                    tvTabs[i].setTextColor(ContextCompat.getColor(this@Pet_CanDoActivity, R.color.unselected))
                    setTextBold(tvTabs[i],false)
                    imgTabs[i].visibility = View.INVISIBLE
                }
                // position indexes the two-element arrays directly, so a third page in the adapter
                // would throw here.
                imgTabs[position].visibility = View.VISIBLE

                tvTabs[position].setTextColor(ContextCompat.getColor(this@Pet_CanDoActivity, R.color.selected))

                setTextBold(tvTabs[position],true)
            }
        })
        // If this actually changes the page, onPageSelected restyles the header.
        tab_1.setOnClickListener { viewpager.setCurrentItem(0,true) }
        tab_2.setOnClickListener { viewpager.setCurrentItem(1,true) }

    }

    override fun initView() {
        val fragmentList = ArrayList<Fragment>().apply {
            add(Pet_DogCanDoFragment.newInstance("dog"))
            add(Pet_DogCanDoFragment.newInstance("cat"))
        }

        // A limit of 2 keeps both fragments alive, so swiping back does not rebuild a page.
        viewpager.offscreenPageLimit = fragmentList.size
        viewpager.adapter = MyFrageStatePagerAdapter(supportFragmentManager, fragmentList)
    }

    /**
     * Bold is toggled through the Paint's fake-bold flag instead of a new typeface. A redraw is
     * then posted, because changing the Paint alone does not invalidate the view. A null view is
     * ignored, and any exception is swallowed.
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
