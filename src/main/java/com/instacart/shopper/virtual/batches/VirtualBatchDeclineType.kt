/*
 * Reason passed to VirtualBatchRepo.decline: the offer expired or was declined.
 */
package com.instacart.shopper.virtual.batches

enum class VirtualBatchDeclineType {
    Expired,
    Declined
}
