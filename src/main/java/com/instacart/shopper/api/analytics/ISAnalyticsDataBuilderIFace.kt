/*
 * Chainable builder contract where each with overload takes one value and returns the concrete
 * ISAnalyticsDataBuilder for further calls, and build produces the map for the action.
 */
package com.instacart.shopper.api.analytics

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.util.TimeInterval

interface ISAnalyticsDataBuilderIFace {
    /**
     * The result is nullable, so callers must handle a missing map.
     */
    fun build(): ArrayMap<*, *>?
    val action: String
    /**
     * Generic entry whose value may be null, unlike the context, driver and interval overloads.
     */
    fun with(value: Any?, key: String): ISAnalyticsDataBuilder
    fun with(context: Context): ISAnalyticsDataBuilder
    fun with(batch: ISBatch?): ISAnalyticsDataBuilder
    fun with(driver: ISDriver): ISAnalyticsDataBuilder
    fun with(timeInterval: TimeInterval): ISAnalyticsDataBuilder
    fun with(orderItem: ISOrderItem?): ISAnalyticsDataBuilder
    fun with(delivery: ISOrderDelivery?): ISAnalyticsDataBuilder
}
