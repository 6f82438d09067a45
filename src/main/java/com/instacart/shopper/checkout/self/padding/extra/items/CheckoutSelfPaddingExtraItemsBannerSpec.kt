/*
 * Optional icon, attributed title and composite subtitle for the extra-items banner. Each defaults
 * to null, so a bare constructor call gives an empty spec.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

public data class CheckoutSelfPaddingExtraItemsBannerSpec(
    val icon: IconSlot? = null,
    val title: AttributedTextSpec? = null,
    val subtitle: CompositeTextSpec? = null,
)
