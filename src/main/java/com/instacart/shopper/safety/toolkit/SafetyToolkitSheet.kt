/*
 * Builds and runs the safety toolkit bottom sheet, which shows live safety alerts, contact
 * shortcuts and an emergency services button. The constructor inflates the sheet, binds views once
 * and starts observing incidents on a shared CompositeDisposable. Show and dismiss listeners
 * restart and clear that subscription. Incoming incident lists are rendered as tiles on the main
 * thread. Each tile or button that navigates goes through launchRoute, which starts the activity
 * and then calls track, so every navigation also emits an analytics event and a log line.
 */
package com.instacart.shopper.safety.toolkit

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.molecules.QuickAction
import com.instacart.design.molecules.QuickActions
import com.instacart.design.organisms.tiles.Tile
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.view.setOnClick
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchDecision
import com.instacart.shopper.firstpartydelivery.ContactDispatchLaunchExecutorImpl
import com.instacart.shopper.firstpartydelivery.ContactDispatchLauncherImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_toolkitimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.ReportIncidentRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.safety.alert.SafetyAlertRoute
import com.instacart.shopper.safety.alert.data.IncidentData
import com.instacart.shopper.safety.alert.data.SafetyIncidentsApi
import com.instacart.shopper.safety.emergency_services.EmergencyContactRouletteImpl
import com.instacart.shopper.safety.toolkit.impl.R
import com.instacart.shopper.safety.toolkit.impl.databinding.SafetyToolkitContainerBinding
import com.instacart.shopper.shopper.help_center.HelpCategoryRoute
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class SafetyToolkitSheet(
  private val activity: AppCompatActivity,
  private val safetyIncidentsApi: SafetyIncidentsApi,
  emergencyContactRoulette: EmergencyContactRouletteImpl,
  private val analyticsApi: AnalyticsApi,
  private val intentProvider: DefaultIntentProvider,
  private val screen: ISHelpCenterScreen,
  contactDispatchLauncher: ContactDispatchLauncherImpl,
  private val contactDispatchLaunchExecutor: ContactDispatchLaunchExecutorImpl,
) {
  val bottomSheet = RoundedBottomSheetDialog(activity)
  private val binding: SafetyToolkitContainerBinding
  private val safetyHelpRoute = HelpCategoryRoute(screen)

  init {
    // Subscriptions are cleared when the sheet is dismissed, restarted when it is shown again, and
    // disposed when the activity is destroyed.
    val disposable = CompositeDisposable()
    LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, disposable)
    bottomSheet.setContentView(R.layout.safety_toolkit_container)
    // The content view must be set before this lookup. requireNotNull throws if the layout has no
    // sheet_content view, so a layout change that drops that id fails at construction.
    binding = SafetyToolkitContainerBinding.bind(requireNotNull(bottomSheet.findViewById<View>(R.id.sheet_content)))
    bindViews(emergencyContactRoulette, contactDispatchLauncher, disposable)
    // bindViews already subscribed during init, so on the first show the size is 1 and no second
    // subscription is made. After a dismiss, clear() brings the size to 0, so the next show
    // subscribes again.
    bottomSheet.setOnShowListener { if (disposable.size() == 0) observeIncidents(disposable) }
    bottomSheet.setOnDismissListener { disposable.clear() }
  }

  private fun observeIncidents(disposable: CompositeDisposable) {
    // Work runs on the io scheduler and results arrive on the main thread, because renderAlerts
    // touches views. An error ends this subscription, and only the next show of the sheet after a
    // dismiss starts a new one.
    disposable += safetyIncidentsApi.observeSafetyIncidents()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onNext = ::renderAlerts,
        onError = { throwable ->
          val team: Team? = Codeowner_sharedshopper_safety_toolkitimpl.CODEOWNER
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
          logger.e(throwable, "Error observing safety incidents")
        }
      )
  }

  private fun bindViews(
    emergencyContactRoulette: EmergencyContactRouletteImpl,
    contactDispatchLauncher: ContactDispatchLauncherImpl,
    disposable: CompositeDisposable
  ) {
    observeIncidents(disposable)

    // The decision is computed once, at construction. The click handler below reuses that same
    // decision object rather than asking again.
    val contactDispatchDecision = contactDispatchLauncher.launchOrFallback(safetyHelpRoute)
    // Only a ShowSheet decision replaces the quick actions with the contact dispatch view. Any
    // other decision renders the report-incident and help-center actions instead.
    val isContactDispatchActive = contactDispatchDecision is ContactDispatchLaunchDecision.ShowSheet
    if (isContactDispatchActive) {
      binding.safetyToolkitActions.isVisible = false
      binding.safetyToolkitContactDispatch.isVisible = true
      binding.safetyToolkitContactDispatch.setOnClick {
        // Dismissing first also runs the dismiss listener, which clears the incident subscription
        // before the dispatch flow launches.
        bottomSheet.dismiss()
        contactDispatchLaunchExecutor.execute(
          activity = activity,
          decision = contactDispatchDecision,
        )
      }
    } else {
      binding.safetyToolkitActions.render(
        QuickActions(
          actions = listOf(
            QuickAction(
              label = activity.getString(com.instacart.shopper.report.incident.R.string.text_report_incident),
              icon = Icons.Flag,
              payload = Unit,
              onClick = QuickAction.OnClick.Action {
                // Like every route opened here, this goes through launchRoute, which records a
                // link_click event carrying this route's URI.
                launchRoute(ReportIncidentRoute(path = "shopper_feedback/order_incidents/new"))
              }
            ),
            QuickAction(
              label = activity.getString(com.instacart.shopper.help.center.R.string.text_help_center),
              icon = Icons.Help,
              payload = Unit,
              onClick = QuickAction.OnClick.Action { launchRoute(safetyHelpRoute) }
            ),
          ),
          produceOverflowAction = {
            QuickAction(
              label = "More",
              icon = Icons.Options,
              payload = Unit,
              onClick = QuickAction.OnClick.Action { }
            )
          }
        )
      )
    }

    // The emergency services button is hidden while the blacklist toggle is on.
    val emergencyServicesVerifyToggle = FeatureToggle("snp_emergency_contact_blacklist")
    val isEmergencyContactVerified = emergencyContactRoulette.client.evaluate(emergencyServicesVerifyToggle)
    binding.safetyToolkitRequestEms.isVisible = !isEmergencyContactVerified
    binding.safetyToolkitRequestEms.setOnClick { launchRoute(Route.Safety.EmergencyContact()) }
  }

  private fun renderAlerts(alerts: List<IncidentData>) {
    // The banner shows only for a non-empty list. setTiles still runs on an empty list, so tiles
    // left over from an earlier emission are replaced.
    binding.safetyToolkitActiveAlert.isVisible = alerts.isNotEmpty()

    val tiles = alerts.map {
      val timeAgo = activity.getString(com.instacart.shopper.safety.alert.data.R.string.safety_alert_time_ago, it.timeSince)
      val distance = it.distanceFrom?.let { distance ->
        activity.getString(com.instacart.shopper.safety.alert.data.R.string.safety_alert_distance_away, distance)
      }
      val icon = TileIcon(Icons.Issue)
      // If distanceFrom is null, the subtitle is just the time-ago text. Otherwise the time-ago
      // and distance strings are joined with the safety_alert_time_distance format.
      val subtitle = if (distance != null) {
        activity.getString(R.string.safety_alert_time_distance, timeAgo, distance)
      } else {
        timeAgo
      }
      // The lambda captures this tile's incident, so each tile opens its own incident by
      // incidentTrackingId.
      val onClick: () -> Unit = { launchRoute(SafetyAlertRoute(incidentTrackingId = it.incidentTrackingId)) }
      Tile.C(
        image = Tile.C.Option.Image(icon),
        title = it.title,
        subtext = subtitle,
        onSelected = onClick
      )
    }
    binding.safetyToolkitAlertsContainer.setTiles(tiles)
  }

  private fun launchRoute(route: Route) {
    val intent = intentProvider.intentFor(route)
    activity.startActivity(intent)
    track(route, "link_click")
  }

  /**
   * Public so callers outside the sheet can record toolkit events. The screen name is always sent,
   * and the link entry is added only when a route is given. For example, track(null, "open") sends
   * a map with the single entry screen.
   */
  fun track(route: Route?, event: String) {
    val properties = listOfNotNull(
      "screen" to screen.screenName,
      route?.let { "link" to it.routeUri },
    ).toMap()
    analyticsApi.track(AnalyticsEvent("support.safety.toolkit", event, properties = properties))
    val team: Team? = Codeowner_sharedshopper_safety_toolkitimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // Each analytics property is also passed to the logger as a key/value LogValue, so the log
    // line mirrors the tracked event.
    logger.i(
      "Safety toolkit event: $event",
      *properties.map { LogValue(it.key, it.value) }.toTypedArray()
    )
  }
}
