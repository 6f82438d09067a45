package com.instacart.shopper.orientation

import io.reactivex.rxjava3.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

/**
 * Both methods return concrete RxJava internal operator classes rather than Observable or Single.
 */
interface OrientationCompletedApi {
    fun streamCompletedOrientation(id: String): SingleFlatMapObservable<*, *>
    fun getCompletedOrientation(id: String): SingleFlatMap<*, *>
}
