/*
 * Maps each referral status to its API string and the header string resource.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.referrals.impl.R

enum class Status(val apiStr: String, val headerStrRes: Int) {
    COMPLETED("payment_complete", R.string.completed),
    ACTIVE("pending", R.string.active),
    EXPIRED("expired", R.string.expired);
}
