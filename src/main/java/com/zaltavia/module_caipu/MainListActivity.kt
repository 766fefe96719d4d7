/*
 * Shows one list screen for the router path in its @Route. initView opens a transaction on the
 * support fragment manager. addHomeFragment then reads the int extra "obj" (0 when absent) and
 * commits a HomeListFragment1 built from it into frame_content.
 */
package com.zaltavia.module_caipu

import androidx.fragment.app.FragmentTransaction

import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_caipu.fragment.HomeListFragment1

import com.alibaba.android.arouter.facade.annotation.Route

@Route(name = "", path = "/moduleCaipu/MainListActivity")
class MainListActivity : BaseActivity() {
    /**
     * Null before initView, in which case addHomeFragment adds nothing.
     */
    var fragmentTransaction: FragmentTransaction? = null

    override fun getLayoutId(): Int {
        return R.layout.home_activity_main
    }

    override fun addHomeFragment() {
        val intExtra = intent.getIntExtra("obj", 0)

        fragmentTransaction?.add(
            R.id.frame_content, HomeListFragment1.newInstance(intExtra),
            HomeListFragment1::class.java.canonicalName
        )?.commit()
    }

    override fun initView() {
        fragmentTransaction = supportFragmentManager.beginTransaction()
    }

    override fun isStatusBarEnabled(): Boolean {
        return false

    }

}
