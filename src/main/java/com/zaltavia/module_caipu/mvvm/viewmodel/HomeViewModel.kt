/*
 * The screen sets a category and then calls requestData; observers of categoryData then receive
 * that category's recipes.
 */
package com.zaltavia.module_caipu.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltavia.module_caipu.req.CategoryReq
import com.zaltavia.module_common.data.CategoryData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.file.AssetUtils

/**
 * Serves the recipes of the requested category from assets/caipu.json.
 */
class HomeViewModel : ViewModel() {
    private var categoryReq: CategoryReq? = null
    private val categoryData = MutableLiveData<CategoryData>()
    private val videoCategoryData = MutableLiveData<CategoryData>()

    fun setCategoryReq(req: CategoryReq) {
        categoryReq = req
    }

    fun categoryData(): LiveData<CategoryData> = categoryData

    fun videoCategoryData(): LiveData<CategoryData> = videoCategoryData

    fun requestData() {
        // Reads and parses the whole file on each call, on the calling thread; setting value needs
        // the main thread.
        val recipes = GsonUtil.GsonToList(AssetUtils.getJson("caipu.json"), CategoryData.BusData::class.java)
        // Category 2 keeps only the entries whose category is 2. With no request set, each entry
        // is compared with null and none matches, so the list is empty.
        categoryData.value = CategoryData(recipes.filter { it.category == categoryReq?.category })
    }
}
