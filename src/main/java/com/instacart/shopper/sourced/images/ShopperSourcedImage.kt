/*
 * Pairs an optional image source with its angle and retry count.
 */
package com.instacart.shopper.sourced.images

data class ShopperSourcedImage(
    val imgSrc: String?,
    val angle: PhotoAngle,
    val retryCount: Int = 0
)
