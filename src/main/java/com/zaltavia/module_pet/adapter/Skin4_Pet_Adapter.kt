/*
 * Binds each pet to an item_skin4_pet row, showing its first picture cropped to fill and its
 * title.
 */
package com.zaltavia.module_pet.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Skin4PetData
import com.zaltavia.utils.picture.GlideEngine

class Skin4_Pet_Adapter(data: MutableList<Skin4PetData>) :
    BaseQuickAdapter<Skin4PetData, BaseViewHolder>(R.layout.item_skin4_pet, data) {

    override fun convert(holder: BaseViewHolder, item: Skin4PetData) {
        // pic[0] throws for a pet with no pictures.
        GlideEngine.createGlideEngine().loadImage(context, item.pic[0], holder.getView<ImageView>(R.id.iv_pic))
        holder.setText(R.id.tv_title, item.title)
    }
}
