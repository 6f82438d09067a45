/*
 * One item thumbnail, with an optional image URL and an optional badge count.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

data class OrderItemPreviewData(
    val imageUrl: String?,
    val badgeCount: Int?
)
