package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Equality compares the methods list element by element.
 */
data class Section(
    val title: AttributedTextSpec,
    val subtitle: AttributedTextSpec?,
    val methods: List<MethodRow>,
    val footer: Footer?,
    val banner: Banner?
)
