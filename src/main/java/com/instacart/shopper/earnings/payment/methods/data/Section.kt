package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * Equality compares the methods list element by element, since it is an ArrayList.
 */
internal data class Section(
    val title: AttributedTextSpec,
    val subtitle: AttributedTextSpec?,
    val methods: ArrayList<PaymentMethod>,
    val footer: Footer?,
    val banner: Banner?
)
