/*
 * Shows the goods passed in the "obj" extra and lets the user pick a delivery address from
 * Pet_AddAddressActivity. The result comes back through onActivityResult under request code 0x11.
 * Paying only shows the out-of-stock toast.
 */
package com.zaltavia.module_pet

import android.content.Intent
import android.view.View
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_pet.data.Pet_GoodsDetailsData
import com.zaltavia.utils.picture.GlideEngine
import com.zaltavia.frame.common.util.ActivityJumper
import kotlinx.android.synthetic.main.activity_pet_confirm_order.*

class Pet_ConfirmOrderActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_pet_confirm_order

    override fun initListener() {

        btn_add_addess.setOnClickListener {
            // 0x11 must match the check in onActivityResult, or the address is ignored.
            ActivityJumper.startForResult(this,Pet_AddAddressActivity::class.java, 0x11)
        }

        btn_pay.setOnClickListener(OutOfStockListener)

    }

    override fun initData() {
        btn_add_addess.visibility = View.VISIBLE


        // A missing "obj" extra, or one of another type, makes this cast throw.
        val item = intent.extras?.getSerializable("obj") as Pet_GoodsDetailsData
        GlideEngine.createGlideEngine().loadImage(context, item.getMarketingMainPic(), item_img_goods)
        tv_price.text = item.getActualPrice().toString()
        tv_price_all.text = item.getActualPrice().toString()
        item_title.text = item.getTitle()
        item_desc.text = item.getDesc()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns no data, so the add button stays and the address area stays
        // hidden.
        if (null == data) return
        if (requestCode != 0x11) return
        // After a valid pick, the add button is swapped for the filled-in address area.
        btn_add_addess.visibility = View.GONE


        address_info.visibility = View.VISIBLE
        // The picked address comes back as "name-phone-address"
        val value = data.extras?.getSerializable("value") as String
        // Splits on the first two hyphens only, so a hyphen inside the address stays in it; a
        // field that is missing shows empty.
        val split = value.split("-", limit = 3)
        tv_name.text = split[0]
        tv_phone.text = split.getOrElse(1) { "" }
        tv_address.text = split.getOrElse(2) { "" }

    }

}
