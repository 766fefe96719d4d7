package com.zaltavia.module_common.data

/**
 * The recipes of one category.
 */
data class CategoryData(val busData: List<BusData>?) {
    data class BusData(val category: Int, val name: String, val pic: String)
}
