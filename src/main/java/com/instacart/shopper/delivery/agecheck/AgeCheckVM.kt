/*
 * Drives an age and identity check screen as an MVI view model. Each AgeEvent type is mapped to
 * AgeResult values, every result is folded into AgeState, and Effect results are also passed on as
 * one-off AgeEffect values for navigation or finishing. On ScreenLoad it fetches the delivery,
 * driver, meta and screen details together, builds the ordered step list, and resumes after the
 * last completed step saved in the delivery's client settings. Step advances, scans and relation
 * choices are saved through the delivery repository before the new state is emitted. Several
 * handlers wait on viewState for a loaded delivery, so they rely on a successful ScreenLoad first.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.shopper.analytics.structured.StructuredContactSupportSheetSourceScreen
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped
import com.instacart.shopper.analytics.structured.StructuredEventBatchDeliveringContactSupportSheetDisplay
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.delivering.state.rpc.hasReturns2dot1Flow
import com.instacart.shopper.delivering.state.rpc.isCertifiedDelivery
import com.instacart.shopper.delivering.state.rpc.needsAgeCheck
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.delivering.util.createContactSupportSheet
import com.instacart.shopper.delivering.util.toRefundItems
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.agecheck.impl.R
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundData
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundRoute
import com.instacart.shopper.delivery.identification.IdentificationRoute
import com.instacart.shopper.delivery.refund.items.CertifiedRefundRoute
import com.instacart.shopper.firstpartydelivery.ContactDispatchInfo
import com.instacart.shopper.firstpartydelivery.ContactDispatchSheetDelegateFactoryImpl
import com.instacart.shopper.firstpartydelivery.FirstPartyDeliveryApi
import com.instacart.shopper.license.capture.LicenseScanRoute
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.pharma.rx.jobs.RxVerificationApiImpl
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import java.util.Locale
import javax.inject.Named

/**
 * Starts from a default AgeState. The injected deliveryId is used for every repository call,
 * analytics event and route built here, so one view model serves exactly one order delivery.
 */
