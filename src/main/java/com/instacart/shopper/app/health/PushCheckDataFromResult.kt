/*
 * Unwraps the server result with dataOrError; inside map, anything it throws becomes a stream
 * error that pushCheckStatus logs and converts to Unknown.
 */
package com.instacart.shopper.app.health

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError

import io.reactivex.rxjava3.functions.Function

object PushCheckDataFromResult : Function<ISResultData<PushCheckData>, PushCheckData> {
    override fun apply(data: ISResultData<PushCheckData>): PushCheckData = data.dataOrError()
}
