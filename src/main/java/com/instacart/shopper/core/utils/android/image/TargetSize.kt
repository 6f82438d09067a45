/*
 * Pairs a width and height as one value, with equality by fields.
 */
package com.instacart.shopper.core.utils.android.image

internal data class TargetSize(
    val width: Int,
    val height: Int
)
