/*
 * Resolves, as a Single, which navigation route to show for an id.
 */
package com.instacart.shopper.state

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Single


interface StateRouter {

    fun routeState(id: Long): Single<Route>
}
