package com.instacart.shopper.earnings.endpoint

import com.instacart.shopper.earnings.endpoint.models.ISDailyEarningsInfo
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError
import io.reactivex.rxjava3.functions.Function

/**
 * The day's earnings info; a failed response or one without data throws BackendError.
 */
object EarningsDayBatchMapper : Function<ISResultData<ISDailyEarningsInfo>, ISDailyEarningsInfo> {
    override fun apply(result: ISResultData<ISDailyEarningsInfo>): ISDailyEarningsInfo = result.dataOrError()
}
