/*
 * Holds the earnings endpoint that the view model calls for transaction data.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint

class TransactionHistoryApiImpl(
    @JvmField val earningsEndpoint: EarningsEndpoint
)
