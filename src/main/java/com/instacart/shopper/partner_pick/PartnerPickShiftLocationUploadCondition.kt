/*
 * Decides, as a live stream, whether location upload is allowed for the current driver, with the
 * answer based on the driver's shift window. Each driver emitted by the DriverProvider (nulls
 * dropped) is mapped through switchMap, so a newer driver disposes any pending shift timers and
 * computes a fresh timeline. Drivers that are not partner-pick, configs whose isGdpr is not true,
 * and any kill-switch result other than "CONTROL" get a constant true. Otherwise the shift start
 * and end are compared with one trueTime reading, and computation-scheduler timers emit the later
 * on/off changes.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.location.LocationUploadCondition
import com.instacart.shopper.log.Codeowner_sharedshopper_partner_pickimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TaggedLogger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.util.concurrent.TimeUnit

class PartnerPickShiftLocationUploadCondition(
  private val driverProvider: DriverProvider,
  private val shopperConfigs: PreferenceBackedShopperConfig,
  private val trueTime: ISTrueTimeImpl,
  private val computationScheduler: Scheduler,
  private val roulette: PartnerPickRouletteImpl,
) : LocationUploadCondition {
  /**
   * Tags logs with this class name and picks the team's Timber logger when the codeowner team is
   * non-null; a team absent from teamTimberLoggers makes the !! throw while the object is being
   * built.
   */
  private val logger = TaggedLogger(
    "PartnerPickShiftLocationUploadCondition",
    Codeowner_sharedshopper_partner_pickimpl.CODEOWNER.let { team: Team? ->
      val teamLogger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      teamLogger
    }
  )

  /**
   * Completes only if every stream it switches to completes; while the driver stream stays open, a
   * later driver replaces the current timeline.
   */
  override fun isSatisfied(): Observable<Boolean> {
    return driverProvider.observeDriver()
      .mapNotNull()
      .switchMap { driver ->
        // Shift gating applies only to GDPR partner-pick drivers while the kill switch is in CONTROL.
        if (!driver.isPartnerPick || shopperConfigs.isGdpr != true || roulette.client.evaluate(
            Features.newExperiment("ful_android_pp_location_upload_conditions_killswitch")
          ) != "CONTROL"
        ) {
          // Gating does not apply, so upload is allowed with no timers.
          return@switchMap Observable.just(true)
        }
        val currentShift = driver.currentShift
        // Either bound being null selects the off-shift branch below, whatever the other bound is.
        val currentShiftStartsAt = currentShift?.startsAt?.time
        val currentShiftEndsAt = currentShift?.endsAt?.time

        logger.d(
          "currentShift.startsAt=${currentShift?.startsAt}, " +
            "currentShift.endsAt=${currentShift?.endsAt}"
        )

        // Read once per driver emission; every delay below is measured from this single instant,
        // not re-read when timers fire.
        val currentTimeMillis = trueTime.safeNow().time
        return@switchMap when {
          // Without both bounds no timers are set and upload stays off until a new driver arrives.
          currentShiftStartsAt == null || currentShiftEndsAt == null -> {
            logger.d("Missing shift data, assuming off-shift")
            Observable.just(false)
          }

          // Example: start 1000, end 5000, now 400 emits false, true after 600 ms, then another
          // true at once from concatWith, and false 4000 ms later.
          currentTimeMillis < currentShiftStartsAt -> {
            logger.d("Waiting for shift to start")
            Observable
              .concat(
                Observable.just(false),
                Observable
                  .timer(currentShiftStartsAt - currentTimeMillis, TimeUnit.MILLISECONDS, computationScheduler)
                  .map {
                    logger.d("Shift started")
                    true
                  }
              )
              .concatWith(
                Observable
                  .concat(
                    Observable.just(true),
                    Observable
                      .timer(currentShiftEndsAt - currentShiftStartsAt, TimeUnit.MILLISECONDS, computationScheduler)
                      .map {
                        logger.d("Shift ended")
                        false
                      }
                  )
              )
          }

          // Example: now 3000, end 5000 emits true, then false after 2000 ms.
          currentTimeMillis < currentShiftEndsAt -> {
            logger.d("On-shift, waiting for end")
            Observable
              .concat(
                Observable.just(true),
                Observable
                  .timer(currentShiftEndsAt - currentTimeMillis, TimeUnit.MILLISECONDS, computationScheduler)
                  .map {
                    logger.d("Shift ended")
                    false
                  }
              )
          }

          else -> {
            logger.d("Shift ended")
            Observable.just(false)
          }
        }
      }
  }
}
