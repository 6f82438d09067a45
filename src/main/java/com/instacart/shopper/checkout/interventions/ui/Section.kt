/*
 * A group of instruction rows under a title that may be absent.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class Section(
    val title: AttributedTextSpec?,
    val instructions: List<Row>,
)
