/*
 * Builds a pet home screen from the fixed layout `fragment_pet_home_new`. `initView` makes the
 * status bar transparent. `loadPetItems` parses the bundled `pet.json` asset and fills four
 * featured cards from the entries at indexes 2, 4, 6 and 8. `initListener` binds six shortcut
 * views to stateless router listeners. Every view lookup goes through `requireView`, so these
 * methods work only while the fragment's view exists; otherwise `requireView` throws
 * `IllegalStateException`.
 */
package com.zaltavia.module_pet.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.zaltavia.frame.common.mvvm.BaseMvvmFragment
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Skin4PetData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.StatusBarUtils
import com.zaltavia.utils.file.AssetUtils
import com.zaltavia.utils.picture.GlideEngine
import com.zaltavia.utils.sp.SPUtils
import com.zaltavia.view.roundedImageView.RoundedImageView

import app.base.lib.common.router.RouterHelper

class Pet_HomeNewFragment : BaseMvvmFragment<ViewDataBinding, HomeViewModel>() {
    companion object Creator {
        @JvmStatic
        fun newInstance(): Pet_HomeNewFragment {
            return Pet_HomeNewFragment()
        }
    }

    /**
     * Empty, so nothing is loaded here; the cards stay blank until `loadPetItems` is called.
     */
    override fun lazyLoad() {

    }

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached. The !! turns a null factory into
        // a NullPointerException when the ViewModel is built.
        return HomeModelFactory.getInstance(requireActivity().application)!!
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initView() {
        StatusBarUtils.transparencyBar(requireActivity(), true)
    }



    override fun getVariableId(): Int {
        return 0
    }

