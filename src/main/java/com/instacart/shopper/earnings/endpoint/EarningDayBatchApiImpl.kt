package com.instacart.shopper.earnings.endpoint

import com.instacart.shopper.earnings.endpoint.retrofit.EarningsEndpoint

/**
 * The earnings endpoint for a day's batches, as the tip thanks worker sends its thanks through it.
 */
class EarningDayBatchApiImpl(
    @JvmField val earningsEndpoint: EarningsEndpoint
)
