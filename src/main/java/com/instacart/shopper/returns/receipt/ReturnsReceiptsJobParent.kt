/*
 * Component contract that ReturnsReceiptsJob looks up to get its ReturnsReceiptsApi.
 */
package com.instacart.shopper.returns.receipt

import com.instacart.shopper.returns.ReturnsReceiptsApi

internal interface ReturnsReceiptsJobParent {
    fun returnsReceiptsApi(): ReturnsReceiptsApi
}
