/*
 * Content for the extra-items screen, carried by ScreenLoad results: banner, title, subtitle,
 * order items as image-badge specs and up to two buttons. Every field has a default, and
 * orderItems is empty rather than null.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

public data class CheckoutSelfPaddingExtraItemsServiceModel(
    val banner: CheckoutSelfPaddingExtraItemsBannerSpec? = null,
    val title: AttributedTextSpec? = null,
    val subtitle: AttributedTextSpec? = null,
    val orderItems: List<ImageBadgeSpec> = emptyList(),
    val topButton: ButtonSpec? = null,
    val bottomButton: ButtonSpec? = null,
)
