/*
 * The category number whose recipes HomeViewModel keeps.
 */
package com.zaltavia.module_caipu.req

data class CategoryReq(val category: Int)
