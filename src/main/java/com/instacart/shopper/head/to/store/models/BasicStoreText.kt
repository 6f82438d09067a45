/*
 * Pairs an attributed text spec with an icon slot as one immutable value.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class BasicStoreText(
    val text: AttributedTextSpec,
    val icon: IconSlot
)
