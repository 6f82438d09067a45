/*
 * Runs an internal tools screen as an MVI view model. UI events are split by type into separate Rx
 * pipelines that read or write developer flags, strict mode, location-check, request-caching and
 * impersonation settings, and each pipeline emits ISLce-wrapped results. updateStateWithResult
 * folds every result into InternalToolsState, and many branches then call attachUiState to rebuild
 * the visible row sections for the driver's role. Each row callback calls processInput, so control
 * loops from rows to events to results to state. ScreenLoadResult is the only result that sets
 * driverRole, so which rows appear depends on a screen load having finished.
 */
package com.instacart.shopper.internaltools

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.telvaren.v2.util.StrictModeSupportImpl
import com.instacart.telvaren.v2.util.ToolsSupportImpl
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.DeviceIdHolderImpl
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.core.utils.android.ext.toBundle
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import com.instacart.shopper.internaltools.developer.NoopInternalToolsDatadogForcedLogging
import com.instacart.shopper.internaltools.impersonation.Impersonator
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import java.security.SecureRandom

/**
 * Holds the collaborators the pipelines read and write. Of the methods shown here, only
 * onScreenLoad uses ioScheduler. The base class starts from a default InternalToolsState(), whose
 * role and toggles stay at their defaults until a ScreenLoadResult arrives.
 */
