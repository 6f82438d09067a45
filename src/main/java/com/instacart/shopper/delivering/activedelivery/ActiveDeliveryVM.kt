/*
 * Drives the active delivery screen in the MviVM pattern. Each Event type, plus the repository's
 * delivery stream, is routed to its own mapper or flow, and each of these is built with this view
 * model so it can call the public helpers here. updateStateWithResult folds each Result into
 * ActiveDeliveryState, and resultsToEffects turns results into effects in order. Whenever the
 * delivery or related data changes, attachUIState derives the title, bottom bar, step rows and
 * address actions. Click specs built there wrap processInput, so a tap comes back as an Event.
 * Helpers for analytics, navigation, arrival confirmation and reloading are shared by the mappers.
 */
package com.instacart.shopper.delivering.activedelivery

import android.content.Context
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsDataBuilderFactory
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.delivering.activedelivery.location.ActiveDeliveryLocationImpl
import com.instacart.shopper.delivering.customer.mia.tounattended.UnattendedOrderDeliveryTransitionServiceImpl
import com.instacart.shopper.delivering.state.rpc.attestation.DeliveryAttestationApiImpl
import com.instacart.shopper.delivering.state.rpc.ext.displayFullAddressLine1
import com.instacart.shopper.delivering.state.rpc.ext.displayFullAddressLine2
import com.instacart.shopper.delivering.activedelivery.compose.AddressActionSpec
import com.instacart.shopper.composite_text.spanned.SpannedRichText
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.delivering.util.DeliveryInstructUtil
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.shift_feedback.FeedbackRepoApiImpl
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryState.BottomBarSpec
import com.instacart.shopper.delivering.activedelivery.ActiveDeliveryState.BottomBarState
import com.instacart.shopper.delivering.activedelivery.compose.CertifiedRowsSpec
import com.instacart.shopper.delivering.activedelivery.compose.DeliveryStepSpec
import com.instacart.shopper.delivering.activedelivery.compose.ExpandedStepSpec
import com.instacart.shopper.delivering.impl.R
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivery.ConfirmArrivalStepsUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * The active delivery screen's view model: each event goes to the mapper beside this class that
 * handles it, and each result is folded into [ActiveDeliveryState].
 */
