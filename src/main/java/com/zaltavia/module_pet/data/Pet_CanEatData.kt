/*
 * Pairs an entry's name with a selection flag that can change later.
 */
package com.zaltavia.module_pet.data

data class Pet_CanEatData constructor(val name: String, var select: Boolean)
