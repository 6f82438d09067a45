/*
 * Casts its input to a list of stored rows and maps each to an OfflineSession, the second step of
 * selectByStatus.
 */
package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.data.OfflineSessionDbo

import io.reactivex.rxjava3.functions.Function

object SelectByStatusOfflineSessionDboMapper : Function<Any, Any> {
    override fun apply(list: Any) = (list as List<OfflineSessionDbo>).map { dbo -> dbo.toOfflineSession() }
}