class ActiveDeliveryVM internal constructor(
    val context: Context,
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val deliveryRepo: OrderDeliveryApi,
    val legacyAnalyticsApi: ISAnalyticsApi,
    val omega: OmegaStateTransitioner,
    val driverProvider: DriverProvider,
    val isAnalyticsDataBuilderFactory: ISAnalyticsDataBuilderFactory,
    val deliveryMoveItems: DeliveryMoveItems,
    val shopperConfig: PreferenceBackedShopperConfig,
    val deliveryActions: DeliveryActions,
    val activeDeliveryLocation: ActiveDeliveryLocationImpl,
    val chatActions: ChatActions,
    internal val rouletteApi: FeedbackRepoApiImpl,
    val copyToClipboard: CopyToClipboardImpl,
    internal val deliveryTransformer: DeliveryTransformer,
    val deliveryCertified: ActiveDeliveryCertified,
    val analyticsApi: AnalyticsApi,
    val reviewStepsHandler: ReviewStepsHandler,
    val orderTransitionService: UnattendedOrderDeliveryTransitionServiceImpl,
    val deliveryInstructUtil: DeliveryInstructUtil,
    val translationRepo: TranslationRepoImpl,
    val deliveryAttestationApi: DeliveryAttestationApiImpl,
) : MviVM<Event, Result, ActiveDeliveryState, Effect>(ActiveDeliveryState()) {

  /**
   * This is a pure function of the state: for example, a scrollToBottom of 2 becomes 3.
   * updateStateWithResult applies it on ArrivalConfirmed.
   */
  companion object {
    /**
     * Bumps the counter that the screen watches to scroll to its bottom.
     */
    @JvmStatic
    fun incrementScrollToBottom(state: ActiveDeliveryState): ActiveDeliveryState =
        state.copy(uiState = state.uiState.copy(scrollToBottom = state.uiState.scrollToBottom + 1))
  }

  /**
   * Every branch subscribes on its own. The switchMap branches drop a previous run when the same
   * event repeats, the flatMap branches let runs overlap, and the map branches answer
   * synchronously with one Result.
   */
  override fun eventToResults(events: Observable<Event>): Observable<out Result> {
    // Each subscription waits for the first view state that passes IsNotEmptyStatePredicate and
    // then completes. An event paired with it is therefore handled once, against one state
    // snapshot.
    val state = viewState.filter(IsNotEmptyStatePredicate).take(1)
    // The first two ScreenLoad branches share the same events: one loads the screen, and the other
    // waits for a state that passes ActionsAfterScreenLoadPredicate before handing it to the
    // review-steps handler. The delivery stream that comes next is not driven by events; every
    // update it emits goes through OnDeliveryUpdate.
    return Observable.mergeArray(
        events.ofType(Event.ScreenLoad::class.java).switchMap(ScreenLoadFlow(this)),
        events.ofType(Event.ScreenLoad::class.java).switchMap { viewState.filter(ActionsAfterScreenLoadPredicate).take(1) }
            .flatMap { reviewStepsHandler.handleReviewSteps(this, it) },
        deliveryRepo.deliveryStream(deliveryId).flatMap(OnDeliveryUpdate(this)),
        events.ofType(Event.TransitionToDelivered::class.java).flatMap { state }.flatMap { s ->
          val delivering = s.deliveringOrderDelivery!!
          // This requires both deliveringOrderDelivery and delivery in the state.
          // Completable.defer builds the completion work at subscription time, and
          // TransitionToDelivered is emitted only after that work completes.
          Completable.defer(DeliveryCompletionSupplier(delivering.deliveringAddress?.geofence, deliveryActions, delivering, s.delivery!!))
              .andThen(Observable.just<Result>(Result.TransitionToDelivered()))
        },
        events.ofType(Event.SignatureClicked::class.java).flatMap(SignatureClickedFlow(this)),
        events.ofType(Event.AddressCopied::class.java).flatMap(AddressCopiedViewStateMapper(this)),
        events.ofType(Event.AgeCheckClick::class.java).flatMap(AgeCheckViewStateMapper(this)),
        events.ofType(Event.GiftItemClick::class.java).flatMap(OnGiftItemClick(this)),
        events.ofType(Event.MessageCustomerClick::class.java).flatMap(OnMessageCustomerClick(this)),
        events.ofType(Event.InstructionsTranslationClick::class.java).flatMap(OnInstructionsTranslationClick(this)),
        events.ofType(Event.MiaClick::class.java).flatMap(MiaClickMapper(this)),
        events.ofType(Event.MoveItemConfirm::class.java).flatMap(MoveItemConfirmMapper(this)),
        events.ofType(Event.MoveItemSheetButtonClicked::class.java).map(MoveItemSheetButtonMapper(this)),
        events.ofType(Event.ScanPackagesDone::class.java).flatMap(ScanPackagesDoneMapper(this)),
        events.ofType(Event.ScanPackagesClick::class.java).map(ScanPackagesClickMapper),
        events.ofType(Event.PhotoLaunchResult::class.java).flatMap(PhotoLaunchResultFunction(this)),
        events.ofType(Event.AddressLocationImageClicked::class.java).map(AddressLocationImageClickedMapper(this)),
        events.ofType(Event.ViewItemsClick::class.java).withLatestFrom(viewState, ::Pair).map(OnViewItemClickMapper(this)),
        events.ofType(Event.GeoSheetExit::class.java).flatMap(GeofenceSheetExitMapper(this)),
        events.ofType(Event.GeoSheetNavigationClick::class.java).flatMap { state.map { s -> it to s } }
            .flatMap(OnGeoSheetNavigationClicked(this)),
        events.ofType(Event.DeliveryMapClick::class.java).flatMap { state.map { s -> it to s } }
            .flatMap(DeliveryMapClickMapper(this)),
        events.ofType(Event.NoSignatureClicked::class.java).flatMap { state.map { s -> it as Event to s } }
            .map(NoSignatureMapper(this)),
        events.ofType(Event.InstructStepNext::class.java).flatMap { state.map { s -> it to s } }
            .flatMap(OnInstructStepNext(this)),
        events.ofType(Event.MissingLocationClicked::class.java).map(MissingLocationMapper(this)),
        events.ofType(Event.LeaveAtDoorClick::class.java).map(OnLeaveAtDoor(this)),
        events.ofType(Event.ConfirmHandoffCodeClicked::class.java).map(ConfirmHandoffClickMapper(this)),
        events.ofType(Event.CallCustomerClick::class.java).flatMap(CallCustomerClickMapper(this)),
        events.ofType(Event.ConfirmArrivalClicked::class.java).flatMap(ConfirmArrivalClickMapper(this)),
        events.ofType(Event.AttestationConfirmed::class.java).flatMap(AttestationConfirmedMapper(this)),
        events.ofType(Event.ContactRecipient::class.java).map(ContactRecipientMapper(this)),
        events.ofType(Event.AgeVerificationDone::class.java).flatMap(AgeVerificationDoneEventMapper(this)),
        events.ofType(Event.StartWaitingForSignatureTimer::class.java).switchMap {
          // A new StartWaitingForSignatureTimer replaces any running timer, so only one set of
          // ticks is active. The filter decides whether a state starts ticking at all.
          state.filter(ActiveDeliveryCertifiedSignatureTimerFilter)
              .flatMap(ActiveDeliveryCertifiedSignatureTimerMapper(deliveryCertified))
        },
        events.ofType(Event.InitiateReturns::class.java).map(OnInitiateReturns),
        events.ofType(Event.Navigate::class.java).map(NavigateMapper),
        events.ofType(Event.ModalSheetDelegate::class.java).map(ModalSheetDelegateMapper),
        events.ofType(Event.RemoveAlert::class.java).map(RemoveAlertFunction),
        events.ofType(Event.ReviewMoveItem::class.java).flatMap { state }
            .flatMap(MoveItemReviewNavigateFunction(deliveryMoveItems)),
    )
  }

  /**
   * The Error result's second field is left null. Folding it only clears isLoading and leaves the
   * rest of the state as it is.
   */
  override fun errorResult(t: Throwable): Result = Result.Error(t, null)

  /**
   * concatMap finishes one result's effects before mapping the next result, so effects come out in
   * result order.
   */
  override fun resultsToEffects(results: Observable<Result>): Observable<out Effect> =
      results.concatMap(ResultsToEffectsMapper(this))

  /**
   * The when expression covers every Result subtype, so adding a subtype requires a branch here.
   * ScreenLoad replaces the whole state with the loaded one. The results in the final group leave
   * the state unchanged and only feed effects.
   */
  override fun updateStateWithResult(state: ActiveDeliveryState, result: Result): ActiveDeliveryState {
    return when (result) {
      is Result.ScreenLoad -> result.state.copy(isLoading = false)
      is Result.Loading -> state.copy(isLoading = result.isLoading)
      is Result.Error -> state.copy(isLoading = false)
      is Result.ShowToast -> state.copy(
          uiState = state.uiState.copy(toastEffectSpec = ToastEffectSpec(result.text, result.icon))
      )
      is Result.ModalSheetDelegate -> state.copy(
          uiState = state.uiState.copy(sheetDelegate = result.modalSheetDelegate)
      )
      is Result.LocationPermissionMissing -> state.copy(
          uiState = state.uiState.copy(isMissingLocationPermission = true, sheetDelegate = result.sheet)
      )
      is Result.LocationUpdate -> state.copy(
          currentLocation = result.currentLocation,
          metersToDestination = result.metersToDestination,
          locationAccuracy = result.accuracy,
      )
      is Result.MapState -> state.copy(mapState = result.mapState)
      is Result.MoveItemDataUpdated -> state.copy(moveItemDataAndThumbnails = result.moveItemDataAndThumbnails)
      is Result.ChatData -> attachUIState(state.copy(unreadConversationsCount = result.unreadMessageCount))
      is Result.RemoveAlert -> state.copy(uiState = state.uiState.copy(alertSpec = null))
      is Result.DelayedNavigateClick -> state.copy(navigateClicked = true)
      is Result.InstructionsTranslationClick -> state.copy(
          uiState = state.uiState.copy(instructionsWithTranslation = result.spec)
      )
      is Result.DeliveringOrderDeliveryUpdate -> attachUIState(
          state.copy(deliveringOrderDelivery = result.deliveringOrderDelivery)
      )
      is Result.CertifiedUpdate -> attachUIState(state.copy(certifiedDeliveryStatus = result.status))
      is Result.DeliveryUpdated -> attachUIState(state.copy(delivery = result.delivery))
      is Result.ArrivalConfirmed -> incrementScrollToBottom(state)
      is Result.MessageCustomerClick, is Result.CallCustomerClick,
      is Result.MiaClick, is Result.OpenMapNavigation, is Result.LeaveAtDoorClick, is Result.AgeCheck,
      is Result.ScanPackages, is Result.NavigateToMoveMultipleItemsScreen, is Result.Navigate,
      is Result.Finish, is Result.UnreadConversationsWarning, is Result.TransitionToDelivered,
      is Result.WaitingForSignatureTimerTick, is Result.CustomerNotified -> state
    }
  }

  /**
   * Sets the title (the screen's, with the customer's first name), the bottom bar, steps and
   * address actions that the loaded delivery calls for; a state without a delivery is kept.
   */
  fun attachUIState(state: ActiveDeliveryState): ActiveDeliveryState {
    // Without a loaded delivery, the UI fields stay as they were until a delivery arrives.
    if (state.delivery == null) return state
    // The bottom bar is chosen by the static function on DeliveryTransformer, while the steps use
    // the injected instance.
    val bottomBar = DeliveryTransformer.bottomBar(state)
    val bottomBarSpec = when (bottomBar) {
      // Each click spec holds processInput, so a slide or tap re-enters eventToResults as an
      // Event.
      BottomBarState.SLIDER -> BottomBarSpec.Slider(SliderSpec(ResourceText(R.string.slider_text), onSlideCompleted = TransitionToDeliveredClick(::processInput)))
      BottomBarState.CONFIRM_ARRIVAL -> BottomBarSpec.ConfirmArrival(ButtonSpec(ResourceText(R.string.is_deliverOrder_confirmArrival), ConfirmArrivalClick(::processInput), type = ButtonType.Primary))
      BottomBarState.UNDELIVERABLE -> BottomBarSpec.Undeliverable(ButtonSpec(ResourceText(R.string.ad_undeliverable_button), UndeliverableButtonClick(::processInput)))
      BottomBarState.EMPTY -> BottomBarSpec.Empty
    }
    // A missing customer or first name gives an empty format argument rather than failing.
    val title = ResourceTextWithFormatArgs(R.string.ad_screen_title, listOf(state.deliveringOrderDelivery?.customer?.firstName.orEmpty()))
    // The state stores both the bottom bar enum and its spec.
    return state.copy(uiState = state.uiState.copy(title = title, bottomBar = bottomBar, bottomBarSpec = bottomBarSpec, deliveryStepSpec = stepSpecs(state), addressActionSpec = addressActions(state)))
  }

  /**
   * The delivery address row with its message and call buttons, each enabled as the server allows
   * for the customer.
   */
  private fun addressActions(state: ActiveDeliveryState): AddressActionSpec? {
    // Without the delivering order delivery, there is no address row.
    val delivering = state.deliveringOrderDelivery ?: return null
    val customer = delivering.customer
    // A negative count is treated as 0, so the plural and its argument are never negative.
    val unread = state.unreadConversationsCount.coerceAtLeast(0)
    // Call and chat are each enabled only when the flag is exactly true. A null customer or flag
    // disables the button, and the call label then has an empty name.
    return AddressActionSpec(
      Icons.Location, SpannedRichText(delivering.deliveringAddress.displayFullAddressLine1()), SpannedRichText(delivering.deliveringAddress.displayFullAddressLine2()), AddressCopiedClick(::processInput),
      customer?.canCall == true, CallClick(::processInput), ResourceTextWithFormatArgs(R.string.ad_call_x, listOf(customer?.firstName.orEmpty())),
      customer?.canChat == true, PluralsText(R.plurals.ad_message_x_unread, unread, listOf(unread), null), null, MessageClick(::processInput),
    )
  }

  /**
   * A row for each of the delivery's steps, with the server's texts; the expanded step shows its
   * buttons: the primary sends the step's next event, the secondary its expanded-step event.
   */
  private fun stepSpecs(state: ActiveDeliveryState): List<DeliveryStepSpec>? {
    // This returns null without the delivering order delivery. attachUIState has already checked
    // that delivery is non-null, which the !! below relies on.
    val delivering = state.deliveringOrderDelivery ?: return null
    // The instruction steps are handed over as a new ArrayList built from the delivering order's
    // list.
    val texts = deliveryTransformer.StepContentProvider(ArrayList(delivering.deliveryInstructionSteps), deliveryId)
    // There is one row per instruct step, in the order the client settings give. The index goes to
    // StepNextClick so the click knows the step's position.
    return state.delivery!!.clientSettings.instructSteps.mapIndexed { index, step ->
      val row = RowBuilder(TextStyleSpec.BodyEmphasized, TextStyleSpec.BodyRegular)
      row.leading(row.label(texts.getTitle(step)), DsRowSpec.LeadingOption.Icon(Icons.Confirm.customize(step.getLeadingIconColorSpec())))
      // A button is built only when the server supplies its text; if both texts are null, the
      // expanded step has no buttons.
      val button = texts.getPrimaryButtonText(step)?.let { ExpandedStepSpec.StepBtn(it, StepNextClick(step, ::processInput, delivering, index)) }
      val secondary = texts.getSecondaryButtonText(step)?.let { ExpandedStepSpec.StepBtn(it, StepExpandedClick(step, ::processInput)) }
      // Only a step in the EXPANDED state gets an expanded section; every other step is a plain
      // row.
      DeliveryStepSpec(row.build(""), if (step.state == StepState.EXPANDED) ExpandedStepSpec(CertifiedRowsSpec(null, null), null, null, secondary, emptyList(), button) else null)
    }
  }

  /**
   * Sends a legacy "batch.delivering.<name>" event with the batch, the delivery and the props.
   */
  fun track(state: ActiveDeliveryState, name: String, props: Map<String, Any?>) {
    // For example, the name "confirm_arrival" gives the event "batch.delivering.confirm_arrival".
    val builder = isAnalyticsDataBuilderFactory.forTracking("batch.delivering.$name")
    builder.with(batchId.value, "batch_id")
    // A loaded delivery is attached whole; before loading, only the delivery id is sent under
    // order_delivery_id.
    if (state.delivery != null) {
      builder.with(state.delivery)
    } else {
      builder.with(deliveryId, "order_delivery_id")
    }
    // Each prop is added under its own key after the batch and delivery data.
    props.forEach { (key, value) -> builder.with(value, key) }
    legacyAnalyticsApi.track(builder)
  }

  /**
   * Opens map navigation to the delivery address; without an address nothing happens.
   */
  fun navigateClicked(state: ActiveDeliveryState, fromGeofenceSheet: Boolean): Observable<Result> {
    // With no address, nothing is tracked and no result is emitted.
    val address = state.deliveringOrderDelivery?.deliveringAddress ?: return Observable.empty()
    track(state, "navigate_clicked", mapOf("from_geofence_sheet" to fromGeofenceSheet))
    return Observable.just(
        Result.OpenMapNavigation(address.displayFullAddressLine1(), address.navigationLocation)
    )
  }

  /**
   * Checks the current location against the delivery geofence before saving the arrival; a
   * failed location read falls back to the state's last location.
   */
  fun confirmArrivalClicked(state: ActiveDeliveryState): Observable<Result> {
    // Without an address, the arrival is saved directly with no location check.
    val address = state.deliveringOrderDelivery?.deliveringAddress ?: return saveArrivalConfirmed(state)
    val isGeofenceEnabled = address.geofence != null
    // Only the first location emission is used, and an emission with a null value is dropped,
    // which ends the flow with no result.
    return activeDeliveryLocation.locationApi.currentLocation()
        .take(1)
        .filter { it.value != null }
        .map { it.value!! }
        .onErrorResumeNext { error ->
          val lastLocation = ConfirmArrivalFailureMapper(state, this).apply(error)
          // When a location read fails, the mapper may supply the state's last location. If it
          // gives null, the flow completes with no result.
          if (lastLocation != null) Observable.just(lastLocation) else Observable.empty()
        }
        .flatMap(ConfirmArrivalGeofenceMapper(address, isGeofenceEnabled, this, state))
  }

  /**
   * Saves the confirmed arrival; the screen then scrolls to the next step.
   */
  fun saveArrivalConfirmed(state: ActiveDeliveryState): Observable<Result> {
    track(state, "confirm_arrival", emptyMap())
    // Missing delivery or client settings give an empty step list, which is passed to nextStep
    // with -1 and StepState.DONE.
    val steps = state.delivery?.clientSettings?.instructSteps.orEmpty().nextStep(-1, StepState.DONE)
    // The steps run in order: post the arrival, then send the step update, then emit
    // ArrivalConfirmed, with Loading(true) before and Loading(false) after. If either call fails,
    // the chain ends in an error, and neither ArrivalConfirmed nor Loading(false) is emitted.
    return deliveryRepo.postConfirmArrival(deliveryId)
        .andThen(deliveryRepo.updateDeliverySetting(ConfirmArrivalStepsUpdate(steps), deliveryId))
        .andThen(Observable.just<Result>(Result.ArrivalConfirmed(emptyList())))
        .startWith(Observable.just(Result.Loading(true)))
        .concatWith(Observable.just(Result.Loading(false)))
  }

  /**
   * Records the call and asks the screen to call the customer.
   */
  fun callCustomer(state: ActiveDeliveryState, analyticEvent: String?): Observable<Result> {
    // A null analyticEvent tracks the bare "batch.delivering" event.
    val eventName = analyticEvent?.let { "batch.delivering.$it" } ?: "batch.delivering"
    val builder = isAnalyticsDataBuilderFactory.forTracking(eventName)
    builder.with(batchId.value, "batch_id")
    // Unlike track, this passes state.delivery to the builder whether or not it is loaded.
    builder.with(state.delivery)
    legacyAnalyticsApi.track(builder)
    return Observable.just(Result.CallCustomerClick(deliveryId, CallerType.CUSTOMER))
  }

  /**
   * Reloads the delivery so the state reflects its latest steps.
   */
  fun updateDeliveringState(state: ActiveDeliveryState): Observable<Result> {
    // The one-shot read is turned into an Observable. An absent value is filtered out and emits
    // nothing, so the !! after the filter only sees present values.
    return deliveryRepo.deliveryOnce(deliveryId)
        .toObservable()
        .filter(IsPresentPredicate)
        .map<Result> { Result.DeliveryUpdated(it.value!!) }
  }
}
