/*
 * Marks whether an offline session is still incomplete or ready to sync.
 */
package com.instacart.shopper.data.offlinetracking

enum class OfflineSessionStatus {
    NOT_COMPLETED,
    READY_TO_SYNC
}
