/*
 * Holds an image's width and height as a value pair.
 */
package com.instacart.shopper.images

data class ImageDimensions(
    val width: Long,
    val height: Long
)
