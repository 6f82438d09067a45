/*
 * Reports that location tracking is no longer needed when a shift ends for GDPR shoppers. It
 * watches the GDPR preference and, while it is true, turns each shift-complete push notification
 * into a false emission; otherwise it emits nothing.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.location.LocationTrackingOverride
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import io.reactivex.rxjava3.core.Observable

class PartnerPickShiftEndLocationTrackingOverride(
    private val pushNotificationHelper: PushNotificationHelper,
    private val shopperConfigs: PreferenceBackedShopperConfig,
) : LocationTrackingOverride {

    override fun needsTracking(): Observable<Boolean> {
        return shopperConfigs.observeOptionalBoolean("is_gdpr")
            .mapNotNull()
            .switchMap {
                if (it) {
                    pushNotificationHelper.notifications
                        .ofType(PushNotificationEvent.ShiftComplete::class.java)
                        .doOnNext {
                            val team: Team? = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                            logger.d("Shift completed notification received; update needsTracking()")
                        }
                        .map { false }
                } else {
                    // Non-GDPR shoppers get no emissions, not even a true.
                    Observable.empty()
                }
            }
    }
}
