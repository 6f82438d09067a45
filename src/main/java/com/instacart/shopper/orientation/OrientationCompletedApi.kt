package com.instacart.shopper.orientation

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single


/**
 * Whether an orientation step has been completed, by its identifier.
 */
interface OrientationCompletedApi {
    fun streamCompletedOrientation(identifier: String): Observable<Boolean>
    fun getCompletedOrientation(identifier: String): Single<Boolean>
}
