package com.instacart.shopper.whisk

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.bug.reporting.InstabugBugReportingRepo
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.preferencestore.PreferenceStore
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable

/**
 * Combines Instabug state, the current driver and the user's switch into one Whisk on/off stream.
 */
class WhiskEligibilityCheckerImpl(
  val whiskRoulette: WhiskRouletteImpl,
  val driverProvider: Lazy<DriverProvider>,
  val shakeDetector: ShakeDetector,
  val instabugBugReportingRepo: InstabugBugReportingRepo,
  val whiskPreferences: WhiskPreferencesImpl,
) {

  /**
   * Checks whether Whisk (shake-to-report) is enabled; only if all the following are true:
   * - the driver is enabled via a feature toggle
   * - the driver is a "partner pick"
   * - the Instabug bug reporting flow is NOT active
   * - the user has not manually disabled the shake bug reporting feature
   */
  fun observeIsWhiskEnabled(): Observable<Boolean> {
    val bugReportingObs = instabugBugReportingRepo.observeInstabugBugReportingEnabled()
    val driverObs = driverProvider.get().observeDriver()
    // A missing preference counts as enabled, so shake reporting stays on until the user turns it
    // off.
    val preferenceSwitchObs = (whiskPreferences.preferenceStore as PreferenceStore)
      .observeBoolean("whisk_shake_bug_reporting_enabled", true)
    // Emits nothing until all three sources have emitted once, and the feature toggle is read
    // again only when one of them emits.
    return Observable.combineLatest(bugReportingObs, driverObs, preferenceSwitchObs) { instabugEnabled, optDriver, userEnabled ->
      val driverEnabled = whiskRoulette.client.evaluate(FeatureToggle("application_experience_project_whisk"))
      val driver = optDriver.value
      // No cached driver is treated as not a partner pick.
      val partnerPick = driver?.isPartnerPick() ?: false
      driverEnabled && partnerPick && !instabugEnabled && userEnabled
    }.distinctUntilChanged()
  }
}
