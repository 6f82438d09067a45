/*
 * Lets the breaks feature turn off location tracking for GDPR shoppers. The repo pushes false into
 * a relay, and this override exposes that relay only when the config reports GDPR.
 */
package com.instacart.shopper.partner_pick_breaks

import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.location.LocationTrackingOverride
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class PartnerPickBreaksLocationTrackingOverride(
    private val shopperConfigs: PreferenceBackedShopperConfig
) : LocationTrackingOverride {

    val needsTracking = PublishRelay.create<Boolean>()

    override fun needsTracking(): Observable<Boolean> {
        // A null isGdpr counts as not GDPR, so the empty observable completes at once and emits
        // nothing.
        return if (shopperConfigs.isGdpr == true) {
            needsTracking
        } else {
            Observable.empty()
        }
    }
}
