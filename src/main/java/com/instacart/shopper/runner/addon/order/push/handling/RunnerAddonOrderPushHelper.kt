package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.rx.CacheRelay

/**
 * Helper to contain the event that consumer module can consume to know when to display
 * the addon order accept/reject bottom sheet.
 */
interface RunnerAddonOrderPushHelper {

    /**
     * Consumers read events here; posting goes through the mutable helper only.
     */
    val notifications: CacheRelay<ShowSheetEvent>
}
