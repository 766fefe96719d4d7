/*
 * Binds each recipe to an item_home row, showing its picture cropped to fill and its name.
 */
package com.zaltavia.module_caipu.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_caipu.R
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.picture.GlideEngine

class HomeAdapter(data: MutableList<CategoryData.BusData>) :
    BaseQuickAdapter<CategoryData.BusData, BaseViewHolder>(R.layout.item_home, data) {

    /**
     * Runs for each row as it is bound, so a recycled row gets the new item's picture and name.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryData.BusData) {
        GlideEngine.createGlideEngine().loadImage(context, item.pic, holder.getView<ImageView>(R.id.iv_pic))
        holder.setText(R.id.tv_name, item.name)
    }
}
