/*
 * Casts its input to a list of offline session rows and maps each to an OfflineSession.
 */
package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.data.OfflineSessionDbo

import io.reactivex.rxjava3.functions.Function

object SelectOfflineSessionDboMapper : Function<Any, Any> {
    override fun apply(list: Any) = (list as List<OfflineSessionDbo>).map { dbo -> dbo.toOfflineSession() }
}
