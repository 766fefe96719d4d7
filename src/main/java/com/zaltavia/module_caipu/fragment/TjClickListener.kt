/*
 * Opens the MainListActivity route with the number 2 on every click.
 */
package com.zaltavia.module_caipu.fragment

import android.view.View

import app.base.lib.common.router.RouterHelper

object TjClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RouterHelper.navigate("/moduleCaipu/MainListActivity",2)
    }
}
