/*
 * Runs the head-to-store screen as an MVI view model. Each UI event type is filtered from one
 * shared event stream into its own result stream, and the streams are merged.
 * updateStateWithResult folds each result into a copy of HeadToStoreState, and EffectResult values
 * are also sent out as one-shot effects. A screen load fetches the work once, shares it, and
 * derives from it the overview, marker icons, parking education, the repositioning toast,
 * orientations and the button loading flag. Callbacks built here for toast dismissal, alert close
 * and sheet buttons send new events back through processInput, so they re-enter eventToResults.
 */
package com.instacart.shopper.head.to.store.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Resources
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEventBatchStartShoppingOrderItemsRowTapped
import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.core.errors.toPresentableError
import com.instacart.shopper.head.to.store.models.ClipboardConfigResolved
import com.instacart.shopper.head.to.store.models.HeadToStoreEffect
import com.instacart.shopper.head.to.store.models.HeadToStoreEffect.ShowOrientationEffect
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.CancelToastEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.ClearAlertSpecEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.GoBackEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.LoadScreenEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.OnBasicOnClickEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.OnComplianceSheetAddressClickedEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.OnComplianceSheetAnalyticsEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.OnItemSummaryRowClickedAnalyticsEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.OnOverviewAddressClickedEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.OpenMapAppEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.RouteEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreEvent.StartWorkEvent
import com.instacart.shopper.head.to.store.models.HeadToStoreOverview
import com.instacart.shopper.head.to.store.models.HeadToStoreResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.AlertSpecResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.EffectResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.HeadToStoreOverviewResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.NoOpResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.ParkingEducationResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.PrimaryButtonLoadingResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.RenderableMapMarkerResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.SheetResult
import com.instacart.shopper.head.to.store.models.HeadToStoreResult.ToastResult
import com.instacart.shopper.head.to.store.models.HeadToStoreState
import com.instacart.shopper.head.to.store.models.ParkingEducationConfig
import com.instacart.shopper.head.to.store.models.SheetConfig
import com.instacart.shopper.head.to.store.models.SheetConfig.ConfirmationSheetConfig
import com.instacart.shopper.head.to.store.models.SheetConfig.InformationSheetConfig
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig
import com.instacart.shopper.head.to.store.models.StartWorkData
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.head.to.store.ui.composables.WarehouseLocationComplianceSheetDelegate
import com.instacart.shopper.head.to.store.usecase.CopyToClipboardImpl
import com.instacart.shopper.head.to.store.usecase.DownloadMapMarkerImageImpl
import com.instacart.shopper.head.to.store.usecase.GetOrientationsImpl
import com.instacart.shopper.head.to.store.usecase.GoBackImpl
import com.instacart.shopper.head.to.store.usecase.HeadToStoreAnalyticsImpl
import com.instacart.shopper.head.to.store.usecase.NoSideEffect
import com.instacart.shopper.head.to.store.usecase.OnClickTransformer
import com.instacart.shopper.head.to.store.usecase.ParkingEducationImpl
import com.instacart.shopper.head.to.store.usecase.RepositioningReinforcementImpl
import com.instacart.shopper.head.to.store.usecase.getwork.GetWorkWithOmegaRpc
import com.instacart.shopper.head.to.store.usecase.headtostoreoverview.RpcHeadToStoreOverviewTransformer
import com.instacart.shopper.head.to.store.usecase.startwork.StartWorkWithOmegaRpc
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_head_to_storeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.jakewharton.rx3.replayingShare
import io.reactivex.rxjava3.core.Observable

/**
 * The view model starts from a default HeadToStoreState(). The injected use cases are only called
 * from inside the event streams below, so no work is fetched until a LoadScreenEvent arrives.
 */