class AgeCheckVM(
    private val deliveryRepo: OrderDeliveryApi,
    private val driverRepo: DriverProvider,
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val rxVerificationApi: RxVerificationApiImpl,
    private val omega: OmegaStateTransitioner,
    private val ageUtil: AgeUtilImpl,
    private val ageCheckAnalytics: AgeCheckAnalytics,
    private val firstPartyDeliveryApi: FirstPartyDeliveryApi,
    private val contactDispatchSheetDelegateFactory: ContactDispatchSheetDelegateFactoryImpl,
) : MviVM<AgeEvent, AgeResult, AgeState, AgeEffect>(AgeState()) {

    /**
     * Only Effect results produce an effect; every other result only changes state. concatMap
     * keeps effects in result order, and the exhaustive when means a new AgeResult subtype must be
     * sorted here.
     */
    override fun resultsToEffects(count: Observable<AgeResult>): Observable<AgeEffect> =
        count.concatMap { result ->
            when (result) {
                is AgeResult.Effect -> Observable.just(result.effect)
                is AgeResult.CloseSheet,
                is AgeResult.DeliveryUpdate,
                is AgeResult.InstructStepNext,
                is AgeResult.LoadingError,
                is AgeResult.ScreenLoad,
                is AgeResult.ShowSheet -> Observable.empty()
            }
        }

    /**
     * Pure reducer that each AgeResult goes through; Effect results leave state unchanged because
     * resultsToEffects forwards them instead.
     */
    override fun updateStateWithResult(state: AgeState, result: AgeResult): AgeState =
        when (result) {
            is AgeResult.ScreenLoad -> {
                // Replaces all loaded data at once and clears refreshSpec, so a retry that
                // succeeds after a LoadingError removes the error view.
                state.copy(
                    isLoading = false,
                    delivery = result.delivery,
                    meta = result.meta,
                    steps = result.steps,
                    ordersAndAcknowledgements = result.ordersAndAcknowledgements,
                    isAdminOrDeveloper = result.isAdminOrDeveloper,
                    refreshSpec = null,
                    deliveringOrderDelivery = result.deliveringOrderDelivery,
                )
            }

            is AgeResult.DeliveryUpdate -> {
                // Swaps only the delivery and keeps the current steps, so the visible progress
                // does not move.
                state.copy(
                    delivery = result.delivery,
                )
            }

            is AgeResult.InstructStepNext -> {
                // Delivery and steps change together so that the saved client settings and the
                // expanded step stay in step with each other.
                state.copy(
                    delivery = result.delivery,
                    steps = result.steps,
                )
            }

            is AgeResult.LoadingError -> {
                // The retry lambda feeds ScreenLoad back into processInput, which reruns the whole
                // load. While refreshSpec is set, flowCompleted cannot fire.
                state.copy(
                    isLoading = false,
                    refreshSpec = RefreshSpec(
                        { processInput(AgeEvent.ScreenLoad) },
                        R.string.age_check_rx_verification_error,
                        R.string.age_check_rx_verification_error_btn,
                    )
                )
            }

            is AgeResult.ShowSheet -> {
                // The new delegate replaces any sheet already showing.
                state.copy(
                    sheetDelegate = result.sheetDelegate
                )
            }

            is AgeResult.CloseSheet -> {
                // Clearing the delegate hides the sheet; both sheet kinds built in idFailResults
                // route their dismiss callbacks here.
                state.copy(
                    sheetDelegate = null
                )
            }

            is AgeResult.Effect -> {
                // Effects are delivered by resultsToEffects, not stored in state.
                state
            }
        }

    /**
     * Each event type gets its own stream, and they are all merged at the end. switchMap streams
     * drop unfinished work when the same event arrives again, while flatMap and map streams handle
     * each event on its own.
     */
    override fun eventToResults(observable: Observable<AgeEvent>): Observable<out AgeResult> {
        // A new ScreenLoad, for example a retry, cancels a load that is still running.
        val onScreenLoad = observable.ofType<AgeEvent.ScreenLoad>()
            .switchMap { viewStateOnScreenLoad(it) }

        // Takes the first state that has a delivery, so a tap that comes before loading finishes
        // waits for the load. A second tap cancels a save that is still pending.
        val instructStepNext = observable.ofType<AgeEvent.InstructStepNext>()
            .switchMap { event ->
                viewState
                    .filter { it.delivery != null }
                    .take(1)
                    .flatMap { state -> instructStepNextResults(state, event) }
            }

        // Needs the screen-details model, because the scan route flags are derived from it.
        val viewScan = observable.ofType<AgeEvent.ScanClicked>().switchMap {
            viewState.filter { it.deliveringOrderDelivery != null }.take(1).map { state ->
                val batchId = batchId.value
                val source = OmegaState.Screen.Delivery
                // The filter above ensures this is non-null when the snapshot is taken.
                val delivery = state.deliveringOrderDelivery!!
                // hasReturnsContactCX is true only when returns options exist and their contact
                // flag is true; a null returns object gives false.
                val scanRoute = LicenseScanRoute(
                    batchId = batchId,
                    deliveryId = deliveryId,
                    screen = source,
                    hasReturnsContactCX = delivery.deliveringOptions.returns?.hasContactCxFlow == true,
                    hasReturns2dot1 = state.deliveringOrderDelivery.hasReturns2dot1Flow()
                )
                AgeResult.Effect(AgeEffect.NavigateScan(scanRoute))
            }
        }

        // Reloads the delivery from the repository instead of using the one in state. The reloaded
        // copy is later emitted as DeliveryUpdate ahead of the outcome.
        val idFail = observable.ofType<AgeEvent.IDFail>().switchMap { event ->
            deliveryRepo.deliveryOnce(deliveryId)
                .flatMapMaybe { optional ->
                    if (optional.value != null) {
                        // Unwraps a present value so the stream goes on.
                        Maybe.just(optional.value)
                    } else {
                        // No delivery in the repository means the stream completes with no result,
                        // so the failure does nothing visible.
                        Maybe.empty()
                    }
                }
                .toObservable()
                .flatMap { delivery ->
                    viewState
                        .filter { it.delivery != null && it.deliveringOrderDelivery != null }
                        .take(1)
                        .map { state ->
                            state to delivery
                        }
                }
                .flatMap { (state, delivery) ->
                    idFailResults(state, delivery, event)
                }
        }

        // Opens a fixed help center article under the AGE_CHECK support type; no state is read.
        val learnMoreZeroToleranceClicked = observable.ofType<AgeEvent.LearnMoreZeroToleranceClicked>()
            .map {
                AgeResult.Effect(
                    effect = AgeEffect.Navigate(
                        Route.HelpCenter.Article(
                            screen = ISHelpCenterScreen.ActiveBatch(BatchSupportType.AGE_CHECK),
                            articleId = 108L,
                        )
                    )
                )
            }

        // Passes the scan result straight into the manual identification form so it can be
        // prefilled.
        val dataScannedUseCase = observable.ofType<AgeEvent.DataScanned>()
           .map { event ->
               val batchId = batchId.value
               val source = OmegaState.Screen.Delivery
               val identificationRoute = IdentificationRoute(
                   batchId = batchId,
                   deliveryId = deliveryId,
                   screen = source,
                   scanResult = event.identificationScanResult,
               )
               AgeResult.Effect(AgeEffect.NavigateManualForm(identificationRoute))
           }

        // flatMap rather than switchMap, so each verification is saved even if another one arrives
        // before the first save finishes.
        val ageVerified = observable.ofType<AgeEvent.AgeVerified>()
            .flatMap { data ->
                viewState.filter { it.delivery != null }
                    .take(1)
                    .flatMap { state -> ageVerifiedResults(state, data) }
            }

        // Passes the refund screen's result code through to the finishing effect unchanged.
        val refundedUseCase = observable.ofType<AgeEvent.Refunded>()
            .map {
                AgeResult.Effect(AgeEffect.FinishRefunded(it.resultCode))
            }

        // Same form route as DataScanned but with a null scanResult, so the form opens with no
        // scanned data.
        val adminManualEntry = observable.ofType<AgeEvent.AdminManualEntry>()
            .map {
                val batchId = batchId.value
                val source = OmegaState.Screen.Delivery
                val identificationRoute = IdentificationRoute(
                    batchId = batchId,
                    deliveryId = deliveryId,
                    screen = source,
                    scanResult = null,
                )
                AgeResult.Effect(AgeEffect.NavigateManualForm(identificationRoute))
            }

        // Waits for a loaded delivery because the selection is merged into its existing
        // identification data.
        val rxDataSelected = observable.ofType<AgeEvent.RxDataSelected>()
            .switchMap { event ->
                viewState.filter { it.delivery != null }
                    .take(1)
                    .flatMap { state -> rxDataSelectedResults(state, event) }
            }

        // Fed by sheet callbacks through processInput, not only by the UI.
        val closeSheet = observable.ofType<AgeEvent.CloseSheet>().map {
            AgeResult.CloseSheet
        }

        // Builds the same help center screen route as the hasReturns branch of idFailResults. The
        // contact support sheet reaches it by sending OpenHelpCenter.
        val openHelpCenter = observable.ofType<AgeEvent.OpenHelpCenter>().map {
            val sourceBatchType = BatchSupportType.AGE_CHECK
            AgeResult.Effect(
                effect = AgeEffect.Navigate(
                    route = Route.HelpCenter.Screen(
                        screenName = sourceBatchType.screen,
                        grouping = sourceBatchType.accessPoint,
                    )
                )
            )
        }

        // Finish once the delivery is loaded and every step is done
        val flowCompleted = viewState
            .filter { state ->
                state.delivery != null &&
                        !state.isLoading &&
                        state.refreshSpec == null &&
                        state.steps.all { it.state == StepState.DONE }
            }
            .distinctUntilChanged()
            .switchMap { state ->
                val delivery = state.delivery!!
                // distinctUntilChanged above stops equal states from finishing twice. The
                // verification data comes from the delivery's identification, which
                // ageVerifiedResults fills on a successful scan.
                Observable.just(
                    AgeResult.Effect(
                        AgeEffect.FinishVerified(
                            verificationData = delivery.clientSettings.deliveryIdentification
                        )
                    )
                )
            }

        // flowCompleted listens to viewState directly and not to any event, so finishing follows
        // from whatever state change marks the last step DONE.
        return Observable.mergeArray(
            onScreenLoad,
            instructStepNext,
            viewScan,
            idFail,
            learnMoreZeroToleranceClicked,
            dataScannedUseCase,
            ageVerified,
            refundedUseCase,
            adminManualEntry,
            rxDataSelected,
            closeSheet,
            openHelpCenter,
            flowCompleted,
        )
    }

    /**
     * zip needs one value from each of the four sources before it emits. Any error along the chain
     * becomes a LoadingError result instead of ending the merged event stream.
     */
    private fun viewStateOnScreenLoad(onScreenLoad: AgeEvent.ScreenLoad): Observable<AgeResult> {
        // Fetched once per load and not observed, so later changes reach state only through the
        // results of other events.
        val deliveryApi = deliveryRepo.deliveryOnce(deliveryId).toObservable()
        val driverApi = driverRepo.singleDriver().toObservable()
        return Observable.zip(
            deliveryApi,
            driverApi,
            omega.meta(reference = OmegaStateDelivery.MetaDelivery::class),
            omega.stateRpcData(GetScreenDetailsResponse::class, false)
        ) { a, b, c, d ->
            AgeState.PartialState(
                a,
                b,
                ordersAndAcknowledgements = null,
                meta = c,
                deliveringOrderDelivery = d.toClientModel()
            )
        }
            .flatMap {
                // Only Rx deliveries fetch pharma order acknowledgements; other deliveries keep
                // ordersAndAcknowledgements as null.
                if (it.deliveringOrderDelivery.deliveringOptions.isRxDelivery) {
                    rxVerificationApi.pharmaApi.fetchPharmaOrder(deliveryId)
                        .map { acks ->
                            AgeState.PartialState(it.delivery, it.driver, acks, it.meta, it.deliveringOrderDelivery)
                        }.toObservable()
                } else {
                    // Passes the zipped state on unchanged.
                    Observable.just(it)
                }
            }
            .map { screenLoadResult(it) }
            .onErrorReturn { AgeResult.LoadingError(it) }
    }

    /**
     * Builds the ordered step list for one load. Steps are placed in display order first, and then
     * the saved progress is applied on top.
     */
    private fun screenLoadResult(
        state: AgeState.PartialState,
    ): AgeResult {
        val delivery = state.delivery.value()
        // The legal age is passed as a text argument to the verbal check and consultation steps.
        val legalAge = ageUtil.getLegalAge(delivery, state.meta)
        val deliveringOrderDelivery = state.deliveringOrderDelivery
        val needsAgeCheck = deliveringOrderDelivery.needsAgeCheck()
        val steps = mutableListOf<AgeStep>()
        // Without an age check, PHOTO_MATCH becomes the first expanded step. Example: a non-Rx
        // delivery that needs an age check gets VERBAL_CHECK expanded, PHOTO_MATCH disabled and
        // SCAN in its default state.
        if (needsAgeCheck) {
            steps += AgeStep(type = AgeStepType.VERBAL_CHECK, state = StepState.EXPANDED, args = listOf(legalAge.toString()))
        }
        steps += AgeStep(type = AgeStepType.PHOTO_MATCH, state = if (needsAgeCheck) StepState.DISABLED else StepState.EXPANDED)
        // SCAN takes the default state from AgeStep and is opened only by progress or by resuming.
        steps += AgeStep(type = AgeStepType.SCAN)
        // Rx deliveries add RELATION after SCAN, and CONSULTATION only when the verification flag
        // is true; a missing verification counts as false.
        if (deliveringOrderDelivery.deliveringOptions.isRxDelivery) {
            steps += AgeStep(type = AgeStepType.RELATION)
            val deliveringVerification = deliveringOrderDelivery.deliveringVerification
            val shouldShowViewPatientDetails = deliveringVerification?.shouldShowRxConsultationStep ?: false
            if (shouldShowViewPatientDetails) {
                steps += AgeStep(type = AgeStepType.CONSULTATION, args = listOf(legalAge.toString()))
            }
        }

        // Either the admin role or the developer flag is enough.
        val isAdminOrDeveloper = state.driver.hasAdminRole() || state.driver.isDeveloper

        // Resume after the last completed step: mark it and all before it done, expand the next one
        AgeStepType.entries.firstOrNull {
            // Matches the saved step name to an enum entry without regard to case; a null or
            // unknown name skips resuming.
            it.name.lowercase(Locale.ROOT) == delivery.clientSettings.ageCheckLastCompletedStepTypeName?.lowercase(Locale.ROOT)
        }?.let { completedStepType ->
            var completedStepIdx = steps.indexOfFirst { it.type == completedStepType }
            // A saved step type that is not in this list, such as RELATION on a non-Rx delivery,
            // leaves every step unchanged.
            if (completedStepIdx != -1) {
                for (i in 0..completedStepIdx) {
                    steps[i] = steps[i].copy(state = StepState.DONE)
                }
                // Example: steps VERBAL_CHECK, PHOTO_MATCH, SCAN with PHOTO_MATCH saved gives
                // index 1, marks indexes 0 and 1 DONE and expands index 2. If the last step was
                // saved, all steps are DONE and flowCompleted fires.
                completedStepIdx++
                if (completedStepIdx < steps.size) {
                    steps[completedStepIdx] = steps[completedStepIdx].copy(state = StepState.EXPANDED)
                }
            }
        }

        // Copies the working list into a new ArrayList, so the mutable builder is not the list
        // kept in state.
        return AgeResult.ScreenLoad(
            delivery = delivery,
            meta = state.meta,
            isAdminOrDeveloper = isAdminOrDeveloper,
            steps = ArrayList(steps),
            ordersAndAcknowledgements = state.ordersAndAcknowledgements,
            deliveringOrderDelivery = deliveringOrderDelivery
        )
    }

    private fun instructStepNextResults(
        state: AgeState,
        event: AgeEvent.InstructStepNext
    ): Observable<out AgeResult> {
        // Only the verbal and photo steps send an analytics event on advance.
        when (event.step.type) {
            AgeStepType.VERBAL_CHECK -> "batch.delivering.verbal_age_confirmed"
            AgeStepType.PHOTO_MATCH -> "batch.delivering.id_photo_confirmed"
            else -> null
        }?.let { eventName ->
            ageCheckAnalytics.track(deliveryId, eventName)
        }
        // The next step list is computed from the current state before anything is saved.
        val nextStep = state.steps.nextStep(event.index)
        val updateAgeStep = state.delivery!!.updateAgeStep(event.step.type)
        // The new steps are emitted only after the client settings update completes, so the screen
        // advances only once the step is saved.
        return deliveryRepo
            .updateDeliverySetting(
                deliverySettingsUpdate = { updateAgeStep.clientSettings },
                deliveryId = deliveryId
            )
            .andThen(
                Observable.just(
                    AgeResult.InstructStepNext(
                        steps = nextStep,
                        delivery = updateAgeStep,
                    )
                )
            )
    }

    /**
     * Emits the reloaded delivery and then one outcome that depends on dispatch eligibility and
     * the delivery's returns and certification flags.
     */
    private fun idFailResults(
        state: AgeState,
        delivery: ISOrderDelivery,
        event: AgeEvent.IDFail
    ): Observable<out AgeResult> {
        // ProceedRefundRequested and step types other than verbal or photo send no analytics
        // event.
        when (event) {
            is AgeEvent.IDFail.StepFailed -> {
                when (event.step.type) {
                    AgeStepType.VERBAL_CHECK -> "batch.delivering.issue_verbal_age_confirmation"
                    AgeStepType.PHOTO_MATCH -> "batch.delivering.issue_id_photo"
                    else -> null
                }
            }
            is AgeEvent.IDFail.ReportAnIssue -> "batch.delivering.report_an_issue_alcohol"
            is AgeEvent.IDFail.ProceedRefundRequested -> null
        }?.let {
            ageCheckAnalytics.track(deliveryId, it)
        }

        val deliveringOrderDelivery = state.deliveringOrderDelivery!!
        val needsAgeCheck = deliveringOrderDelivery.needsAgeCheck()
        val isCertifiedDelivery = state.deliveringOrderDelivery.isCertifiedDelivery
        val hasReturns: Boolean =
            deliveringOrderDelivery.deliveringOptions.returns?.hasContactCxFlow == true
        val hasReturns2dot1Flow: Boolean = deliveringOrderDelivery.hasReturns2dot1Flow()
        // Dispatch eligibility is read once, at the moment of the failure.
        val contactDispatch = firstPartyDeliveryApi.currentState().contactDispatch

        // Branches are tried in order: an eligible dispatch shows the dispatch sheet, then the
        // returns flow shows a contact support sheet, then returns contact goes to the help
        // center, and only otherwise a refund route is chosen.
        val outcome: Observable<out AgeResult> = when {
            contactDispatch is ContactDispatchInfo.Eligible -> {
                ageCheckAnalytics.analyticsApi.trackEvent(
                    StructuredEventBatchDeliveringContactSupportSheetDisplay(
                        batchId = batchId.value,
                        orderDeliveryId = deliveryId,
                        contactSupportSheetSourceScreen = StructuredContactSupportSheetSourceScreen.ID_VERIFICATION
                    )
                )
                // Both dismiss paths send CloseSheet, so the sheet is cleared from state whichever
                // way it closes.
                val sheetDelegate = contactDispatchSheetDelegateFactory.createDeliveryFlowSheet(
                    contactDispatch = contactDispatch,
                    onDeliveryFlowSheetDismissed = {
                        processInput(AgeEvent.CloseSheet)
                    },
                    onContactDispatchSheetDismissed = {
                        processInput(AgeEvent.CloseSheet)
                    }
                )
                Observable.just(AgeResult.ShowSheet(sheetDelegate))
            }
            hasReturns2dot1Flow -> {
                ageCheckAnalytics.analyticsApi.trackEvent(
                    StructuredEventBatchDeliveringContactSupportSheetDisplay(
                        batchId = batchId.value,
                        orderDeliveryId = deliveryId,
                        contactSupportSheetSourceScreen = StructuredContactSupportSheetSourceScreen.ID_VERIFICATION
                    )
                )
                // Contact support sends a tap event and then reuses the OpenHelpCenter handler.
                // Close and go back both just clear the sheet.
                Observable.just(
                    AgeResult.ShowSheet(
                        sheetDelegate = createContactSupportSheet(
                            onClose = {
                                processInput(AgeEvent.CloseSheet)
                            },
                            onContactSupport = {
                                ageCheckAnalytics.analyticsApi.trackEvent(
                                    StructuredEventBatchDeliveringContactSupportSheetContactSupportTapped(
                                        batchId = batchId.value,
                                        orderDeliveryId = deliveryId,
                                        contactSupportSheetSourceScreen = StructuredContactSupportSheetSourceScreen.ID_VERIFICATION
                                    )
                                )
                                processInput(AgeEvent.OpenHelpCenter)
                            },
                            onGoBack = {
                                processInput(AgeEvent.CloseSheet)
                            },
                        )
                    )
                )
            }
            // Navigates straight away with no sheet and no analytics event.
            hasReturns -> {
                val sourceBatchType = BatchSupportType.AGE_CHECK
                Observable.just(
                    AgeResult.Effect(
                        effect = AgeEffect.Navigate(
                            route = Route.HelpCenter.Screen(
                                screenName = sourceBatchType.screen,
                                grouping = sourceBatchType.accessPoint,
                            )
                        )
                    )
                )
            }
            else -> {
                val shopperRegionId = deliveringOrderDelivery.shoppingZoneId
                // Certified deliveries that need an age check go to the alcohol refund, other
                // certified ones go to the certified refund, and everything else goes to the
                // alcohol refund. Every refund branch calls nonAutomateReturn first.
                if (isCertifiedDelivery && needsAgeCheck) {
                    ageCheckAnalytics.nonAutomateReturn()
                    // The third field is true only when shoppingZoneId equals 33. The refund items
                    // are built from the screen-details model.
                    val refundRoute = AlcoholRefundRoute(
                        AlcoholRefundData(
                            deliveryId,
                            batchId.value,
                            shopperRegionId == 33L,
                            deliveringOrderDelivery.toRefundItems()
                        )
                    )
                    Observable.just(AgeResult.Effect(AgeEffect.NavigateRefund(refundRoute)))
                } else if (isCertifiedDelivery) {
                    ageCheckAnalytics.nonAutomateReturn()
                    // The certified refund route carries only the batch and delivery ids, with no
                    // item list.
                    Observable.just(AgeResult.Effect(AgeEffect.NavigateToCertifiedRefund(
                        route = CertifiedRefundRoute(
                            batchId = batchId.value,
                            deliveryId = deliveryId,
                        )
                    )))
                } else {
                    ageCheckAnalytics.nonAutomateReturn()
                    val refundRoute = AlcoholRefundRoute(
                        AlcoholRefundData(
                            deliveryId,
                            batchId.value,
                            shopperRegionId == 33L,
                            deliveringOrderDelivery.toRefundItems()
                        )
                    )
                    Observable.just(AgeResult.Effect(AgeEffect.NavigateRefund(refundRoute)))
                }
            }
        }

        // concat makes the reloaded delivery reach state before any sheet or navigation result.
        return Observable.concat(
            Observable.just(
                AgeResult.DeliveryUpdate(
                    delivery = delivery,
                )
            ),
            outcome
        )
    }

    /**
     * A null verification payload emits nothing, so state and progress stay as they were.
     */
    private fun ageVerifiedResults(
        state: AgeState,
        data: AgeEvent.AgeVerified
    ): Observable<AgeResult> {
        val delivery = state.delivery!!
        return data.data?.let { response ->
            val input = delivery.copy(
                clientSettings = delivery.clientSettings.copy(deliveryIdentification = response)
            )
            // The identification is merged into a copy of the delivery before SCAN is marked, so a
            // single settings update saves both.
            val update = input.updateAgeStep(AgeStepType.SCAN)
            deliveryRepo.updateDeliverySetting(
                deliverySettingsUpdate = { update.clientSettings },
                deliveryId = deliveryId
            ).andThen(
                Observable.just(
                    AgeResult.InstructStepNext(
                        steps = state.steps.nextStep(state.steps.indexOfFirst { it.type == AgeStepType.SCAN }),
                        delivery = update
                    )
                )
            )
        } ?: Observable.empty()
    }

    /**
     * Null fields in the event keep the existing values. The consultation text goes through
     * toBoolean, so only "true" in any case gives true and any other text gives false.
     */
    private fun rxDataSelectedResults(
        state: AgeState,
        event: AgeEvent.RxDataSelected
    ): Observable<out AgeResult> {
        val delivery = state.delivery!!
        val current = delivery.clientSettings
        val final = current.copy(
            deliveryIdentification = current.deliveryIdentification.copy(
                patientRelationship = event.relation
                    ?: current.deliveryIdentification.patientRelationship,
                consultation = event.consultation?.toBoolean() ?: current.deliveryIdentification.consultation,
            )
        )
        // Only the delivery changes; steps are not advanced by this handler.
        val updateAgeCheckDelivery = state.delivery.copy(clientSettings = final)
        // Saves only the identification object, not the full client settings, and emits the update
        // after the save completes.
        return deliveryRepo.updateIdentificationDataCompletable(
            deliveryId = deliveryId,
            identification = final.deliveryIdentification
        ).andThen(
            Observable.just(
                AgeResult.DeliveryUpdate(updateAgeCheckDelivery)
            )
        )
    }
}
