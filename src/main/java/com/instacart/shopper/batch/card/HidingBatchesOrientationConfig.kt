/*
 * Config carried by ShouldStart: an Int text value and a delay defaulting to 400.
 */
package com.instacart.shopper.batch.card

data class HidingBatchesOrientationConfig(
    val text: Int,
    val delay: Long = 400L
)
