/*
 * Shows a dog panel or a cat panel, picked by tapping fl_dog or fl_cat. Each tap sets the
 * visibility of both selector backgrounds and both panels. Back closes the screen.
 */
package com.zaltavia.module_pet

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_pet_compare.*

@Route(name = "", path = "/moduleCore_Pet/PetCompareActivity")
class Pet_CompareActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {

    // The layout sets which panel shows before the first tap.
    override fun getLayoutId() = R.layout.activity_pet_compare

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }


    override fun initListener() {

        iv_back.setOnClickListener { finish() }

        // Switch between the dog and cat comparison panels
        fl_dog.setOnClickListener {
            // Each handler sets all four views, so exactly one background and one panel stay
            // visible after any tap.
            iv_dog_bg.visibility = View.VISIBLE
            iv_cat_bg.visibility = View.GONE
            ll_dog.visibility = View.VISIBLE
            ll_cat.visibility = View.GONE
        }
        fl_cat.setOnClickListener {
            iv_dog_bg.visibility = View.GONE
            iv_cat_bg.visibility = View.VISIBLE
            ll_dog.visibility = View.GONE
            ll_cat.visibility = View.VISIBLE
        }

    }

    override fun initView() {
        // The transparent status bar is set here instead of in initData, which is left empty.
        StatusBarUtils.transparencyBar(this,true)
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun onRetryClick() {
    }

    override fun getTopBarColor(): Int {
        return 0
    }

}
