/*
 * Turns settings-screen events into results for an MVI view model. A load event builds a filtered
 * list of settings sections from the current driver. Every other event maps to a one-shot screen
 * effect, often after tracking an analytics event. eventToResults splits the shared event stream
 * by type, maps each branch and merges the branches into one result stream. A ViewEffect result
 * only reaches the effect stream, and a ScreenLoaded result only changes state; the base class
 * starts from a default SettingsScreenViewState.
 */
package com.instacart.shopper.settings.impl

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilder
import com.instacart.telvaren.v2.settings.SettingsUseCaseImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.app_ratings.ISAppRatingPrompt
import com.instacart.shopper.auth.passkey.CreatePasskeyRoute
import com.instacart.shopper.bug.reporting.BugReportingRoute
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.legal.licenses.LicenseAttributionRoute
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.Route.WebViewRoute
import com.instacart.shopper.settings.impl.SettingsResult.ScreenLoaded
import com.instacart.shopper.settings.impl.SettingsResult.ViewEffect
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import java.util.Date

/**
 * All dependencies are public vals. useCase supplies every repository and API the streams call,
 * and click tracking goes through the analytics property of the analytics field.
 */
class SettingsVM(
  val configuration: ShoppingConfiguration,
  val useCase: SettingsUseCaseImpl,
  val appRatingPromptFactory: ISAppRatingPrompt.Factory,
  val sectionCalculator: SettingsSectionCalculatorImpl,
  val analytics: SettingsAnalyticsImpl
) : MviVM<SettingsScreenEvent, SettingsResult, SettingsScreenViewState, SettingsScreenEffect>(
  SettingsScreenViewState()
) {

  /**
   * Each branch selects its event type from sharedEvents with ofType, so an event only feeds the
   * branch for its own class. The merged output interleaves branch results as they are emitted.
   */
  override fun eventToResults(sharedEvents: Observable<SettingsScreenEvent>): Observable<SettingsResult> {
    // switchMapSingle cancels a driver load still in flight when another LoadScreen arrives, so
    // only the latest load produces ScreenLoaded.
    val initObservable = sharedEvents
      .ofType<SettingsScreenEvent.LoadScreen>()
      .switchMapSingle {
        // The section layout depends on two driver flags. A partner pick attribution driver or a
        // store manager gets the App section first, with bug reporting and no logout. Every other
        // driver gets Defaults first and App last, with Logout.
        useCase.driverRepoApi.singleDriver().map { driver ->
          val res = sectionCalculator.res

          // Partner pick shoppers see the app section first and have no logout row
          val sections = if (driver.isPartnerPickAttributionEnabled || driver.isPartnerPickStoreManager) {
            // Rows are filtered with rowFilter inside each section before the section is built.
            // sectionFilter then runs over the finished section list and can drop whole sections.
            listOf(
              SettingsSection.App(
                listOf(
                  SettingsRow.Row.AppStatus(),
                  SettingsRow.Row.CustomGreeting(),
                  SettingsRow.Row.CommunityForum(),
                  SettingsRow.Row.BugReporting(
                    R.string.text_bug_reporting,
                    SettingsScreenEvent.ShowBugReporting
                  ),
                  SettingsRow.Action.Nuke(),
                  SettingsRow.Label.AppVersion(
                    res.getString(
                      R.string.text_version_type_format,
                      "4.481.5",
                      "release"
                    )
                  )
                ).filterTo(ArrayList(), sectionCalculator.rowFilter(driver))
              ),

              sectionCalculator.legalSection(driver),
              sectionCalculator.adminSection(driver),
              sectionCalculator.debugSection(driver),
            )
          } else {
            listOf(
              SettingsSection.Defaults(
                listOf(
                  SettingsRow.Row.CustomGreeting(),
                  SettingsRow.Action.SetupPasskey(
                    R.string.is_settings_setup_passkey,
                    SettingsScreenEvent.SetupPasskey()
                  ),
                ).filterTo(ArrayList(), sectionCalculator.rowFilter(driver))
              ),
              sectionCalculator.legalSection(driver),
              sectionCalculator.adminSection(driver),
              sectionCalculator.debugSection(driver),
              SettingsSection.App(
                listOf(
                  SettingsRow.Row.CommunityForum(),
                  SettingsRow.Row.AppStatus(),
                  SettingsRow.Action.Nuke(),
                  SettingsRow.Action.Logout(
                    R.string.text_logout,
                    SettingsScreenEvent.Logout
                  ),
                  SettingsRow.Label.AppVersion(
                    res.getString(
                      R.string.text_version_type_format,
                      "4.481.5",
                      "release"
                    )
                  )
                ).filterTo(ArrayList(), sectionCalculator.rowFilter(driver))
              )
            )
          }.filterTo(ArrayList(), sectionCalculator.sectionFilter(driver))

          // The debug flag is true only when buildType equals "debug" exactly; any other build
          // type gives false.
          ScreenLoaded(driver, configuration.buildType == "debug", sections)
        }
      }

    val closeStream = sharedEvents.ofType<SettingsScreenEvent.CloseScreen>()
      .map {
        // This maps directly to a close effect and does no tracking or I/O.
        ViewEffect(SettingsScreenEffect.NavigateToCloseScreen)
      }

    val chatIntoStream = sharedEvents.ofType<SettingsScreenEvent.ChatIntro>()
      .map {
        // Tracking runs inside map, so it fires once for each event, just before the effect is
        // emitted.
        analytics.analytics.track(AnalyticsEvent("settings", "set_custom_greeting_click"))
        return@map ViewEffect(SettingsScreenEffect.ChatIntro)
      }

    val logoutStream = sharedEvents.ofType<SettingsScreenEvent.Logout>()
      .switchMap {
        // Logout yields no result. andThen(empty) turns completion into an empty stream, and
        // switchMap drops an earlier pending logout when a new Logout event arrives.
        useCase.logoutApi.logout(true, null).andThen(Observable.empty<SettingsResult>())
      }

    val nukeBatchStateStream = sharedEvents.ofType<SettingsScreenEvent.NukeBatchState>()
      .switchMap {
        // The refresh click is tracked before the commando check is subscribed, so it is recorded
        // even when nothing is cleared.
        analytics.analytics.track(AnalyticsEvent("settings", "refresh_click"))

        // firstOrError reads only the current commando value. If a value is present, the effect
        // ClearBatches(true) is emitted at once with no confirmation. Otherwise the active batches
        // are logged and the user is asked to confirm.
        useCase.commandoApi.commandoModeEnabledStream().firstOrError().flatMapObservable {
          if (it.isPresent) {
            Observable.just(ViewEffect(SettingsScreenEffect.ClearBatches(true)))
          } else {
            useCase.batchRepoApi.currentActiveBatches()
              .doOnSuccess { batches ->
                val builder = ISAnalyticsDataBuilder("request_queue.clear_batch_state_btn")
                builder.properties.put("date", Date())
                // Batch ids are collected into a set, so duplicate ids appear once in the event.
                builder.properties.put("nuked_batch_ids", batches.map { it.id }.toSet())
                useCase.analyticsApi.track(builder)
              }
              .flatMapObservable {
                // A confirmed prompt comes back as NukeConfirm, which is handled by
                // nukeBatchConfirmStream.
                Observable.just(ViewEffect(SettingsScreenEffect.ConfirmNukeBatchState()))
              }
          }
        }
      }

    val nukeBatchConfirmStream = sharedEvents.ofType<SettingsScreenEvent.NukeConfirm>()
      .map {
        // This is the confirmed path, so it passes false, unlike the true passed on the commando
        // path.
        ViewEffect(SettingsScreenEffect.ClearBatches(false))
      }

    val promptForRatingStream = sharedEvents.ofType<SettingsScreenEvent.PromptForRating>()
      .map {
        ViewEffect(SettingsScreenEffect.PromptForRating(appRatingPromptFactory))
      }

    val alcoholPermitStream = sharedEvents.ofType<SettingsScreenEvent.ShowAlcoholPermit>()
      .switchMapMaybe {
        useCase.driverRepoApi.singleDriver()
          .flatMapMaybe {
            // A null permit or a null image gives an empty Maybe. In that case no effect is
            // emitted and neither analytics event fires.
            Maybe.fromSupplier { it.alcoholPermit?.licenseImage }
          }
          .map {
            ViewEffect(SettingsScreenEffect.NavigateToAlcoholPermit(it))
          }
          .doOnSuccess {
            // Both events fire only after an image is found, because doOnSuccess runs only on a
            // value.
            useCase.analyticsApi.track("experiment_entered", "experiment_name", "in_store_alcohol_permit")
            useCase.analyticsApi.track("shopper_alcohol_permit.view_appear", "source", "settings")
          }
      }

    val showServersStream = sharedEvents.ofType<SettingsScreenEvent.ShowAvailableServers>()
      .map {
        // The effects from here through help carry no payload and involve no tracking.
        ViewEffect(SettingsScreenEffect.DisplaySwitchServers)
      }

    val showSafetyToolsStream = sharedEvents.ofType<SettingsScreenEvent.ShowSafetyTools>()
      .map {
        ViewEffect(SettingsScreenEffect.DisplaySafetyTools)
      }

    val showHealthDashboard = sharedEvents.ofType<SettingsScreenEvent.ShowHealthDashboard>()
      .map {
        analytics.analytics.track(AnalyticsEvent("settings", "check_reported_issues_click"))
        ViewEffect(SettingsScreenEffect.NavigateToHealthDashboard)
      }

    val showHelpStream = sharedEvents.ofType<SettingsScreenEvent.ShowHelp>()
      .map {
        ViewEffect(SettingsScreenEffect.LaunchContactDispatchOrHelpCenter)
      }

    val showLicensesStream = sharedEvents.ofType<SettingsScreenEvent.ShowLicenses>()
      .map {
        analytics.analytics.track(AnalyticsEvent("settings", "software_licenses_click"))
        // Tracking happens before the licenses route is built, once for each click.
        ViewEffect(SettingsScreenEffect.RouteEffect(LicenseAttributionRoute(path = "license_attribution")))
      }

    val showOrientationsStream = sharedEvents.ofType<SettingsScreenEvent.ShowOrientations>()
      .map {
        ViewEffect(SettingsScreenEffect.ShowOrientations)
      }

    // The click is tracked even when privacyPolicyUrl is null. In that case flatMap emits nothing,
    // so the tap produces no navigation.
    val showPrivacyStream = sharedEvents.ofType<SettingsScreenEvent.ShowPrivacyPolicy>()
      .doOnNext { event ->
        analytics.analytics.track(
          AnalyticsEvent("settings", "privacy_policy_click", mapOf("url" to event.privacyPolicyUrl))
        )
      }
      .flatMap { event ->
        event.privacyPolicyUrl?.let {
          Observable.just(ViewEffect(SettingsScreenEffect.RouteEffect(WebViewRoute(it))))
        } ?: Observable.empty()
      }

    val genericNavigationStream = sharedEvents.ofType<SettingsScreenEvent.Navigate>()
      .map {
        // Any route carried by a Navigate event is passed through unchanged.
        ViewEffect(SettingsScreenEffect.RouteEffect(route = it.route))
      }

    val showTermsStream = sharedEvents.ofType<SettingsScreenEvent.ShowTerms>()
      .doOnNext {
        analytics.analytics.track(AnalyticsEvent("settings", "shopper_terms_click"))
      }
      .flatMap {
        // flatMap keeps every tap, so two quick taps load the driver twice and emit two routes.
        useCase.driverRepoApi.singleDriver().toObservable()
      }
      .map {
        val termsUrl = it.country.shopperTermsUrl
        val route = when {
          // A country with no shopperTermsUrl falls back to the in-app Route.App.Terms route.
          termsUrl != null -> WebViewRoute(termsUrl)
          else -> Route.App.Terms
        }
        ViewEffect(SettingsScreenEffect.RouteEffect(route = route))
      }

    val showCommunityForumStream = sharedEvents.ofType<SettingsScreenEvent.ShowCommunityForum>()
      .map {
        analytics.analytics.track(AnalyticsEvent("settings", "shopper_community_forum_click"))
        // The forum URL is read from configuration on each click, not cached.
        ViewEffect(SettingsScreenEffect.RouteEffect(WebViewRoute(configuration.communityForumUrl())))
      }

    val showBugReportingStream = sharedEvents.ofType<SettingsScreenEvent.ShowBugReporting>()
      .map {
        ViewEffect(SettingsScreenEffect.RouteEffect(BugReportingRoute(screenName = "bug_reporting")))
      }

    val setupPasskeyStream = sharedEvents.ofType<SettingsScreenEvent.SetupPasskey>()
      .map {
        // The passkey route is always built with false, whatever the event carries.
        ViewEffect(SettingsScreenEffect.RouteEffect(CreatePasskeyRoute(false)))
      }

    // mergeArray subscribes to every branch at once. The argument order does not decide output
    // order; emission time does.
    return Observable.mergeArray<SettingsResult>(
      initObservable,
      closeStream,
      chatIntoStream,
      logoutStream,
      nukeBatchStateStream,
      nukeBatchConfirmStream,
      promptForRatingStream,
      alcoholPermitStream,
      showServersStream,
      showSafetyToolsStream,
      showHealthDashboard,
      showHelpStream,
      showLicensesStream,
      showOrientationsStream,
      showPrivacyStream,
      genericNavigationStream,
      showTermsStream,
      showCommunityForumStream,
      showBugReportingStream,
      setupPasskeyStream
    )
  }

  override fun resultsToEffects(results: Observable<SettingsResult>): Observable<SettingsScreenEffect> {
    // concatMap keeps effects in result order. Any result that is not a ViewEffect becomes empty
    // and never reaches the effect stream.
    return results.concatMap {
      when (it) {
        is ViewEffect -> Observable.just(it.effect)
        else -> Observable.empty()
      }
    }
  }

  /**
   * Only ScreenLoaded replaces the sections. Every other result returns the same state object
   * unchanged.
   */
  override fun updateStateWithResult(state: SettingsScreenViewState, result: SettingsResult): SettingsScreenViewState {
    return when (result) {
      is ScreenLoaded -> state.copy(sections = result.sections)
      else -> state
    }
  }
}
