/*
 * Executes each emitted SQLDelight query into a row list, the first step of observeOfflineSession.
 */
package com.instacart.shopper.dao.offlinetracking

import com.squareup.sqldelight.Query

import io.reactivex.rxjava3.functions.Function

object ObserveOfflineSessionListQuery : Function<Any, Any> {
    override fun apply(t: Any) = (t as Query<*>).executeAsList()
}
