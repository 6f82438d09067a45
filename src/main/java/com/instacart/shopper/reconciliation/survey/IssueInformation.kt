/*
 * Holds the text, image and size settings for showing one item issue; subtitle, product image and
 * order-items row may be null.
 */
package com.instacart.shopper.reconciliation.survey

import androidx.compose.ui.text.AnnotatedString

import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec

data class IssueInformation(
    val title: String,
    val subtitle: String?,
    val productTitle: AnnotatedString,
    val productSubtitle: String,
    val productImage: String?,
    val orderItemsRow: OrderItemsRow?,
    val productImageSize: FulfillmentItemSpec.ImageSize,
)
