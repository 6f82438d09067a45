/*
 * Exposes app flow tags both as an Rx stream and as a list.
 */
package com.instacart.shopper.app.quality

import io.reactivex.rxjava3.core.Observable

interface TaggableFlow {
    fun appFlowStream(): Observable<AppFlowTag>

    fun contentAppFlows(): List<AppFlowTag>
}
