/*
 * Shows one pet article that arrives as the Serializable intent extra "obj": its first attachment
 * as a header image and its HTML content as styled text. initData does all the work. data is
 * lateinit and is assigned only when the extra is present, so getSummary throws if the screen was
 * opened without it. The page-loading state is turned off.
 */
package com.zaltavia.module_pet

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity
import com.zaltavia.module_pet.data.Pet_HomeNewData
import com.zaltavia.module_pet.mvvm.factory.HomeModelFactory
import com.zaltavia.module_pet.mvvm.viewmodel.HomeViewModel
import com.zaltavia.utils.picture.GlideEngine

@Route(name = "宠物详情", path = "/moduleCore_Pet/PetDetailsActivity")
class Pet_DetailsActivity : BaseMvvmActivity<ViewDataBinding, HomeViewModel>() {
    /**
     * Reading this before initData has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var data: Pet_HomeNewData
    override fun getSummary(): String {
        return data.summary
    }

    override fun getLayoutId(): Int = R.layout.pet_activity_details

    override fun initData() {
        // A missing extra gives null, and then neither the image nor the text is changed from the
        // layout's defaults.
        val serializableExtra = intent.getSerializableExtra("obj")
        if (null != serializableExtra) {
            // The cast throws ClassCastException if "obj" holds a different type.
            data = serializableExtra as Pet_HomeNewData
            // isNullOrEmpty already covers null. Only the first attachment is used: for ["a.jpg",
            // "b.jpg"], the fixed base address plus "a.jpg" is loaded.
            if (data.attachment != null && !data.attachment.isNullOrEmpty()) {
                val tp = "http://picture.cdn.example/" + data.attachment!![0]
                GlideEngine.createGlideEngine()
                    .loadImage(getContext(), tp, findViewById(R.id.img_title))
            } else {
                // GONE makes the header take no space when there is nothing to show.
                findViewById<ImageView>(R.id.img_title).visibility = View.GONE
            }
            val str = data.content
            if (null != str){
                // Html.fromHtml turns the markup into a styled Spanned. If content is null, the
                // text view keeps its layout text.
                findViewById<TextView>(R.id.tv_content).setText(Html.fromHtml(str))
            }
        }
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        return HomeModelFactory.getInstance(application)!!
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isPageLoadingEnabled(): Boolean {
        return false
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

}
