/*
 * View finder width and height; the barcode default is 0.8 by 0.4.
 */
package com.instacart.shopper.scan

data class ViewFinderSize(
    val width: Float,
    val height: Float
) {
    companion object {
        val BARCODE_DEFAULT = ViewFinderSize(
            0.8f,
            0.4f,
        )
    }
}
