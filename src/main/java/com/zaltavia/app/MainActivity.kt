/*
 * Hosts the tab screens in the single frame_content container. BaseActivity's addHomeFragment hook
 * places the pet home fragment first, and each tab click swaps in its own fragment.
 */
package com.zaltavia.app

import android.view.View
import androidx.fragment.app.Fragment
import app.core.pet.provider.PetFoodFragmentProvider
import app.core.pet.provider.PetHomeFragmentProvider
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_caipu.fragment.Main2Fragment

/**
 * The app's start: three tabs, pet home first, then pet food and recipes.
 */
class MainActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_main

    override fun addHomeFragment() {
        show(PetHomeFragmentProvider().getFragment())
    }

    override fun initListener() {
        // Each click builds a new provider and shows whatever its getFragment returns.
        findViewById<View>(R.id.tab_pet).setOnClickListener { show(PetHomeFragmentProvider().getFragment()) }
        findViewById<View>(R.id.tab_food).setOnClickListener { show(PetFoodFragmentProvider().getFragment()) }
        findViewById<View>(R.id.tab_caipu).setOnClickListener { show(Main2Fragment.newInstance()) }
    }

    private fun show(fragment: Fragment) {
        // replace removes the fragment frame_content held, so one tab's fragment is attached at a
        // time; commit schedules the change rather than applying it at once.
        supportFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).commit()
    }
}
