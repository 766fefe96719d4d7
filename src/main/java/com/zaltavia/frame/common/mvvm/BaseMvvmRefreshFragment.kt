package com.zaltavia.frame.common.mvvm

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * A list fragment: a pull-to-refresh loads the list again, a load-more appends only rows not yet
 * shown. It is registered with the EventBus while it exists.
 */
abstract class BaseMvvmRefreshFragment<V : ViewDataBinding, VM : ViewModel> : BaseMvvmFragment<V, VM>() {

    var adapter: BaseQuickAdapter<*, *>? = null

    private var loadingMore = false

    abstract fun createAdapter(): BaseQuickAdapter<*, *>?

    abstract fun setupRecyclerView(view: View?)

    abstract fun getRefreshLayout(): SmartRefreshLayout

    open fun isRefreshEnabled(): Boolean = true

    open fun isLoadMoreEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = createAdapter()
        setupRecyclerView(view)
        getRefreshLayout().apply {
            setEnableRefresh(isRefreshEnabled())
            setEnableLoadMore(isLoadMoreEnabled())
            setOnRefreshListener { loadData() }
            setOnLoadMoreListener {
                loadingMore = true
                loadData()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shows list, or after a load-more adds the rows of list not yet shown; noMoreData ends
     * loading more.
     */
    @Suppress("UNCHECKED_CAST")
    fun setListData(list: List<*>?, noMoreData: Boolean) {
        val listAdapter = adapter as BaseQuickAdapter<Any?, *>
        val rows = list.orEmpty().filter { !loadingMore || it !in listAdapter.data }
        if (loadingMore) listAdapter.addData(rows) else listAdapter.setList(rows)
        getRefreshLayout().finishRefresh()
        if (noMoreData) {
            getRefreshLayout().finishLoadMoreWithNoMoreData()
        } else {
            getRefreshLayout().finishLoadMore()
        }
        loadingMore = false
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
