/*
 * A condition reported as a stream of Boolean values; LocationUploadConditionImpl combines several
 * with a logical AND.
 */
package com.instacart.shopper.location

import io.reactivex.rxjava3.core.Observable

interface LocationUploadCondition {
    fun isSatisfied() : Observable<Boolean>
}
