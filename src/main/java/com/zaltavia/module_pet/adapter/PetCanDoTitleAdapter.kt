/*
 * Binds each Pet_CanEatData to a single title in item_can_do and styles it from the item's select
 * flag. Selected titles get the first colour, bold and 18sp, and others get the second colour,
 * normal weight and 14sp. The adapter only reads select, so whoever changes the flag must also
 * refresh the affected rows.
 */
package com.zaltavia.module_pet.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R
import com.zaltavia.module_pet.data.Pet_CanEatData

class PetCanDoTitleAdapter (data: MutableList<Pet_CanEatData>) : BaseQuickAdapter<Pet_CanEatData, BaseViewHolder>(R.layout.item_can_do,data), LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: Pet_CanEatData) {
        val text = holder.getView<TextView>(R.id.item_title)
        text.text = item.name
        // Colour, weight and size are set in both branches because holders are recycled. If they
        // were not reset, a reused row could keep the selected style.
        if (item.select){
            text.setTextColor(Color.parseColor("#4DA14A"))
        }else{
            text.setTextColor(Color.parseColor("#070202"))
        }
        text.setTypeface(Typeface.defaultFromStyle(if (item.select) Typeface.BOLD else Typeface.NORMAL))
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP,if (item.select) 18f else 14f)

    }

}