class InternalToolsVM(
  val impersonator: Impersonator,
  val toolsSupport: ToolsSupportImpl,
  val strictMode: StrictModeSupportImpl,
  val developer: DeveloperFlags,
  val configuration: ShoppingConfiguration,
  val driverRepoApi: ISDriverRepoApi,
  val transformer: InternalToolsTransformer,
  val clientMonitoringApi: ClientMonitoringApi,
  val deviceIdHolder: DeviceIdHolderImpl,
  val clipboardCopier: CopyToClipboardImpl,
  val ioScheduler: Scheduler,
) : ISMviVM<InternalToolsEvent, InternalToolsResult, InternalToolsState, InternalToolsEffect>(InternalToolsState()) {

  /**
   * Supplies the forced-logging values read at screen load and receives writes from
   * onDatadogForced. Its isAvailable decides whether the DEVELOPER role sees the
   * FORCE_DATADOG_LOGGING row.
   */
  val internalDatadogForced = NoopInternalToolsDatadogForcedLogging

  /**
   * Each ofType branch handles one event class, and all branches are merged, so results reach the
   * reducer in arrival order whichever branch produced them. Branches built with switchMap drop an
   * unfinished inner stream when a newer event of the same type arrives. Branches built with map
   * run synchronously on the thread that delivered the event.
   */
  override fun eventToResults(events: Observable<InternalToolsEvent>): Observable<ISLce<InternalToolsResult>> {
    // Because of switchMap, a second ScreenLoadEvent that arrives before the first read finishes
    // cancels that read, so only the latest snapshot reaches state. No Loading item is emitted for
    // this branch.
    val onScreenLoad = events.ofType(InternalToolsEvent.ScreenLoadEvent::class.java).switchMap(onScreenLoad())
    val onProxyResponsesClick = events.ofType(InternalToolsEvent.ProxyResponsesClickEvent::class.java).map(onProxyResponsesClickEvent())
    val onRouletteFeaturesClick = events.ofType(InternalToolsEvent.RouletteFeaturesClickEvent::class.java).map(onRouletteFeaturesClickEvent())
    // The result depends on whether impersonation is active at the moment of the click; see
    // onToggleImpersonation.
    val toggleImpersonation = events.ofType(InternalToolsEvent.ToggleImpersonationEvent::class.java).switchMap(onToggleImpersonation())
    val impersonate = events.ofType(InternalToolsEvent.ImpersonateEvent::class.java).switchMap(onImpersonate())
    val disableLocationCheck = events.ofType(InternalToolsEvent.ToggleLocationCheckEvent::class.java).map(onDisableLocationCheck())
    // flatMapSingle does not cancel earlier requests, so several share requests can run at once
    // and each result is emitted as it completes.
    val shareLogs = onShareLogs(events.ofType(InternalToolsEvent.ShareLogsEvent::class.java))
    // Both this branch and the gateway-errors branch below end by re-running onScreenLoad, so the
    // whole screen is refreshed from stored values instead of echoing the requested value.
    val forceCommandoMode = events.ofType(InternalToolsEvent.ForceCommandoModeEvent::class.java).switchMap(onCommandoMode())
    val keepDeviceAwake = events.ofType(InternalToolsEvent.KeepDeviceAwakeEvent::class.java).switchMap(onKeepDeviceAwakeChange())
    val forceGatewayErrors = events.ofType(InternalToolsEvent.ForceGatewayErrorsEvent::class.java).switchMap(onForceGatewayErrors())
    val launchOnboarding = events.ofType(InternalToolsEvent.LaunchOnboardingEvent::class.java)
      .map<ISLce<InternalToolsResult>> { ISLce.Content(InternalToolsResult.LaunchOnboardingResult) }
    val compotePlayground = events.ofType(InternalToolsEvent.CompotePlayground::class.java).map(onCompotePlayground())
    val markAllPickingItemsFound = events.ofType(InternalToolsEvent.MarkAllPickingItemsFoundEvent::class.java).switchMap(onMarkAllItemsFound())
    val launchSupport = events.ofType(InternalToolsEvent.LaunchSupportEvent::class.java).map(onLaunchSupport())
    val closeScreen = events.ofType(InternalToolsEvent.CloseScreenEvent::class.java)
      .map<ISLce<InternalToolsResult>> { ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.CloseEffect)) }
    val toggleRequestCaching = events.ofType(InternalToolsEvent.ToggleRequestCachingEvent::class.java).map(onToggleRequestCaching())
    // Throwing inside map sends an error downstream, and mergeArray forwards that error, which
    // ends the merged results stream.
    val crashApp = events.ofType(InternalToolsEvent.CrashAppEvent::class.java)
      .map<ISLce<InternalToolsResult>> { throw RuntimeException("Crash requested from internal tools") }
    val showInAppStickyAlert = events.ofType(InternalToolsEvent.ShowDemoInAppStickyAlertEvent::class.java).switchMap(onInAppStickyAlertTriggered())
    // Here the wrapping in ISLce is done by the caller, not by the handler. startWithItem emits
    // one Loading when the branch is subscribed, before any event, which sets isLoading = true in
    // state. A failed policy change becomes an Error, which the reducer shows as an error spec.
    val setStrictModeThreadPolicy = events.ofType(InternalToolsEvent.SetStrictModeThreadPolicyEvent::class.java)
      .switchMap(onSetStrictModeThreadPolicy())
      .map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
      .onErrorReturn { ISLce.Error(throwable = it) }
      .startWithItem(ISLce.Loading())
    // Follows the same wrapping, Loading and Error pattern as the thread-policy branch above.
    val setStrictModeVmPolicyDetectLeaks = events.ofType(InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent::class.java)
      .switchMap(onSetStrictModeVmDetectLeaksPolicy())
      .map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
      .onErrorReturn { ISLce.Error(throwable = it) }
      .startWithItem(ISLce.Loading())
    val sessionActivitiesClick = events.ofType(InternalToolsEvent.SessionActivitiesClickEvent::class.java)
      .map(onSessionActivitiesClick())
    // This branch also emits an initial Loading at subscription, like the other wrapped branches.
    val dropAlert = events.ofType(InternalToolsEvent.DismissAlert::class.java)
      .map(onDismissAlert())
      .map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
      .onErrorReturn { ISLce.Error(throwable = it) }
      .startWithItem(ISLce.Loading())
    // The handler returns a bare result; Content, Error and the initial Loading are added here.
    val setDatadogForced = events.ofType(InternalToolsEvent.ToggleDatadogForced::class.java)
      .map(onDatadogForced())
      .map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
      .onErrorReturn { ISLce.Error(throwable = it) }
      .startWithItem(ISLce.Loading())
    val launchFstEvent = events.ofType(InternalToolsEvent.LaunchFstEvent::class.java).map(onLaunchFst())
    val fireTestMetricsEvent = events.ofType(InternalToolsEvent.FireTestMetricsEvent::class.java).map(onFireTestMetrics())
    val simulateRedBoxEvent = events.ofType(InternalToolsEvent.SimulateRedBox::class.java).map(onSimulateRedBox())
    // Copying runs synchronously inside map. Any exception it throws becomes an Error item instead
    // of ending the merged stream.
    val copyDeviceId = events.ofType(InternalToolsEvent.CopyDeviceIdEvent::class.java)
      .map(onCopyDeviceId())
      .map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
      .onErrorReturn { ISLce.Error(throwable = it) }
      .startWithItem(ISLce.Loading())
    // The order of arguments sets no priority; mergeArray emits items from all sources as they
    // arrive.
    return Observable.mergeArray(
      onScreenLoad,
      onProxyResponsesClick,
      onRouletteFeaturesClick,
      toggleImpersonation,
      impersonate,
      disableLocationCheck,
      shareLogs,
      forceCommandoMode,
      keepDeviceAwake,
      forceGatewayErrors,
      launchOnboarding,
      compotePlayground,
      markAllPickingItemsFound,
      launchSupport,
      closeScreen,
      toggleRequestCaching,
      crashApp,
      showInAppStickyAlert,
      setStrictModeThreadPolicy,
      setStrictModeVmPolicyDetectLeaks,
      sessionActivitiesClick,
      dropAlert,
      setDatadogForced,
      launchFstEvent,
      fireTestMetricsEvent,
      simulateRedBoxEvent,
      copyDeviceId
    )
  }

  /**
   * Builds a complete snapshot of every toggle. The event argument is ignored, so the same
   * function is reused after commando mode and gateway error changes to re-read what was actually
   * stored.
   */
  private fun onScreenLoad() = Function<InternalToolsEvent, Observable<ISLce<InternalToolsResult>>> {
    // fromCallable defers the blocking reads (blockingFirst, blockingGet) until subscription, and
    // subscribeOn(ioScheduler) runs them off the caller's thread. An exception from any read
    // except the driver lookup propagates as an error from this inner stream.
    Observable.fromCallable<ISLce<InternalToolsResult>> {
      // If the driver lookup fails, the role comes from NormalRoleOnError instead of failing the
      // whole snapshot.
      ISLce.Content(
        InternalToolsResult.ScreenLoadResult(
          impersonateViewText = impersonator.viewTextResId,
          isLocationCheckDisabled = toolsSupport.configs.isLocationCheckDisabled,
          isCommandoModeOn = developer.forceCommandoMode.blockingFirst(),
          isForceGatewayErrorsOn = developer.forceGatewayError,
          isRequestCachingDisabled = developer.forceSkipResponseCache,
          isStrictModeThreadPolicyEnabled = strictMode.threadPolicyEnabled().blockingGet(),
          isStrictModeVmPolicyDetectLeaksEnabled = strictMode.detectLeaksEnabled().blockingGet(),
          keepDeviceAwake = developer.keepDeviceAwake,
          driverRole = driverRepoApi.singleDriver().map(VisibilityRoleFunction).onErrorReturn(NormalRoleOnError()).blockingGet(),
          isDatadogForcingAvailable = internalDatadogForced.isAvailable,
          isDatadogForced = internalDatadogForced.isForced,
        )
      )
    }.subscribeOn(ioScheduler)
  }

  private fun onProxyResponsesClickEvent() = Function<InternalToolsEvent.ProxyResponsesClickEvent, ISLce<InternalToolsResult>> {
    ISLce.Content(InternalToolsResult.ProxyResponsesClickResult)
  }

  private fun onRouletteFeaturesClickEvent() = Function<InternalToolsEvent.RouletteFeaturesClickEvent, ISLce<InternalToolsResult>> {
    ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.OpenRouletteFeaturesEffect))
  }

  /**
   * Works as a two-step toggle. While impersonating, it ends impersonation at once through
   * impersonateShopper(null). Otherwise it only emits GetShopperIdEffect, and a switch to an id
   * happens only through onImpersonate, the one handler that passes an id.
   */
  private fun onToggleImpersonation() = Function<InternalToolsEvent.ToggleImpersonationEvent, Observable<ISLce<InternalToolsResult>>> {
    if (impersonator.isImpersonating()) {
      impersonateShopper(null).map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
    } else {
      Observable.just<ISLce<InternalToolsResult>>(
        ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.GetShopperIdEffect))
      )
    }
  }

  /**
   * Because the upstream uses switchMap, a newer ImpersonateEvent cancels an unfinished switch for
   * an older id.
   */
  private fun onImpersonate() = Function<InternalToolsEvent.ImpersonateEvent, Observable<ISLce<InternalToolsResult>>> { event ->
    impersonateShopper(event.shopperId).map<ISLce<InternalToolsResult>> { ISLce.Content(it) }
  }

  /**
   * Writes the config synchronously and echoes the requested value. The reducer takes
   * isLocationCheckDisabled from that echo instead of reading the config back.
   */
  private fun onDisableLocationCheck() = Function<InternalToolsEvent.ToggleLocationCheckEvent, ISLce<InternalToolsResult>> { event ->
    toolsSupport.configs.isLocationCheckDisabled = event.disabled
    ISLce.Content(InternalToolsResult.ToggleLocationCheckResult(event.disabled))
  }

  /**
   * ShareLogsFunction receives this view model, and ShareLogsUriFunction turns its single result
   * into the emitted item.
   */
  private fun onShareLogs(events: Observable<InternalToolsEvent.ShareLogsEvent>): Observable<ISLce<InternalToolsResult>> {
    return events
      .flatMapSingle(ShareLogsFunction(this))
      .map(ShareLogsUriFunction)
  }

  /**
   * Waits for the flag write to complete before reloading. If setForceCommandoMode fails, andThen
   * skips the reload and passes the error on.
   */
  private fun onCommandoMode() = Function<InternalToolsEvent.ForceCommandoModeEvent, Observable<ISLce<InternalToolsResult>>> { event ->
    developer.setForceCommandoMode(event.force).andThen(onScreenLoad().apply(event))
  }

  /**
   * The flag is set directly, and the effect carries the same value. The reducer copies
   * keepDeviceAwake from that effect, so the checkbox and the effect agree.
   */
  private fun onKeepDeviceAwakeChange() = Function<InternalToolsEvent.KeepDeviceAwakeEvent, Observable<ISLce<InternalToolsResult>>> { event ->
    developer.keepDeviceAwake = event.force
    Observable.just<ISLce<InternalToolsResult>>(
      ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.KeepDeviceAwakeEffect(event.force)))
    )
  }

  /**
   * The setter here is a plain property write, so the reload starts immediately after it; no
   * completable has to finish first.
   */
  private fun onForceGatewayErrors() = Function<InternalToolsEvent.ForceGatewayErrorsEvent, Observable<ISLce<InternalToolsResult>>> { event ->
    developer.forceGatewayError = event.force
    onScreenLoad().apply(event)
  }

  private fun onCompotePlayground() = CompotePlaygroundMapper

  /**
   * Once the completable finishes, NoOpResult is emitted, which only clears isLoading; no values
   * are re-read.
   */
  private fun onMarkAllItemsFound() = Function<InternalToolsEvent.MarkAllPickingItemsFoundEvent, Observable<ISLce<InternalToolsResult>>> {
    developer.markAllPickingItemsFound()
      .andThen(Observable.just<ISLce<InternalToolsResult>>(ISLce.Content(InternalToolsResult.NoOpResult)))
  }

  private fun onLaunchSupport() = Function<InternalToolsEvent.LaunchSupportEvent, ISLce<InternalToolsResult>> {
    ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.LaunchSupportEffect))
  }

  /**
   * As with the location check, the requested value is echoed back and no stored value is read.
   */
  private fun onToggleRequestCaching() = Function<InternalToolsEvent.ToggleRequestCachingEvent, ISLce<InternalToolsResult>> { event ->
    developer.forceSkipResponseCache = event.disabled
    ISLce.Content(InternalToolsResult.ToggleRequestCachingResult(event.disabled))
  }

  /**
   * event.bundle is the bundle built for the TEST_STICKY_ALERT row in attachUiState. Completion
   * yields NoOpResult.
   */
  private fun onInAppStickyAlertTriggered() = Function<InternalToolsEvent.ShowDemoInAppStickyAlertEvent, Observable<ISLce<InternalToolsResult>>> { event ->
    toolsSupport.showInAppStickyAlert(event.bundle)
      .andThen(Observable.just<ISLce<InternalToolsResult>>(ISLce.Content(InternalToolsResult.NoOpResult)))
  }

  /**
   * Returns an unwrapped InternalToolsResult, emitted only after the policy write completes.
   */
  private fun onSetStrictModeThreadPolicy() = Function<InternalToolsEvent.SetStrictModeThreadPolicyEvent, Observable<InternalToolsResult>> { event ->
    strictMode.setThreadPolicyEnabled(event.enable)
      .andThen(Observable.just<InternalToolsResult>(InternalToolsResult.SetStrictModeThreadPolicyResult(event.enable)))
  }

  private fun onSetStrictModeVmDetectLeaksPolicy() = Function<InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent, Observable<InternalToolsResult>> { event ->
    strictMode.updateVmPolicy(event.enable)
      .andThen(Observable.just<InternalToolsResult>(InternalToolsResult.SetStrictModeVmPolicyDetectLeaksResult(event.enable)))
  }

  private fun onSessionActivitiesClick() = Function<InternalToolsEvent.SessionActivitiesClickEvent, ISLce<InternalToolsResult>> {
    ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.OpenSessionActivitiesEffect()))
  }

  /**
   * The reducer turns this result into errorContentSpec = null, which closes the error shown by an
   * Error item.
   */
  private fun onDismissAlert() = Function<InternalToolsEvent.DismissAlert, InternalToolsResult> {
    InternalToolsResult.DismissAlert()
  }

  /**
   * Applies the flag synchronously and echoes the requested value, not a value read back
   * afterwards.
   */
  private fun onDatadogForced() = Function<InternalToolsEvent.ToggleDatadogForced, InternalToolsResult> { event ->
    internalDatadogForced.setForced(event.enable)
    InternalToolsResult.DatadogForceToggled(event.enable)
  }

  private fun onLaunchFst() = Function<InternalToolsEvent.LaunchFstEvent, ISLce<InternalToolsResult>> {
    ISLce.Content(InternalToolsResult.ViewEffectResult(InternalToolsEffect.LaunchFstEffect))
  }

  private fun onFireTestMetrics() = TestMetricsMapper(this)

  private fun onSimulateRedBox() = SimulateRedBoxFunction

  /**
   * Copies whatever getDeviceId returns. No confirmation result is produced; NoOpResult only
   * clears isLoading.
   */
  private fun onCopyDeviceId() = Function<InternalToolsEvent.CopyDeviceIdEvent, InternalToolsResult> {
    clipboardCopier.copy(deviceIdHolder.getDeviceId())
    InternalToolsResult.NoOpResult
  }

  // Clears stored drivers before switching; a null id ends impersonation and returns to the dashboard.
  internal fun impersonateShopper(shopperId: String?): Observable<InternalToolsResult> {
    // fromSupplier defers impersonate until deleteAllDrivers completes, and its single item makes
    // ImpersonateCompletableMapper run once. Any error from deletion, impersonation or the mapper
    // becomes NoOpResult, so a failed switch only clears isLoading and shows no message. For
    // example, shopperId "123" yields ShopperImpersonatedResult.
    return toolsSupport.driverRepoApi.deleteAllDrivers()
      .andThen(Observable.fromSupplier { impersonator.impersonate(shopperId) })
      .flatMapCompletable(ImpersonateCompletableMapper(this))
      .andThen(
        Observable.just<InternalToolsResult>(
          shopperId?.let { InternalToolsResult.ShopperImpersonatedResult }
            ?: InternalToolsResult.ViewEffectResult(InternalToolsEffect.NavigateToDashboardEffect(null))
        )
      )
      .onErrorReturn { InternalToolsResult.NoOpResult }
  }

  /**
   * Only Content becomes an effect, as ResultsToEffectsFunction maps it (ViewEffectResult and the
   * proxy responses, impersonated and onboarding results). concatMap keeps effects in the order
   * their results arrived.
   */
  override fun resultsToEffects(results: Observable<ISLce<InternalToolsResult>>): Observable<InternalToolsEffect> {
    return results.filter { it is ISLce.Content }.concatMap(ResultsToEffectsFunction)
  }

  /**
   * A pure reducer. Loading only sets isLoading. Error clears isLoading and stores an error spec
   * whose dismiss action sends DismissAlert back through processInput. Content dispatches on the
   * result type. Only some Content branches call attachUiState; the others keep the previous
   * sections, so a field shown in a row must change through a branch that rebuilds.
   */
  override fun updateStateWithResult(
    state: InternalToolsState,
    result: ISLce<InternalToolsResult>
  ): InternalToolsState {
    // When throwable is null, errorContentSpec becomes null. For example,
    // ToggleLocationCheckResult(true) copies isLocationCheckDisabled = true and rebuilds the rows
    // so the checkbox shows it, while ShopperImpersonatedResult only clears isLoading. Of the
    // ViewEffectResult effects, only KeepDeviceAwakeEffect has its payload copied into state.
    return when (result) {
      is ISLce.Loading -> state.copy(isLoading = true)
      is ISLce.Error -> state.copy(
        isLoading = false,
        uiState = state.uiState.copy(errorContentSpec = result.throwable?.toErrorSpec({ processInput(InternalToolsEvent.DismissAlert()) }))
      )
      is ISLce.Content -> when (val packet = result.contentPacket) {
        is InternalToolsResult.NoOpResult -> state.copy(isLoading = false)
        is InternalToolsResult.ScreenLoadResult -> attachUiState(state.copy(
          isLoading = false,
          impersonateViewText = packet.impersonateViewText,
          isLocationCheckDisabled = packet.isLocationCheckDisabled,
          isCommandoModeOn = packet.isCommandoModeOn,
          driverRole = packet.driverRole,
          isDatadogForcingAvailable = packet.isDatadogForcingAvailable,
          isDatadogForced = packet.isDatadogForced,
          isForceGatewayErrorsOn = packet.isForceGatewayErrorsOn,
          isStrictModeThreadPolicyEnabled = packet.isStrictModeThreadPolicyEnabled,
          isStrictModeVmPolicyDetectLeaksEnabled = packet.isStrictModeVmPolicyDetectLeaksEnabled,
          isRequestCachingDisabled = packet.isRequestCachingDisabled,
          keepDeviceAwake = packet.keepDeviceAwake,
        ))
        is InternalToolsResult.ShopperImpersonatedResult -> state.copy(isLoading = false)
        is InternalToolsResult.ProxyResponsesClickResult -> state.copy(isLoading = false)
        is InternalToolsResult.ToggleLocationCheckResult -> attachUiState(
          state.copy(isLocationCheckDisabled = packet.disabled)
        )
        is InternalToolsResult.ToggleRequestCachingResult -> attachUiState(
          state.copy(isRequestCachingDisabled = packet.isRequestCachingDisabled)
        )
        is InternalToolsResult.LaunchOnboardingResult -> state.copy(isLoading = false)
        is InternalToolsResult.SetStrictModeThreadPolicyResult -> attachUiState(
          state.copy(isLoading = false, isStrictModeThreadPolicyEnabled = packet.enable)
        )
        is InternalToolsResult.SetStrictModeVmPolicyDetectLeaksResult -> attachUiState(
          state.copy(isLoading = false, isStrictModeVmPolicyDetectLeaksEnabled = packet.enable)
        )
        is InternalToolsResult.TogglePlayIntegrityInitializationResult -> attachUiState(
          state.copy(isPlayIntegrityInitializationEnabled = packet.enabled)
        )
        is InternalToolsResult.DismissAlert -> state.copy(uiState = state.uiState.copy(errorContentSpec = null))
        is InternalToolsResult.DatadogForceToggled -> attachUiState(state.copy(isDatadogForced = packet.enabled))
        is InternalToolsResult.ViewEffectResult -> when (val effect = packet.effect) {
          is InternalToolsEffect.KeepDeviceAwakeEffect -> attachUiState(state.copy(isLoading = false, keepDeviceAwake = effect.force))
          else -> attachUiState(state.copy(isLoading = false))
        }
        is InternalToolsResult.ShowToast -> state.copy(uiState = state.uiState.copy(toastEffectSpec = packet.toastEffectSpec))
      }
    }
  }

  /**
   * Rebuilds every section from scratch out of the current state. The rows come from driverRole;
   * each row maps to a DsRowSpec, and a second when, which does not depend on role, places it in
   * the admin, tester or developer section.
   */
  fun attachUiState(state: InternalToolsState): InternalToolsState {
    with(state) {
      // Every row callback goes through processInput, so clicks and checkbox changes re-enter
      // eventToResults.
      val createToolRowSpecClick: (InternalToolsEvent) -> Unit = { event -> processInput(event) }
      val sections = mutableListOf<InternalToolsState.Section>().apply {
        val adminSection = mutableListOf<DsRowSpec>()
        val developerSection = mutableListOf<DsRowSpec>()
        val testerSection = mutableListOf<DsRowSpec>()
        // Any role other than these three yields no rows, so sections ends up empty.
        when (driverRole) {
          // DEVELOPER gets every ToolRow entry in declaration order. A new enum entry therefore
          // appears here automatically, and it also needs a branch in the when below, which must
          // be exhaustive because its value is assigned.
          InternalToolsVisibilityRole.DEVELOPER -> ToolRow.entries.toMutableList().apply {
            remove(ToolRow.SESSION_ACTIVITIES)
            if (!isDatadogForcingAvailable) remove(ToolRow.FORCE_DATADOG_LOGGING)
          }
          // The tester's seven rows are split by the placement when below: DISABLE_LOCATION_CHECK
          // goes to admin (1 row), SHARE_LOGS, COMMANDO_MODE and TEST_STICKY_ALERT go to tester
          // (3), and the roulette and two strict mode rows go to developer (3).
          InternalToolsVisibilityRole.TESTER -> listOf(ToolRow.DISABLE_LOCATION_CHECK, ToolRow.SHARE_LOGS, ToolRow.COMMANDO_MODE, ToolRow.TEST_STICKY_ALERT, ToolRow.ROULETTE_FEATURES, ToolRow.ENABLE_STRICT_MODE_THREAD_POLICY, ToolRow.ENABLE_STRICT_MODE_VM_POLICY)
          // IMPERSONATE and COPY_DEVICE_ID go to the admin section and SHARE_LOGS goes to tester,
          // so an admin sees two sections.
          InternalToolsVisibilityRole.ADMIN -> listOf(ToolRow.IMPERSONATE, ToolRow.SHARE_LOGS, ToolRow.COPY_DEVICE_ID)
          else -> emptyList()
        }.forEach { toolRow ->
          val dsRowSpec = when (toolRow) {
            // The only row that uses the emphasized style and toolRow.textColor. Its label
            // resource is impersonateViewText, taken from the impersonator at the last screen
            // load.
            ToolRow.IMPERSONATE -> with(RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(resource = impersonateViewText), color = toolRow.textColor),
                DsRowSpec.LeadingOption.Clickable { createToolRowSpecClick(InternalToolsEvent.ToggleImpersonationEvent) }
              )
              build("")
            }
            ToolRow.DISABLE_LOCATION_CHECK -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              // Checkbox rows show the state field and send the newly checked value in their
              // event. The stored value changes only when the echoed result reaches state and the
              // rows are rebuilt.
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isLocationCheckDisabled, onChecked = { createToolRowSpecClick(InternalToolsEvent.ToggleLocationCheckEvent(it)) })
              )
              build("")
            }
            // ShareLogsEvent is passed as an object, and its branch uses flatMapSingle, so
            // repeated clicks start parallel shares.
            ToolRow.SHARE_LOGS -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.ShareLogsEvent, eventConsumer = createToolRowSpecClick)
            ToolRow.COMMANDO_MODE -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isCommandoModeOn, onChecked = { createToolRowSpecClick(InternalToolsEvent.ForceCommandoModeEvent(it)) })
              )
              build("")
            }
            ToolRow.LAUNCH_SUPPORT -> InternalToolsTransformer.createNavigationRow(uiModel = toolRow, event = InternalToolsEvent.LaunchSupportEvent, eventConsumer = createToolRowSpecClick)
            ToolRow.COPY_DEVICE_ID -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.CopyDeviceIdEvent(), eventConsumer = createToolRowSpecClick)
            // The payload is built when the row is built, not when it is clicked.
            ToolRow.TEST_STICKY_ALERT -> {
              // A new SecureRandom is created on every rebuild of the rows.
              val random = SecureRandom()
              // nextInt(100) returns 0 to 99, and the same id fills both "id" and
              // "shopper_push_id". Clicks between two rebuilds send the same id.
              val id = random.nextInt(100)
              // toBundle converts the string map into the bundle that onInAppStickyAlertTriggered
              // passes to showInAppStickyAlert.
              InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.ShowDemoInAppStickyAlertEvent(
                mapOf(
                  "alert" to "sticky alert alert",
                  "title" to "sticky alert title",
                  "type" to "chat_message",
                  "id" to "$id",
                  "banner" to """{ "title": "Instacart Customer Chat", "timestamp": "2016-11-17T12:07:22Z"}""",
                  "conversation" to """{ "topic_id": 1234567, "topic_type": "ChatConversation", "unread_count": 5 }""",
                  "shopper_push_id" to "$id",
                  "message" to """{ "header": "Jamie Sample", "body": "Actually, I changed my mind. Can you please get the figs?" }""",
                ).toBundle()
              ), eventConsumer = createToolRowSpecClick)
            }
            ToolRow.ROULETTE_FEATURES -> InternalToolsTransformer.createNavigationRow(uiModel = toolRow, event = InternalToolsEvent.RouletteFeaturesClickEvent, eventConsumer = createToolRowSpecClick)
            ToolRow.PROXY_RESPONSES -> InternalToolsTransformer.createNavigationRow(uiModel = toolRow, event = InternalToolsEvent.ProxyResponsesClickEvent, eventConsumer = createToolRowSpecClick)
            // Checking this row reloads the whole screen through onForceGatewayErrors instead of
            // echoing a single field.
            ToolRow.FORCE_GATEWAY_ERRORS -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isForceGatewayErrorsOn, onChecked = { createToolRowSpecClick(InternalToolsEvent.ForceGatewayErrorsEvent(it)) })
              )
              build("")
            }
            // This row's event goes to the branch that throws inside map.
            ToolRow.CRASH_APP -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.CrashAppEvent, eventConsumer = createToolRowSpecClick)
            ToolRow.LAUNCH_ONBOARDING -> InternalToolsTransformer.createNavigationRow(uiModel = toolRow, event = InternalToolsEvent.LaunchOnboardingEvent, eventConsumer = createToolRowSpecClick)
            ToolRow.KEEP_DEVICE_AWAKE -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(keepDeviceAwake, onChecked = { createToolRowSpecClick(InternalToolsEvent.KeepDeviceAwakeEvent(it)) })
              )
              build("")
            }
            ToolRow.MARK_ALL_PICKING_ITEMS_FOUND -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.MarkAllPickingItemsFoundEvent, eventConsumer = createToolRowSpecClick)
            ToolRow.COMPOTE_PLAYGROUND -> InternalToolsTransformer.createNavigationRow(uiModel = toolRow, event = InternalToolsEvent.CompotePlayground, eventConsumer = createToolRowSpecClick)
            ToolRow.REQUEST_CACHING -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isRequestCachingDisabled, onChecked = { createToolRowSpecClick(InternalToolsEvent.ToggleRequestCachingEvent(it)) })
              )
              build("")
            }
            ToolRow.ENABLE_STRICT_MODE_THREAD_POLICY -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isStrictModeThreadPolicyEnabled, onChecked = { createToolRowSpecClick(InternalToolsEvent.SetStrictModeThreadPolicyEvent(it)) })
              )
              build("")
            }
            ToolRow.ENABLE_STRICT_MODE_VM_POLICY -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isStrictModeVmPolicyDetectLeaksEnabled, onChecked = { createToolRowSpecClick(InternalToolsEvent.SetStrictModeVmPolicyDetectLeaksEvent(it)) })
              )
              build("")
            }
            ToolRow.SESSION_ACTIVITIES -> InternalToolsTransformer.createNavigationRow(uiModel = toolRow, event = InternalToolsEvent.SessionActivitiesClickEvent(), eventConsumer = createToolRowSpecClick)
            // Shown only to DEVELOPER, and only when isDatadogForcingAvailable was true at the
            // last screen load.
            ToolRow.FORCE_DATADOG_LOGGING -> with(RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)) {
              leading(
                label(text = ResourceText(toolRow.titleResId)),
                DsRowSpec.LeadingOption.Checkbox(isDatadogForced, onChecked = { createToolRowSpecClick(InternalToolsEvent.ToggleDatadogForced(it)) })
              )
              build("")
            }
            ToolRow.LAUNCH_FST -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.LaunchFstEvent(), eventConsumer = createToolRowSpecClick)
            ToolRow.SIMULATE_RED_BOX -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.SimulateRedBox, eventConsumer = createToolRowSpecClick)
            ToolRow.FIRE_TEST_METRICS -> InternalToolsTransformer.createSimpleClickableRow(uiModel = toolRow, event = InternalToolsEvent.FireTestMetricsEvent(), eventConsumer = createToolRowSpecClick)
          }
          // Placement is fixed per row, whatever the role, so a tester's DISABLE_LOCATION_CHECK
          // lands in the admin section. Any row not listed here falls into developer.
          when (toolRow) {
            ToolRow.IMPERSONATE,
            ToolRow.DISABLE_LOCATION_CHECK,
            ToolRow.COPY_DEVICE_ID -> adminSection.add(dsRowSpec)
            ToolRow.SHARE_LOGS,
            ToolRow.COMMANDO_MODE,
            ToolRow.TEST_STICKY_ALERT -> testerSection.add(dsRowSpec)
            else -> developerSection.add(dsRowSpec)
          }
        }

        // Sections are added in the order admin, tester, developer, and empty ones are skipped.
        // Within a section, rows follow the role list order.
        if (adminSection.isNotEmpty()) {
          // ArrayList copies the rows into a new list, so the section holds its own list apart
          // from the mutable builder list.
          add(InternalToolsState.Section(title = SectionRow.ADMIN_SECTION, rows = ArrayList(adminSection)))
        }

        if (testerSection.isNotEmpty()) {
          add(InternalToolsState.Section(title = SectionRow.TESTER_SECTION, rows = ArrayList(testerSection)))
        }

        if (developerSection.isNotEmpty()) {
          add(InternalToolsState.Section(title = SectionRow.DEVELOPER_SECTION, rows = ArrayList(developerSection)))
        }
      }.toList()

      // The close icon sends CloseScreenEvent, which reaches the view only as CloseEffect.
      return copy(
        uiState = uiState.copy(
          sections = sections,
          backIcon = NavigationIconSpec.close(NavigationIconSpec.ClickOption.OnClick { processInput(InternalToolsEvent.CloseScreenEvent) }),
        )
      )
    }
  }
}
