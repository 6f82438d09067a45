package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.network.dataOrError
import io.reactivex.rxjava3.functions.Function

/**
 * The fetched order items; a failed response or one without items throws BackendError.
 */
internal object FetchOrderItemsResultMapper : Function<ISResultData<List<ISOrderItem>>, List<ISOrderItem>> {
    override fun apply(result: ISResultData<List<ISOrderItem>>): List<ISOrderItem> = result.dataOrError()
}
