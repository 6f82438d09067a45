/*
 * Converts a stored offline session row into an OfflineSession by passing the columns by position,
 * so their order must match the constructor's parameters.
 */
package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.data.OfflineSessionDbo
import com.instacart.shopper.data.offlinetracking.OfflineSession

internal fun OfflineSessionDbo.toOfflineSession(): OfflineSession {
    return OfflineSession(
        order_delivery_id,
        duration,
        warehouse_id,
        warehouse_location_id,
        warehouse_name,
        batch_id,
        status
    )
}
