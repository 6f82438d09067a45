/*
 * Holds the immutable view state of the extra-items screen. Because isLoading defaults to true and
 * every other field defaults to null or an empty list, a state built with no arguments is a
 * loading screen with no other content.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.shopper.checkout.self.padding.extra.items.ui.BannerSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

/**
 * As a data class, it is changed through copy, and equality compares every field, including the
 * contents of orderItems and the sheetDelegate.
 */
data class CheckoutSelfPaddingExtraItemsState (
    val isLoading: Boolean = true,
    val bannerSpec: BannerSpec? = null,
    val title: DsRowSpec? = null,
    val subtitle: DsRowSpec? = null,
    val orderItems: List<ImageBadgeSpec> = emptyList(),
    val topButton: ButtonSpec? = null,
    val bottomButton: ButtonSpec? = null,
    val errorSpec: ErrorContentSpec? = null,
    val sheetDelegate: SheetDelegate? = null
 )
