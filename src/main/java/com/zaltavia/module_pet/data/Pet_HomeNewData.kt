package com.zaltavia.module_pet.data

import java.io.Serializable

/**
 * A pet article: attachment holds picture file names, content is HTML.
 */
data class Pet_HomeNewData(val summary: String, val attachment: List<String>?, val content: String?) : Serializable
