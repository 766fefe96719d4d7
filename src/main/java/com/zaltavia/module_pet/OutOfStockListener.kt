/*
 * A single shared click listener that shows an out-of-stock toast for any view.
 */
package com.zaltavia.module_pet

import android.view.View
import com.zaltavia.utils.ToastUtil

object OutOfStockListener: View.OnClickListener {

    override fun onClick(v: View?) {
        ToastUtil.showToast("库存不足无法购买！")
    }
}
