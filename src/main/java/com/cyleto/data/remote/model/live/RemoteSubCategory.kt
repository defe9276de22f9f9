/*
 * Plain sub-category model whose fields carry no SerializedName annotations.
 */
package com.cyleto.data.remote.model.live

data class RemoteSubCategory(
    val id: Int,
    val name: String,
    val flag:String,
    val languageId:Int
)
