/*
 * Shows one pet's first picture, its name and its text. The pet is matched by the title that
 * navigateWithTitle puts into the intent.
 */
package com.zaltavia.module_pet

import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_pet.data.Skin4PetData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.file.AssetUtils
import com.zaltavia.utils.picture.GlideEngine
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.activity_skin4_pet_detail.*

/**
 * The pet of pet.json whose title comes under "title".
 */
@Route(name = "", path = "/moduleCore_Pet/SKin4_Pet_DetailActivity")
class SKin4_Pet_DetailActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_skin4_pet_detail

    override fun initData() {
        val title = intent.getStringExtra("title")
        // first throws NoSuchElementException when no entry's title equals the extra, so an
        // unknown or absent title fails the screen.
        val pet = GsonUtil.GsonToList(AssetUtils.getJson("pet.json"), Skin4PetData::class.java).first { it.title == title }
        // pic[0] needs each pet to have at least one picture.
        GlideEngine.createGlideEngine().loadImage(context, pet.pic[0], iv_pic)
        tv_title.text = pet.title
        tv_content.text = pet.content
    }
}
