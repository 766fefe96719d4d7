/*
 * Shows each string of the list in the tv_name view of item_pet_can_eat_list, with no other
 * binding or styling. LoadMoreModule adds the library's load-more support.
 */
package com.zaltavia.module_pet.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_pet.R

class PetCanEatListAdapter (data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pet_can_eat_list,data), LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: String) {
        val titleList = holder.getView<TextView>(R.id.tv_name)
        titleList.text = item


    }

}
