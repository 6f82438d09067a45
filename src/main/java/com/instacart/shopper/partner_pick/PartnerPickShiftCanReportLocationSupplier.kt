/*
 * Decides, for one recorded location, whether it may be reported. Unless the kill-switch
 * experiment evaluates to the control value, every location passes; otherwise the current driver
 * is loaded and, for GDPR partner-pick drivers, the location passes only if its timestamp falls
 * within the current shift. Rejected locations are logged before the result is emitted.
 */
package com.instacart.shopper.partner_pick

import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier

class PartnerPickShiftCanReportLocationSupplier(
    private val location: PartnerPickShiftCanReportLocation,
    private val currentLocation: Location,
) : Supplier<Single<Boolean>> {

    override fun get(): Single<Boolean> {
        // Only apply on GDPR, when the predicate is enabled and in consideration of kill switch
        val isKillSwitchFeatureEnabled = location.roulette.client
            .evaluate(Features.newExperiment("ful_android_pp_location_upload_predicate_killswitch")) == "CONTROL"
        // Any non-control value lets the location through without loading the driver.
        if (!isKillSwitchFeatureEnabled) return Single.just(true)
        return location.driverProvider.singleDriver()
            .map { driver ->
                val isGdpr = location.shopperConfigs.isGdpr ?: false
                val isPartnerPick = driver.isPartnerPick
                val withinShift = if (isGdpr && isPartnerPick) {
                    val shift = driver.currentShift
                    val shiftStart = shift?.startsAt?.time
                    val shiftEnd = shift?.endsAt?.time
                    val locationTime = currentLocation.timeMillis
                    // Both bounds are inclusive; a missing shift or either missing time rejects
                    // the location. Example: with a shift from 9:00 to 17:00, a location at 17:05
                    // gives false and is dropped.
                    val withinShift = (shiftStart != null) &&
                            (shiftEnd != null) &&
                            shiftStart <= locationTime && locationTime <= shiftEnd

                    if (withinShift) {
                        val team: Team? = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.d("Location was recorded within shift")
                    }

                    withinShift
                } else {
                    true
                }
                withinShift
            }
            .doOnSuccess { recorded ->
                if (!recorded) {
                    val team: Team? = Codeowner_sharedshopper_partner_pickimpl.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.d("Dropping location recorded at ${currentLocation.timeMillis}")
                }
            }
    }
}
