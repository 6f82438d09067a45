/*
 * Ordered lists of reasons to offer. The base list starts with Unknown, and the prescription list
 * appends the two prescription reasons. Other appears in neither list.
 */
@file:JvmName("RefundReasonKt")

package com.instacart.shopper.data.orderitem

val NON_RX_REFUND_REASONS = listOf(
    RefundReason.Unknown,
    RefundReason.OutOfStock,
    RefundReason.NotCarried,
    RefundReason.PoorQuality,
    RefundReason.CustomerRequestedRefund,
    RefundReason.DietaryRestrictions,
    RefundReason.NoAdequateReplacements,
)

val RX_REFUND_REASONS = NON_RX_REFUND_REASONS + listOf(
    RefundReason.PrescriptionNotReady,
    RefundReason.PrescriptionNotScannable
)
