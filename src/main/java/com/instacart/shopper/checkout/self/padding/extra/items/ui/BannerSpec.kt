/*
 * Holds the content PaymentBanner draws: an optional icon, a title and an optional subtitle.
 */
package com.instacart.shopper.checkout.self.padding.extra.items.ui

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec

data class BannerSpec(val icon: IconSlot?, val title: RichTextSpec, val subtitle: RichTextSpec?)
