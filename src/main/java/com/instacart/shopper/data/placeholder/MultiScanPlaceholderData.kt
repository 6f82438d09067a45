/*
 * A placeholder that pairs a string key with a multi-scan placeholder type.
 */
package com.instacart.shopper.data.placeholder

data class MultiScanPlaceholderData(
        override val key: String,
        val type: MultiScanPlaceholderType
) : PlaceholderData()
