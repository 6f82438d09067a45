/*
 * A title and subtitle pair, either of which may be null.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class TextSection(
    val title: AttributedTextSpec?,
    val subtitle: AttributedTextSpec?
)
