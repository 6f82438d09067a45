/*
 * Adapts an analytics data builder into an RxJava Function that hands each incoming batch to the
 * client's with call and returns its result.
 */
package com.instacart.shopper.scan.belritra

import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderIFace
import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.functions.Function

class ScanRouletteImpl(
    @JvmField val client: Any
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        // Either cast throws ClassCastException when given other types.
        return (client as ISAnalyticsDataBuilderIFace).with(t as ISBatch) as Any
    }
}
