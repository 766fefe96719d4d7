package com.zaltavia.module_pet.data

/**
 * One pet of assets/pet.json: its name, picture urls and the text its detail screen shows.
 */
data class Skin4PetData(val title: String, val pic: List<String>, val content: String)
