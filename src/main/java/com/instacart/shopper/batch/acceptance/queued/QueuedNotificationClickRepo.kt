/*
 * Holds the last clicked push id in a relay that replays it.
 */
package com.instacart.shopper.batch.acceptance.queued

import com.jakewharton.rxrelay3.BehaviorRelay

interface QueuedNotificationClickRepo {
    val latestClickedPushId: BehaviorRelay<String>
}
