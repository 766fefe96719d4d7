/*
 * Base of the fragment screens. The layout comes from getLayoutId, the view model is built on
 * first use through the factory hooks, and a fixed run of empty hooks follows each view creation.
 * A subclass overrides only the hooks it needs. BaseMvvmRefreshFragment sets up its list before it
 * calls onViewCreated here.
 */
package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment with a view model. Once its view exists it runs the init steps, then the data hooks;
 * the recommend-setting hooks run on each resume, while the view exists.
 */
abstract class BaseMvvmFragment<V : ViewDataBinding, VM : ViewModel> : Fragment() {

    protected val viewModel: VM by lazy { ViewModelProvider(this, getViewModelFactory()).get(getViewModelClass()) }

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    /**
     * Creates the view model with its no-argument constructor; override this or
     * getViewModelFactory to pass arguments.
     */
    open fun createViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    open fun getViewModelFactory(): ViewModelProvider.Factory = createViewModelFactory()

    /**
     * attachToRoot is false because the fragment manager adds the view to container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hooks run in this order each time a view is created, so they run again when the
        // view is recreated.
        initView()
        initData()
        initListener()
        initObserver()
        observeViewModel()
        loadData()
        loadPetItems()
        lazyLoad()
        lazyLoadData()
    }

    override fun onResume() {
        super.onResume()
        // Guards against a fragment whose onCreateView gave no view.
        if (view != null) {
            // Each hook gets false, since the view exists at this point.
            updateRecommendHeader(false)
            updateRecommendTitle(false)
            onViewDestroyChanged(false)
        }
    }

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun initObserver() {}

    open fun observeViewModel() {}

    open fun loadData() {}

    open fun loadPetItems() {}

    open fun lazyLoad() {}

    open fun lazyLoadData() {}

    open fun updateRecommendHeader(isViewDestroyed: Boolean?) {}

    open fun updateRecommendTitle(isViewDestroyed: Boolean?) {}

    open fun onViewDestroyChanged(isViewDestroyed: Boolean?) {}

    open fun getVariableId(): Int = 0

    open fun getStateLayoutId(): Int = 0

    open fun getLazyLayoutId(): Int = 0

    open fun getBackgroundColor(): Int = 0

    open fun getDefaultTabIndex(): Int = 0
}
