/*
 * Pairs a required title with an optional subtitle as attributed text.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class TextState(
    val title: AttributedTextSpec,
    val subtitle: AttributedTextSpec?
)
