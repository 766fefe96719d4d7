/*
 * Shows a pet food screen with a cat tab and a dog tab, each holding three product images loaded
 * from remote URLs. Tapping a tab title restyles both titles and swaps which image list is
 * visible. Tapping an image routes to one detail screen with an id string from "1" to "6". All
 * view lookups go through a cache that is filled lazily from the fragment's root view and cleared
 * in onDestroyView, so initView and initListener only work while the view exists.
 */
package com.zaltavia.module_pet.fragment

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.picture.GlideEngine
import app.base.lib.common.router.RouterHelper

class Pet_Food_NewFragment(): BaseMvvmFragment<ViewDataBinding, HomeViewModel>(){

    companion object {

        /**
         * JvmStatic lets Java callers write Pet_Food_NewFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): Pet_Food_NewFragment {
            return Pet_Food_NewFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_pet_food_new

    override fun initView() {
        // This is applied to the host activity's window, so it affects the whole activity, not
        // only this fragment.
        StatusBarUtils.transparencyBar(requireActivity(), true)
        // Each URL goes into a fixed slot; slots cat1 to cat3 and dog1 to dog3 line up with route
        // ids "1" to "3" and "4" to "6" in initListener.
        GlideEngine.createGlideEngine().loadImage1(requireContext(), "http://cdn.example/files/platform/cwpfsp/catfood-xsscsp.png",findViewById<ImageView>(R.id.iv_cat1))
        GlideEngine.createGlideEngine().loadImage1(requireContext(), "http://cdn.example/files/platform/cwpfsp/catfood-lrsxsp.png",findViewById<ImageView>(R.id.iv_cat2))
        GlideEngine.createGlideEngine().loadImage1(requireContext(), "http://cdn.example/files/platform/cwpfsp/catfood-scdyh.png",findViewById<ImageView>(R.id.iv_cat3))
        GlideEngine.createGlideEngine().loadImage1(requireContext(), "http://cdn.example/files/platform/cwpfsp/dogfood-xsrm.png",findViewById<ImageView>(R.id.iv_dog1))
        GlideEngine.createGlideEngine().loadImage1(requireContext(), "http://cdn.example/files/platform/cwpfsp/dogfood-dscbsp.png",findViewById<ImageView>(R.id.iv_dog2))
        GlideEngine.createGlideEngine().loadImage1(requireContext(), "http://cdn.example/files/platform/cwpfsp/dogfood-jjbsp.png",findViewById<ImageView>(R.id.iv_dog3))

    }

    /**
     * This is a constant and does not follow the cat/dog toggle handled in initListener.
     */
    override fun getDefaultTabIndex(): Int {
        return 0
    }

    override fun onViewDestroyChanged(isViewDestroyed: Boolean?) {
    }

    override fun initData() {

    }
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is detached, and !! throws if getInstance returns
        // null, so a missing factory fails here.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }

    /**
     * These listeners are singleton objects that hold no view references, so they can be shared
     * without keeping a destroyed view alive.
     */
    object CatFood1ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterHelper.routeTo("/moduleCore_Pet/SKin4_Pet_Food_DetailActivity","1")
        }
    }
    object CatFood2ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterHelper.routeTo("/moduleCore_Pet/SKin4_Pet_Food_DetailActivity","2")
        }
    }
    object CatFood3ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterHelper.routeTo("/moduleCore_Pet/SKin4_Pet_Food_DetailActivity","3")
        }
    }
    /**
     * Dog ids continue at "4", so cat and dog items share one id space for the detail route.
     */
    object DogFood1ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterHelper.routeTo("/moduleCore_Pet/SKin4_Pet_Food_DetailActivity","4")
        }
    }
    object DogFood2ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterHelper.routeTo("/moduleCore_Pet/SKin4_Pet_Food_DetailActivity","5")
        }
    }
    object DogFood3ClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            RouterHelper.routeTo("/moduleCore_Pet/SKin4_Pet_Food_DetailActivity","6")
        }
    }

    override fun initListener() {
        // Selecting dog shows the dog icon and underline, darkens its label, hides the cat icon
        // and greys its label. The cat underline becomes INVISIBLE rather than GONE, so it keeps
        // its space and the title row does not shift.
        findViewById<LinearLayout>(R.id.ll_dog_title).setOnClickListener {
            findViewById<ImageView>(R.id.iv_dog).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_dog).setTextColor(Color.parseColor("#121212"))
            findViewById<View>(R.id.line_dog).visibility=View.VISIBLE

            findViewById<ImageView>(R.id.iv_cat).visibility=View.GONE
            findViewById<TextView>(R.id.tv_cat).setTextColor(Color.parseColor("#5A5D5A"))
            findViewById<View>(R.id.line_cat).visibility=View.INVISIBLE

            findViewById<LinearLayout>(R.id.ll_cat).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_dog).visibility=View.VISIBLE
        }
        // This mirrors the dog handler, so any style change must be made in both. Until a title is
        // tapped, the starting state comes from the layout.
        findViewById<LinearLayout>(R.id.ll_cat_title).setOnClickListener {
            findViewById<ImageView>(R.id.iv_dog).visibility=View.GONE
            findViewById<TextView>(R.id.tv_dog).setTextColor(Color.parseColor("#5A5D5A"))
            findViewById<View>(R.id.line_dog).visibility=View.INVISIBLE

            findViewById<ImageView>(R.id.iv_cat).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_cat).setTextColor(Color.parseColor("#121212"))
            findViewById<View>(R.id.line_cat).visibility=View.VISIBLE

            findViewById<LinearLayout>(R.id.ll_cat).visibility=View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_dog).visibility=View.GONE
        }
        findViewById<ImageView>(R.id.iv_cat1).setOnClickListener(CatFood1ClickListener)
        findViewById<ImageView>(R.id.iv_cat2).setOnClickListener(CatFood2ClickListener)
        findViewById<ImageView>(R.id.iv_cat3).setOnClickListener(CatFood3ClickListener)
        findViewById<ImageView>(R.id.iv_dog1).setOnClickListener(DogFood1ClickListener)
        findViewById<ImageView>(R.id.iv_dog2).setOnClickListener(DogFood2ClickListener)
        findViewById<ImageView>(R.id.iv_dog3).setOnClickListener(DogFood3ClickListener)

    }

    override fun lazyLoadData() {
    }

    /**
     * The cast is unchecked and T is non-null, so callers must only use this while the view exists
     * and the id is in the layout.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(id: Int): T {
        return findCachedViewById(id) as T
    }

    /**
     * Maps layout ids to found views; it is allocated on the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 带缓存的findViewById，视图未创建时返回null
     */
    fun findCachedViewById(id: Int): View? {
        // Reading into a local lets the compiler smart-cast a mutable property.
        var cache = viewCache
        if (cache == null) {
            cache = HashMap()
            viewCache = cache
        }
        var view = cache[id]
        // A missing or null entry triggers a fresh search, so ids that were not found are retried
        // on every call.
        if (view == null) {
            // Before the view is created or after it is destroyed, this returns null and stores
            // nothing.
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            cache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after destruction drops references to old views, so a recreated view fills the
        // cache with its own views instead of stale ones.
        clearViewCache()
    }

}
