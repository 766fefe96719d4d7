/*
 * Binds each Pet_CanEatData to an icon and a title in item_can_eat. The icon is picked by matching
 * the item's name exactly against six fixed category names, each tied to its own mipmap
 * background. The title follows the same selected and unselected styling as PetCanDoTitleAdapter.
 * The adapter only reads select, so whoever changes the flag must also refresh the affected rows.
 */
package com.zaltavia.module_pet.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_CanEatData

class PetCanEatTitleAdapter(data: MutableList<Pet_CanEatData>) : BaseQuickAdapter<Pet_CanEatData, BaseViewHolder>(R.layout.item_can_eat,data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Pet_CanEatData) {
        val icon = holder.getView<ImageView>(R.id.iv_icon)
        val text = holder.getView<TextView>(R.id.item_title)
        // The match is exact and case-sensitive. A name outside the six leaves the icon's
        // background as it already is.
        when(item.name){
            "零食甜点" ->{
                icon.setBackgroundResource(R.mipmap.pet_can_eat_lstd)
            }
            "调味品" ->{
                icon.setBackgroundResource(R.mipmap.pet_can_eat_twp)
            }
            "饮料" ->{
                icon.setBackgroundResource(R.mipmap.pet_can_eat_yl)
            }
            "肉蛋" ->{
                icon.setBackgroundResource(R.mipmap.pet_can_eat_rd)
            }
            "水果" ->{
                icon.setBackgroundResource(R.mipmap.pet_can_eat_sg)
            }
            "坚果" ->{
                icon.setBackgroundResource(R.mipmap.pet_can_eat_jg)
            }
        }
        text.text = item.name
        // Every branch resets the colour because holders are recycled between items.
        if (item.select){
            text.setTextColor(Color.parseColor("#4DA14A"))
        }else{
            text.setTextColor(Color.parseColor("#070202"))
        }
        text.setTypeface(Typeface.defaultFromStyle(if (item.select) Typeface.BOLD else Typeface.NORMAL))
        // For example, select = true gives bold 18sp text, and select = false gives normal 14sp
        // text.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP,if (item.select) 18f else 14f)
    }

}
