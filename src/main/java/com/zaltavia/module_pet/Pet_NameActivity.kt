/*
 * A screen with a back button and an action button. Tapping the action button shows a loading
 * dialog, waits through a 4000L delay, then closes that dialog and opens the pet name dialog. All
 * behaviour is wired in initListener, and initView only sets up the status bar. Unlike the other
 * screens here, isImmersive returns false.
 */
package com.zaltavia.module_pet

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.extensions.postDelayed
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.view.dialog.LoadingDialog3
import app.core.pet.dialog.PetNameDialog

@Route(name = "", path = "/moduleCore_Pet/PetNameActivity")
class Pet_NameActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {

    override fun isImmersive(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_pet_name

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener{
            finish()
        }
        findViewById<ImageView>(R.id.iv_btn).setOnClickListener {
            // The loading dialog is shown first so that the delayed block has something to cancel.
            // Each tap posts its own delayed block.
            LoadingDialog3.show(this)
            // Keep the loading dialog up for a moment before showing the name dialog
            postDelayed(4000L) {
                // The loading dialog is cancelled before the name dialog opens, so the two are
                // never on screen together.
                LoadingDialog3.cancel()
                PetNameDialog.showPetNameDialog(this)
            }
        }
    }

    override fun initView() {
        StatusBarUtils.transparencyBar(this, true)
    }

    override fun initObserver() {
    }
}
