/*
 * Holds the gallery title, image URLs and description, all empty by default.
 */
package com.instacart.shopper.images

data class ImagesState(
    val title: String = "",
    val imagesList: List<String> = emptyList(),
    val contentDescription: String = "",
)
