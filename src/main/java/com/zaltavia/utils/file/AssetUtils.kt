package com.zaltavia.utils.file

import com.zaltavia.utils.Utils

object AssetUtils {
    /**
     * The text of a file in src/main/assets.
     */
    fun getJson(fileName: String): String =
        Utils.context.assets.open(fileName).bufferedReader().use { it.readText() }
}
