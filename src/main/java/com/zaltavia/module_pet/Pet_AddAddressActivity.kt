package com.zaltavia.module_pet

import android.content.Intent
import com.zaltavia.frame.common.mvvm.BaseActivity
import kotlinx.android.synthetic.main.activity_pet_add_address.*

/**
 * Returns the address as "name-phone-address" under "value", with the phone's hyphens left out;
 * back returns no data.
 */
class Pet_AddAddressActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_pet_add_address

    override fun initListener() {
        btn_save.setOnClickListener {
            val value = "${et_name.text}-${et_phone.text.filter { it != '-' }}-${et_address.text}"
            setResult(RESULT_OK, Intent().putExtra("value", value))
            finish()
        }
    }
}
