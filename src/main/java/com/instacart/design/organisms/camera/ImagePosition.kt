package com.instacart.design.organisms.camera

/**
 * Every value defaults to 0F, which describes an empty image at the origin.
 */
data class ImagePosition
/**
 * @param left x-coordinate of the top left corner of the image
 * @param top y-coordinate of the top left corner of the image
 * @param width width of image itself, not the ImageView width
 * @param height height of image itself, not the ImageView height
 */
constructor(
    val left: Float = 0F,
    val top: Float = 0F,
    val width: Float = 0F,
    val height: Float = 0F
)
