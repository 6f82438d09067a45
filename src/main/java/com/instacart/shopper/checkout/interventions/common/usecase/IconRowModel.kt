/*
 * One instruction row: an optional image beside its text.
 */
package com.instacart.shopper.checkout.interventions.common.usecase

import com.instacart.shopper.composite_text.CompositeTextSpec

data class IconRowModel(
        val imageUrl: String?,
        val text: CompositeTextSpec
)
