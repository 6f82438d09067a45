/*
 * Casts its input to a SQLDelight Query and executes it, returning all rows as a list.
 */
package com.instacart.shopper.dao.offlinetracking

import com.squareup.sqldelight.Query

import io.reactivex.rxjava3.functions.Function

object SelectOfflineSessionListQuery : Function<Any, Any> {
    override fun apply(t: Any) = (t as Query<*>).executeAsList()
}
