/*
 * Shows one food's picture, title, description and price, picked by position from the obj extra.
 * The whole food object is handed on to the order screen.
 */
package com.zaltavia.module_pet

import android.content.Intent
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.file.AssetUtils
import com.zaltavia.utils.picture.GlideEngine
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_skin4_pet_food_detail.*

/**
 * The pet food numbered "1" to "6" under "obj", in the order of foods.json; buying opens the order.
 */
@Route(name = "", path = "/moduleCore_Pet/SKin4_Pet_Food_DetailActivity")
class SKin4_Pet_Food_DetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_skin4_pet_food_detail

    override fun initData() {
        val foods = GsonUtil.GsonToList(AssetUtils.getJson("foods.json"), Pet_GoodsDetailsData::class.java)
        // The extra counts from 1: "1" gives foods[0] and "6" gives foods[5]. A missing extra
        // throws at !!, a non-number throws at toInt, and a number outside the list throws at the
        // index.
        val goods = foods[intent.getStringExtra("obj")!!.toInt() - 1]
        GlideEngine.createGlideEngine().loadImage1(context, goods.getMarketingMainPic(), iv_goods)
        tv_title.text = goods.getTitle()
        tv_desc.text = goods.getDesc()
        tv_price.text = goods.getActualPrice().toString()
        btn_buy.setOnClickListener {
            // Pet_GoodsDetailsData is Serializable, so the food travels whole in the extra.
            startActivity(Intent(this, Pet_ConfirmOrderActivity::class.java).putExtra("obj", goods))
        }
    }
}
