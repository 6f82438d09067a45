/*
 * Decides whether to suppress an LFW push, using flags from its tracking data and current app
 * state.
 */
package com.instacart.shopper.lfw

import com.instacart.shopper.common.AppLifecycle
import com.instacart.shopper.notification.PushNotificationHelper

class LfwShowPushFilterImpl(
    val helper: PushNotificationHelper,
    val lfwGoOnlineRepo: LfwGoOnlineRepo,
    val lfwVisibilityRepo: LfwVisibilityRepo,
    val appLifecycle: AppLifecycle,
) {
    /**
     * True if any rule matches: an LFW-excluding push while LFW shows in the foreground, an
     * offline-excluding push while offline, or a background-only push in the foreground.
     */
    fun shouldSkipLfwPush(trackingData: Map<String, String>) =
        (helper.isExcludingLfwScreens(trackingData) && appLifecycle.isForegroundSync() && lfwVisibilityRepo.isLfwVisible())
            || (helper.isExcludingOfflineState(trackingData) && !lfwGoOnlineRepo.isOnline())
            || (helper.isBackgroundOnly(trackingData) && appLifecycle.isForegroundSync())
}
