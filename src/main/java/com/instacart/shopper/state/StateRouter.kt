package com.instacart.shopper.state

import io.reactivex.rxjava3.internal.operators.single.SingleMap

interface StateRouter {

    fun routeState(id: Long): SingleMap<*, *>
}
