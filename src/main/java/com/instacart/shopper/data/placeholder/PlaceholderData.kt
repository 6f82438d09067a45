/*
 * Sealed base for placeholder values that share a string key. Each nested variant, and
 * MultiScanPlaceholderData, pairs that key with its own type enum.
 */
package com.instacart.shopper.data.placeholder

sealed class PlaceholderData {

    abstract val key: String

    data class PartialReplacement(
            override val key: String,
            val type: PartialReplacementPlaceholderType
    ) : PlaceholderData()

    data class PreferenceChatTemplate(
        override val key: String,
        val type: PreferenceChatTemplatePlaceholderType
    ) : PlaceholderData()
}