    /**
     * The layout must define every id looked up below. If an id is missing, `findViewById` returns
     * null and the next property write or `setOnClickListener` call throws `NullPointerException`.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_pet_home_new
    }




    /**
     * The `isViewDestroyed` argument is ignored; the result depends only on the stored
     * `is_recommend1` flag.
     */
    override fun updateRecommendTitle(isViewDestroyed: Boolean?) {
        // A missing key yields true, so the "推荐阅读" state shows first.
        if (SPUtils.getInstance().get("is_recommend1", true)) {
            requireView().findViewById<TextView>(R.id.tv_recommend).text = "推荐阅读"
            // `view1` and `view2` are kept mutually exclusive: each branch makes one `VISIBLE` and
            // the other `GONE`.
            requireView().findViewById<View>(R.id.view1).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view2).visibility = View.GONE

        } else {
            // A stored false swaps the title text and shows `view2` instead of `view1`.
            requireView().findViewById<TextView>(R.id.tv_recommend).text = "大家都在看"
            requireView().findViewById<View>(R.id.view1).visibility = View.GONE
            requireView().findViewById<View>(R.id.view2).visibility = View.VISIBLE
        }
    }

    /**
     * The asset is parsed again on every call. The list must hold at least 9 entries, and each
     * used entry needs a non-empty `pic` list. With only 8 entries, the first three cards are
     * already filled before `petItems[8]` throws `IndexOutOfBoundsException`.
     */
    override fun loadPetItems() {
        val petItems = GsonUtil.GsonToList(AssetUtils.getJson("pet.json"),Skin4PetData::class.java)
        // 设置第1个item的图片、标题和点击事件
        GlideEngine.createGlideEngine().loadImage(requireContext(),petItems[2].pic[0], requireView().findViewById<RoundedImageView>(R.id.iv1))
        requireView().findViewById<TextView>(R.id.tv1).text = petItems[2].title
        // The listener keeps the whole list and reads index 2 only when clicked, so it opens the
        // same entry this card shows.
        requireView().findViewById<LinearLayout>(R.id.ll1).setOnClickListener(FirstItemClickListener(petItems))

        // 设置第2个item的图片、标题和点击事件
        GlideEngine.createGlideEngine().loadImage(requireContext(),petItems[4].pic[0], requireView().findViewById<RoundedImageView>(R.id.iv2))
        requireView().findViewById<TextView>(R.id.tv2).text = petItems[4].title
        requireView().findViewById<LinearLayout>(R.id.ll2).setOnClickListener(SecondItemClickListener(petItems))

        // 设置第3个item的图片、标题和点击事件
        GlideEngine.createGlideEngine().loadImage(requireContext(),petItems[6].pic[0], requireView().findViewById<RoundedImageView>(R.id.iv3))
        requireView().findViewById<TextView>(R.id.tv3).text = petItems[6].title
        requireView().findViewById<LinearLayout>(R.id.ll3).setOnClickListener(ThirdItemClickListener(petItems))

        // 设置第4个item的图片、标题和点击事件
        GlideEngine.createGlideEngine().loadImage(requireContext(),petItems[8].pic[0], requireView().findViewById<RoundedImageView>(R.id.iv4))
        requireView().findViewById<TextView>(R.id.tv4).text = petItems[8].title
        requireView().findViewById<LinearLayout>(R.id.ll4).setOnClickListener(FourthItemClickListener(petItems))
    }
    /**
     * 第1个item的点击监听器
     */
    class FirstItemClickListener(private val list: List<Skin4PetData>) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The index here must match the one `loadPetItems` uses for `ll1`; otherwise a click
            // opens a different title than the card displays.
            RouterHelper.navigateWithTitle("/moduleCore_Pet/SKin4_Pet_DetailActivity", (list.get(2)).title)
        }
    }

    /**
     * 第2个item的点击监听器
     */
    class SecondItemClickListener(private val list: List<Skin4PetData>) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Index 4 pairs with the second card (`iv2`, `tv2`, `ll2`).
            RouterHelper.navigateWithTitle("/moduleCore_Pet/SKin4_Pet_DetailActivity", (list.get(4)).title)
        }
    }

    /**
     * 第3个item的点击监听器
     */
    class ThirdItemClickListener(private val list: List<Skin4PetData>) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Index 6 pairs with the third card (`iv3`, `tv3`, `ll3`).
            RouterHelper.navigateWithTitle("/moduleCore_Pet/SKin4_Pet_DetailActivity", (list.get(6)).title)
        }
    }
    /**
     * 第4个item的点击监听器
     */
    class FourthItemClickListener(private val list: List<Skin4PetData>) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Index 8 is the highest index read, which is why the list needs at least 9 entries.
            RouterHelper.navigateWithTitle("/moduleCore_Pet/SKin4_Pet_DetailActivity", (list.get(8)).title)
        }
    }
    /**
     * 打开宠物百科 Activity
     */
    object OpenCwbkListener : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterHelper.navigate("/moduleCore_Pet/PetCwbkActivity")
        }
    }
    /**
     * 打开宠物对比 Activity
     */
    object OpenCompareListener : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterHelper.navigate("/moduleCore_Pet/PetCompareActivity")
        }
    }
    /**
     * 打开宠物名称 Activity
     */
    object OpenNameListener : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterHelper.navigate("/moduleCore_Pet/PetNameActivity")
        }
    }
    /**
     * 打开宠物可以吃哪些食物 Activity
     */
    object OpenCanEatListener : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterHelper.navigate("/moduleCore_Pet/Pet_CanEat")
        }
    }
    /**
     * 打开宠物能做什么 Activity
     */
    object OpenCanDoListener : View.OnClickListener {
        override fun onClick(v: View?) {
            RouterHelper.navigate("/moduleCore_Pet/Pet_CanDo")
        }
    }
    /**
     * 进入宠物百科更多按钮
     */
    object OpenMoreCwbkListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Uses the same route as `OpenCwbkListener`, so the "more" text and the encyclopedia
            // icon lead to the same screen.
            RouterHelper.navigate("/moduleCore_Pet/PetCwbkActivity")
        }
    }

    /**
     * Each shortcut view gets exactly one singleton listener. Calling this method again replaces
     * the listeners on the same views rather than adding more.
     */
    override fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_mcbk).setOnClickListener(OpenCwbkListener)
        requireView().findViewById<ImageView>(R.id.iv_cldz).setOnClickListener(OpenCompareListener)
        requireView().findViewById<ImageView>(R.id.iv_cwqm).setOnClickListener(OpenNameListener)
        requireView().findViewById<ImageView>(R.id.iv_nc).setOnClickListener(OpenCanEatListener)
        requireView().findViewById<ImageView>(R.id.iv_nz).setOnClickListener(OpenCanDoListener)
        requireView().findViewById<TextView>(R.id.tv_more).setOnClickListener(OpenMoreCwbkListener)
    }
}
