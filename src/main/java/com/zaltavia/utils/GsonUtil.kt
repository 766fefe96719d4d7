/*
 * Parses a JSON array into a list, building each element as cls through Gson.
 */
package com.zaltavia.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    fun <T> GsonToList(json: String, cls: Class<T>): List<T> =
        Gson().fromJson(json, TypeToken.getParameterized(List::class.java, cls).type)
}
