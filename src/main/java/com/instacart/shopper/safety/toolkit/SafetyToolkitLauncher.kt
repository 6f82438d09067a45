/*
 * Opens the safety toolkit as a bottom sheet from an activity context. It passes in the incident,
 * emergency-contact, analytics, navigation and dispatch-contact dependencies. Each launch call
 * builds a new sheet for the given help-center screen.
 */
package com.instacart.shopper.safety.toolkit

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchExecutorImpl
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_toolkitimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.safety.alert.data.SafetyIncidentsApi
import com.instacart.shopper.safety.emergency_services.EmergencyContactRouletteImpl

class SafetyToolkitLauncher(
  val safetyIncidentsApi: SafetyIncidentsApi,
  val roulette: EmergencyContactRouletteImpl,
  val analyticsApi: AnalyticsApi,
  val intentProvider: DefaultIntentProvider,
  val contactDispatchLauncher: ContactDispatchLauncherImpl,
  val contactDispatchLaunchExecutor: ContactDispatchLaunchExecutorImpl
) {

  fun launch(context: Context, screen: ISHelpCenterScreen) {
    // The sheet needs an AppCompatActivity, and any other context is turned away here. The
    // exception is only logged and never thrown, so the call returns with nothing shown.
    val activity = context as? AppCompatActivity
    if (activity == null) {
      val e = IllegalStateException("Safety toolkit must be launched from an Activity")
      val team: Team? = Codeowner_sharedshopper_safety_toolkitimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
      logger.e(e, "Unable launch SafetyToolkit")
      return
    }
    SafetyToolkitSheet(
      activity = activity,
      safetyIncidentsApi = safetyIncidentsApi,
      emergencyContactRoulette = roulette,
      analyticsApi = analyticsApi,
      intentProvider = intentProvider,
      screen = screen,
      contactDispatchLauncher = contactDispatchLauncher,
      contactDispatchLaunchExecutor = contactDispatchLaunchExecutor
    ).apply {
      // The sheet is expanded and set to skip its collapsed state before it is shown. A
      // view_appear event is then tracked with a null first argument.
      bottomSheet.expandSheet()
      bottomSheet.behavior.skipCollapsed = true
      bottomSheet.show()
      track(null, "view_appear")
    }
  }
}
