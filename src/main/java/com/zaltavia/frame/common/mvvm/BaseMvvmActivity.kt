/*
 * Adds to BaseActivity a lazily built view model, an optional transparent status bar and optional
 * EventBus registration; a subclass gives the view model class and its factory. This setup runs
 * after super.onCreate, so initView through initListener run before the bus registers and before
 * initObserver.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.utils.StatusBarUtils
import org.greenrobot.eventbus.EventBus

/**
 * A screen with a view model. It registers with the EventBus only when isEventBusEnabled(), as
 * the bus refuses a class without a subscriber method.
 */
abstract class BaseMvvmActivity<V : ViewDataBinding, VM : ViewModel> : BaseActivity() {

    /**
     * Built on first access through the activity's ViewModelProvider, which keeps one instance per
     * class across configuration changes.
     */
    protected val viewModel: VM by lazy { ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass()) }

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getViewModelFactory(): ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isImmersive()) StatusBarUtils.transparencyBar(this, true)
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
        initObserver()
    }

    override fun onDestroy() {
        // Uses the same flag as onCreate, so isEventBusEnabled must give the same answer at both
        // calls.
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    open fun initObserver() {}

    open fun isEventBusEnabled(): Boolean = false

    override fun isImmersive(): Boolean = false

    open fun onRetryClick() {}

    open fun isLazyLoad(): Boolean = true

    open fun getTopBarColor(): Int = 0

    open fun getBindingVariable(): Int = 0

    open fun isPageLoadingEnabled(): Boolean = true

    open fun getSummary(): String = ""
}
