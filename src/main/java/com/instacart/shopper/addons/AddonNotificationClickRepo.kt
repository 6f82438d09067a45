/*
 * Exposes the most recently clicked replacement push id as a replaying relay.
 */
package com.instacart.shopper.addons

import com.jakewharton.rxrelay3.BehaviorRelay

interface AddonNotificationClickRepo {
    val latestClickedPushId: BehaviorRelay<String>
}
