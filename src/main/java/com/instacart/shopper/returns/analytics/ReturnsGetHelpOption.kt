/*
 * Declares the ReturnsAnalytics interface, whose only member is an enum of four get-help reasons.
 */
package com.instacart.shopper.returns.analytics

interface ReturnsAnalytics {

    enum class ReturnsGetHelpOption {
        STORE_CLOSED, STORE_OUTAGE, SOME_ITEMS_NOT_ACCEPTED, ALL_ITEMS_NOT_ACCEPTED
    }
}