class HeadToStoreVM(
  private val rpcTransformerFactory: RpcHeadToStoreOverviewTransformer.Factory,
  private val analytics: HeadToStoreAnalyticsImpl,
  private val downloadMapMarkerImage: DownloadMapMarkerImageImpl,
  private val copyToClipboard: CopyToClipboardImpl,
  private val parkingEducation: ParkingEducationImpl,
  private val repositioningReinforcement: RepositioningReinforcementImpl,
  private val getOrientations: GetOrientationsImpl,
  private val getWork: GetWorkWithOmegaRpc,
  private val startWork: StartWorkWithOmegaRpc,
  private val goBack: GoBackImpl,
  private val appResources: Resources,
  private val onClickTransformer: OnClickTransformer,
  private val trueTime: ISTrueTimeImpl
) : MviVM<MviEvent, MviResult, HeadToStoreState, HeadToStoreEffect>(HeadToStoreState()) {

  /**
   * Every handler gets the same events observable and keeps only its own event type with ofType,
   * so an event no handler matches yields no result. Results from all handlers interleave in
   * emission order, not in the order they are listed here.
   */
  override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
    return Observable.mergeArray<MviResult>(
      onLoadScreen(events),
      openMapApp(events),
      onRoute(events),
      onBasicOnClick(events),
      onStartWork(events),
      onAddressClicked(events),
      onComplianceSheetAddressClicked(events),
      onComplianceSheetAnalytics(events),
      onCancelToast(events),
      onGoBack(events),
      onClearAlertSpec(events),
      onItemSummaryRowClickedAnalyticsEvent(events)
    )
  }

  /**
   * Only EffectResult turns into an effect. updateStateWithResult has no branch for it, so an
   * effect never changes state, and every other result only changes state.
   */
  override fun resultsToEffects(results: Observable<MviResult>): Observable<HeadToStoreEffect> {
    return Observable.mergeArray(
      results.ofType(EffectResult::class.java).map(EffectResult::effect)
    )
  }

  /**
   * processInput is passed to the transformer so it can send follow-up events. flatMap does not
   * cancel earlier clicks, so results from overlapping clicks can interleave.
   */
  private fun onBasicOnClick(events: Observable<MviEvent>): Observable<out MviResult> =
    events.ofType(OnBasicOnClickEvent::class.java)
      .flatMap { onClickTransformer.transform(this::processInput, it.onClick) }

  /**
   * A null alertSpec removes the alert from state. errorResult wires this event to the alert's
   * callback.
   */
  private fun onClearAlertSpec(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(ClearAlertSpecEvent::class.java).map { AlertSpecResult(null) }
  }

  /**
   * If the codeowner constant is non-null, the logger must exist in teamTimberLoggers, or the !!
   * throws inside the error path; otherwise TimberLogger is used. The warning text is the
   * presentable error message resolved against appResources.
   */
  override fun errorResult(e: Throwable): MviResult {
    val team = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.w(e, e.toPresentableError().message().getValue(appResources))
    return AlertSpecResult(
      alertSpec = e.toAlertSpec {
        // Closing the alert sends ClearAlertSpecEvent, which onClearAlertSpec turns into
        // AlertSpecResult(null).
        processInput(ClearAlertSpecEvent())
      }
    )
  }

  /**
   * Tracks the store-address-copied event before copying. The compliance sheet variant below
   * copies the same way but tracks nothing.
   */
  private fun onAddressClicked(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(OnOverviewAddressClickedEvent::class.java).map { event ->
      analytics.analyticsApi.track(AnalyticsEvent("batch.start_shopping.store_address_copied"))
      copyToClipboardResult(event.clipboardConfig)
    }
  }

  private fun onComplianceSheetAddressClicked(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(OnComplianceSheetAddressClickedEvent::class.java).map { event ->
      copyToClipboardResult(event.clipboardConfig)
    }
  }

  /**
   * Analytics only: both event fields go into the properties map, and NoOpResult leaves state
   * unchanged.
   */
  private fun onComplianceSheetAnalytics(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(OnComplianceSheetAnalyticsEvent::class.java).map { event ->
      val properties = buildMap {
        put("event_state", event.eventState)
        put("shopper_response", event.shopperResponse)
      }
      analytics.analyticsApi.track(
        AnalyticsEvent("batch.start_shopping_location_check.button_click", null, properties)
      )
      NoOpResult()
    }
  }

  /**
   * RouteEvent is sent by the confirmation sheet's primary button in toSheetDelegate. false sits
   * in the argument position where onStartWork passes finishActivity.
   */
  private fun onRoute(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(RouteEvent::class.java)
      .map<HeadToStoreResult> { event ->
        EffectResult(
          HeadToStoreEffect.RouteEffect(
            event.route,
            false
          )
        )
      }
  }

  /**
   * switchMap drops every stream of the previous load when a new LoadScreenEvent arrives.
   * replayingShare lets the many subscribers below share one subscription to getWork.work(), and
   * later subscribers get its latest value.
   */
  private fun onLoadScreen(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(LoadScreenEvent::class.java)
      .switchMap {
        val work = getWork.work().replayingShare()

        // One overview is built per work emission, and processInput is handed to the transformer
        // so the overview can send events. It is shared so the overview result, marker downloads
        // and parking zip don't each build their own.
        val headToStoreOverviewStream = work.map { work ->
          rpcTransformerFactory.create(work, this::processInput).toHeadToStoreOverview()
        }.replayingShare()

        val headToStoreOverviewResult = headToStoreOverviewStream.map<HeadToStoreResult> { overview ->
          HeadToStoreOverviewResult(overview)
        }

        // Each marker image downloads in its own inner stream. If a download errors,
        // onErrorComplete ends only that inner stream quietly, so that marker keeps no drawable
        // and no alert is shown.
        val renderableMapMarkerResults = headToStoreOverviewStream
          .flatMapIterable { overview ->
            overview.mapContent.mapMarkers
          }
          .flatMap { mapMarker ->
            downloadMapMarkerImage.downloadMapMarker(mapMarker.imageUrl)
              .toObservable()
              .map { isOptional ->
                RenderableMapMarkerResult(
                  mapMarker = mapMarker,
                  drawable = isOptional.value
                )
              }
              .onErrorComplete()
          }

        // zip pairs the nth work with the nth overview, and take(1) keeps the first pair only, so
        // parking is decided once per load. The ISOptional and mapNotNull pair emits nothing when
        // initialSheet is null. When it is present, ParkingEducationResult is always emitted and
        // the sheet is emitted only under the filter below.
        val parkingEffect = Observable.zip(work, headToStoreOverviewStream) { work: Work, overview: HeadToStoreOverview ->
          Pair(work, overview)
        }
          .take(1)
          .flatMap { (work, overview) ->
            Observable.just(ISOptional(work.initialSheet?.let { ParkingEducationConfig(it) }))
              .mapNotNull()
              .flatMap { parkingConfig ->
                val parkingEffectResult: Observable<HeadToStoreResult> =
                  Observable.just(
                    ParkingEducationResult(
                      parkingConfig.sheetConfig
                    )
                  )

                // The sheet is only shown once, and only when there is parking content to show
                val parkingSheet: Observable<HeadToStoreResult> =
                  Observable.just(parkingConfig)
                    .filter {
                      // Both must hold. For example, hasSeenParkingEducation = false and
                      // hasParkingContent = true shows the sheet, and either one flipped shows
                      // none. andThen waits for onSeen to complete, and onErrorComplete turns its
                      // failure into completion, so the sheet still appears.
                      work.hasSeenParkingEducation.not() && overview.hasParkingContent
                    }
                    .flatMap { config ->
                      parkingEducation.onSeen()
                        .onErrorComplete()
                        .andThen(Observable.just<HeadToStoreResult>(SheetResult(config.sheetConfig.toSheetDelegate())))
                    }

                // Emits the config result and, when the filter passes, the sheet as well.
                Observable.merge(
                  parkingEffectResult,
                  parkingSheet
                )
              }
          }

        // Only the first work is used. mapNotNull drops an empty answer, so no toast is shown
        // without data. Dismissing the toast sends CancelToastEvent, which clears it from state.
        val repositioningReinforcementEffect = work
          .take(1)
          .flatMap(repositioningReinforcement::getRepositioningReinforcementData)
          .mapNotNull()
          .map { result ->
            ToastResult(
              ToastEffectSpec(
                onDismiss = {
                  processInput(CancelToastEvent())
                },
                text = result.toastConfig.text,
              )
            )
          }

        // Orientations come from the first work only, and each one emitted becomes its own
        // ShowOrientationEffect.
        val orientationEffect = work.take(1).flatMap(getOrientations::toOrientations)
          .map<HeadToStoreResult> { orientation ->
            EffectResult(
              effect = ShowOrientationEffect(orientation = orientation)
            )
          }

        // Merges every stream that derives from the work. The loading flag is set to false once
        // the first work has arrived, whatever the other streams do.
        val mergedWorkResults = Observable.mergeArray<HeadToStoreResult>(
          headToStoreOverviewResult,
          renderableMapMarkerResults,
          work.take(1).flatMap {
            // primaryButtonLoadingResult is a fresh fromCallable, so the diagnostics property is
            // set again at this point.
            primaryButtonLoadingResult(false)
          },
          parkingEffect,
          repositioningReinforcementEffect,
          orientationEffect
        )

        // startWith subscribes to loading(true) first, so the button shows loading until the first
        // work turns it off.
        mergedWorkResults.startWith(
          primaryButtonLoadingResult(true)
        )
      }
  }

  /**
   * A null spec removes the toast from state. Every toast built here sends CancelToastEvent on
   * dismiss.
   */
  private fun onCancelToast(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(CancelToastEvent::class.java).map {
      ToastResult(
        null
      )
    }
  }

  private fun onGoBack(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(GoBackEvent::class.java)
      .flatMap {
        // NoOpResult is emitted only after the PREV move completes, so this path changes no state.
        goBack.omega.move(OmegaState.MoveType.PREV).andThen(Observable.just<HeadToStoreResult>(NoOpResult()))
      }
  }

  /**
   * switchMap cancels an in-flight start when another StartWorkEvent arrives. The start time is
   * taken before calling start so the duration covers the whole call. For example, a start at 1000
   * ms and LaunchRoute at 1450 ms gives 450.
   */
  private fun onStartWork(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(StartWorkEvent::class.java)
      .switchMap { event ->
        val timerStartTime = trueTime.safeNow().time

        startWork
          .start(
            event.alternativeWarehouseLocationId
          ).flatMap {
            val result: HeadToStoreResult = when (it) {
              is StartWorkData.LaunchRoute -> {
                // The properties are built with analytics as receiver for withBatchId, plus the
                // elapsed duration in milliseconds.
                val properties = buildMap<String, Any> {
                  with(analytics) { withBatchId() }
                  put("start_shopping_loading_duration_milliseconds", trueTime.safeNow().time - timerStartTime)
                }
                analytics.analyticsApi.track(
                  AnalyticsEvent("batch.start_shopping.start_shopping_succeeded", null, properties)
                )
                EffectResult(
                  HeadToStoreEffect.RouteEffect(
                    it.route,
                    it.finishActivity
                  )
                )
              }
              is StartWorkData.ShowSheet -> {
                SheetResult(
                  it.sheetConfig.toSheetDelegate()
                )
              }
            }
            // After LaunchRoute, loading takes the value of finishActivity, so true keeps the
            // button loading and false clears it. ShowSheet always clears it.
            val loadingResult = when (it) {
              is StartWorkData.LaunchRoute -> primaryButtonLoadingResult(it.finishActivity)
              is StartWorkData.ShowSheet -> primaryButtonLoadingResult(false)
            }
            // Both sources emit when subscribed, so the loading result comes before the route
            // effect or sheet.
            Observable.merge<HeadToStoreResult>(loadingResult, Observable.just(result))
          }
          .startWith(
            primaryButtonLoadingResult(true)
          )
      }
  }

  /**
   * Analytics only: the batch and order delivery ids go into a structured event, and state is
   * unchanged.
   */
  private fun onItemSummaryRowClickedAnalyticsEvent(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(OnItemSummaryRowClickedAnalyticsEvent::class.java)
      .map { event ->
        analytics.analyticsApi.trackEvent(
          StructuredEventBatchStartShoppingOrderItemsRowTapped(event.batchId, event.orderDeliveryId)
        )
        NoOpResult()
      }
  }

  /**
   * fromCallable delays the diagnostics side effect and the result until subscription and runs
   * them again on each subscription. That is why every call site builds a new observable.
   */
  private fun primaryButtonLoadingResult(isLoading: Boolean): Observable<PrimaryButtonLoadingResult> {
    return Observable.fromCallable {
      analytics.batchDiagnostics.setCustomProperty(isLoading)
      PrimaryButtonLoadingResult(isLoading)
    }
  }

  private fun copyToClipboardResult(clipboardConfig: ClipboardConfigResolved): HeadToStoreResult {
    // "clipboard" is the system service name for the Android ClipboardManager. The copy runs
    // inside map, on the thread that delivers the event.
    val clipboardManager = copyToClipboard.appContext.getSystemService("clipboard") as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText(clipboardConfig.label, clipboardConfig.text))
    // A toast is shown only when toastConfig is present. Otherwise NoOpResult leaves state
    // unchanged after the copy.
    return clipboardConfig.toastConfig?.let { toastConfig ->
      ToastResult(
        ToastEffectSpec(
          text = toastConfig.text,
          onDismiss = { processInput(CancelToastEvent()) }
        )
      )
    } ?: NoOpResult()
  }

  /**
   * Tracks store_view_map with the batch id, then hands the address to the view as
   * OpenMapAppEffect.
   */
  private fun openMapApp(events: Observable<MviEvent>): Observable<HeadToStoreResult> {
    return events.ofType(OpenMapAppEvent::class.java)
      .map {
        val properties = buildMap<String, Any> {
          with(analytics) { withBatchId() }
        }
        analytics.analyticsApi.track(
          AnalyticsEvent("batch.start_shopping.store_view_map", null, properties)
        )
        EffectResult(
          HeadToStoreEffect.OpenMapAppEffect(
            it.address
          )
        )
      }
  }

  /**
   * Each branch copies exactly one field and keeps the rest. Results with no branch, such as
   * EffectResult and NoOpResult, return the state unchanged.
   */
  override fun updateStateWithResult(state: HeadToStoreState, result: MviResult): HeadToStoreState {
    return when (result) {
      is HeadToStoreOverviewResult -> {
        state.copy(
          headToStoreOverview = result.headToStoreOverview
        )
      }
      is RenderableMapMarkerResult -> {
        // A drawable reaches the marker that equals the one captured before the download. Because
        // copy implies a data class, two markers with identical properties both get it. With no
        // overview in state the result is dropped. A later HeadToStoreOverviewResult replaces
        // every marker, icons included.
        state.copy(
          headToStoreOverview = state.headToStoreOverview?.let { overview ->
            overview.copy(
              mapContent = overview.mapContent.copy(
                mapMarkers = overview.mapContent.mapMarkers
                  .map { mapMarker ->
                    if (mapMarker == result.mapMarker) {
                      mapMarker.copy(
                        icon = result.drawable
                      )
                    } else {
                      mapMarker
                    }
                  }
              )
            )
          }
        )
      }
      is PrimaryButtonLoadingResult -> {
        state.copy(
          isPrimaryButtonLoading = result.isLoading
        )
      }
      is ToastResult -> {
        state.copy(
          toastEffectSpec = result.toastEffectSpec
        )
      }
      is SheetResult -> {
        state.copy(
          sheetDelegate = result.sheetDelegate
        )
      }
      is ParkingEducationResult -> {
        state.copy(
          parkingEducationSheetConfig = result.parkingEducationSheetConfig
        )
      }
      is AlertSpecResult -> {
        state.copy(
          alertSpec = result.alertSpec
        )
      }
      else -> {
        state
      }
    }
  }

  /**
   * The when covers the three config types without else. Information sheets get one close button
   * that does nothing extra. Confirmation sheets need non-null confirm and cancel, or the !!
   * throws. Their primary button sends RouteEvent(route), which onRoute turns into a RouteEffect.
   * The compliance delegate gets processInput so the sheet can send events.
   */
  private fun SheetConfig.toSheetDelegate(): SheetDelegate {
    return when (this) {
      is InformationSheetConfig -> {
        SheetSpec.StandardSheet.InformationSheet(
          title = this.title,
          image = this.image,
          description = this.description,
          button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            SheetSpec.Button(this.close, NoSideEffect, false)
          ),
          onDismiss = NoSideEffect
        ).toSheetDelegate()
      }
      is ConfirmationSheetConfig -> {
        SheetSpec.StandardSheet.ConfirmationSheet(
          title = this.title,
          description = this.description,
          buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
            primaryButton = SheetSpec.Button(
              this.confirm!!,
              { processInput(RouteEvent(this.route)) },
              false
            ),
            secondaryButton = SheetSpec.Button(this.cancel!!, NoSideEffect, false)
          )
        ).toSheetDelegate()
      }
      is WarehouseLocationComplianceSheetConfig -> {
        WarehouseLocationComplianceSheetDelegate(
          config = this,
          events = ::processInput
        )
      }
    }
  }
}
