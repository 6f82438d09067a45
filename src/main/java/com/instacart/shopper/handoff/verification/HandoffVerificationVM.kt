/*
 * Runs the handoff ID-verification screen as an MVI view model. Incoming events become results in
 * eventToResults, results fold into HandoffVerificationState in updateStateWithResult, and results
 * wrapping an Effect reach the screen through resultsToEffects. A ScreenLoad event must come
 * first, because most other handlers wait on viewState for a non-null delivery before acting.
 * Loading builds an ordered step list; later events advance steps, record and upload
 * identification data, or send a failed check to an alcohol refund, certified refund or
 * CustomerMia route. endScreenIfFinished watches state until every step is DONE, then either moves
 * the omega state on or emits FinishVerified.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.roulette.Features
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundData
import com.instacart.shopper.delivery.alcohol.refund.AlcoholRefundRoute
import com.instacart.shopper.delivery.alcohol.refund.RefundItems
import com.instacart.shopper.delivery.identification.IdentificationRoute
import com.instacart.shopper.delivery.refund.items.CertifiedRefundRoute
import com.instacart.shopper.delivery.signature.SignatureRoute
import com.instacart.shopper.handoff.verification.impl.R
import com.instacart.shopper.license.capture.LicenseScanRoute
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.pharma.rx.jobs.RxVerificationApiImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

/**
 * batchId, deliveryId and screen stay fixed for the life of the instance and go into every route
 * built here. The screen may be empty: the scan route then falls back to FindCustomerCurbside, and
 * the RunnerIdVerification branches are not taken.
 */
class HandoffVerificationVM(
    private val deliveryRepo: OrderDeliveryApi,
    private val driverRepo: DriverProvider,
    private val batchRepoApi: ISBatchRepoApi,
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val rxVerificationApi: RxVerificationApiImpl,
    private val omega: OmegaStateTransitioner,
    private val handoffVerificationAnalytics: HandoffVerificationAnalytics,
    private val screen: ISOptional<OmegaState.Screen>,
    private val handoffVerificationRoulette: HandOffVerificationRouletteImpl,
    private val uploadActions: UploadActions,
) : MviVM<HandoffVerificationEvent, HandoffVerificationResult, HandoffVerificationState, HandoffVerificationEffect>(
    HandoffVerificationState()
) {

    /**
     * The Rx flag is true only when isRxDelivery is exactly true, so null counts as false.
     * hasTobaccoItems is set when any item is restricted by its tobacco flag.
     */
    private fun ISOrderDelivery.toRefundItems(): RefundItems {
        // The alcohol and OTC flags are passed through unchanged. The result feeds both
        // AlcoholRefundRoute branches of the IDFail handler.
        return RefundItems(
            isRxDelivery = this.isRxDelivery == true,
            hasAlcoholicItems = this.hasAlcoholicItems,
            hasRestrictedOtcItems = this.hasRestrictedOtcItems,
            hasTobaccoItems = this.orderItems.any { it.isRestricted(it.finalItem.tobacco) }, // Restricted tobacco items
        )
    }

    /**
     * Each event type gets its own stream and all are merged into one. switchMap handlers drop an
     * in-flight inner stream when a newer event of the same type arrives. map handlers answer at
     * once. AgeVerified uses flatMap, so overlapping events all run to completion.
     */
    override fun eventToResults(sharedEvents: Observable<HandoffVerificationEvent>) = Observable.mergeArray(
        sharedEvents.ofType<HandoffVerificationEvent.ScreenLoad>()
            .switchMap {
                // zip pairs values by position, so a PartialState is built only after all four
                // sources, including omega meta, have emitted. meta is kept only when it is an
                // OmegaMetaWithItemRestriction and is null otherwise. isSeattleZone is true only
                // when the batch zone id equals 33; a null zone gives false.
                Observable.zip(
                    deliveryRepo.deliveryOnce(deliveryId).toObservable(),
                    driverRepo.singleDriver().toObservable(),
                    omega.meta<OmegaMeta>(),
                    batchRepoApi.batchOnce(batchId.value, true).toObservable(),
                    { delivery, driver, meta, batch ->
                        HandoffVerificationState.PartialState(
                            delivery = delivery,
                            driver = driver,
                            ordersAndAcknowledgements = null,
                            meta = meta as? OmegaMetaWithItemRestriction,
                            isSeattleZone = batch.value().zone?.id == 33L
                        )
                    })
                    .flatMap({ partial ->
                        if (partial.delivery.value?.isRxDelivery == true) {
                            // Only Rx deliveries fetch the pharma order. The fetched value fills
                            // ordersAndAcknowledgements and the other fields are copied unchanged;
                            // non-Rx deliveries keep null there.
                            rxVerificationApi.pharmaApi.fetchPharmaOrder(deliveryId).map {
                                HandoffVerificationState.PartialState(
                                    delivery = partial.delivery,
                                    driver = partial.driver,
                                    ordersAndAcknowledgements = it,
                                    meta = partial.meta,
                                    isSeattleZone = partial.isSeattleZone
                                )
                            }.toObservable()
                        } else Observable.just(partial)
                    })
                    .map {
                        val delivery = it.delivery.value()
                        // minAge is the largest minimumAge among the item restriction details, or
                        // identificationMinAge when that list is null, empty or has no values.
                        // Example: details with 18 and 21 give 21, while an empty list gives
                        // identificationMinAge.
                        val minAge = delivery
                            .itemRestrictionDetails
                            ?.takeIf { it.isNotEmpty() }
                            ?.mapNotNull { it.minimumAge }
                            ?.maxOrNull()
                            ?: delivery?.identificationMinAge
                        // Step order matters, because nextStep takes a position and the
                        // AgeVerified handler finds SCAN by index. Verbal check starts EXPANDED
                        // and photo match starts DISABLED; the other steps use the step's default
                        // state.
                        val steps = mutableListOf<HandoffVerificationStep>()
                        // The minimum age is passed to the step as text, so 21 becomes "21".
                        steps.add(
                            HandoffVerificationStep(
                                type = HandoffVerificationStepType.VERBAL_CHECK,
                                state = StepState.EXPANDED,
                                args = listOf(minAge.toString())
                            )
                        )

                        steps.add(
                            HandoffVerificationStep(
                                type = HandoffVerificationStepType.PHOTO_MATCH,
                                state = StepState.DISABLED
                            )
                        )

                        steps.add(
                            HandoffVerificationStep(
                                type = HandoffVerificationStepType.SCAN,
                            )
                        )

                        // Only Rx deliveries add a relation step, plus a consultation step when
                        // showRxConsultationStep is set. A list therefore holds three, four or
                        // five steps.
                        if (delivery?.isRxDelivery == true) {
                            steps.add(
                                HandoffVerificationStep(
                                    type = HandoffVerificationStepType.RELATION,
                                )
                            )
                            if (delivery.showRxConsultationStep) {
                                steps.add(
                                    HandoffVerificationStep(
                                        type = HandoffVerificationStepType.CONSULTATION,
                                        args = listOf(minAge.toString())
                                    )
                                )
                            }
                        }
                        // Admin role or developer flag; the result goes into state as
                        // isAdminOrDeveloper.
                        val isAdminOrDeveloper = it.driver.hasAdminRole() || it.driver.isDeveloper()
                        // The result is cast to the base type so that onErrorReturn can emit
                        // LoadingError on the same stream. Any failure in the load chain becomes
                        // LoadingError, which updateStateWithResult turns into a retry refresh
                        // spec.
                        HandoffVerificationResult.ScreenLoad(
                            delivery = delivery,
                            isAdminOrDeveloper = isAdminOrDeveloper,
                            steps = ArrayList(steps),
                            it.ordersAndAcknowledgements,
                            isSeattleZone = it.isSeattleZone
                        ) as HandoffVerificationResult
                    }
                    .onErrorReturn { HandoffVerificationResult.LoadingError(it) }
            },
        sharedEvents.ofType<HandoffVerificationEvent.InstructStepNext>()
            .switchMap { event ->
                viewState
                    .filter { it.delivery != null }
                    .take(1)
                    .flatMap({
                        // Only the verbal-check and photo-match steps report an analytics key when
                        // advanced; other step types track nothing.
                        val analyticsItem = when (event.step.type) {
                            HandoffVerificationStepType.VERBAL_CHECK -> "batch.handoff.verbal_age_confirmed"
                            HandoffVerificationStepType.PHOTO_MATCH -> "batch.handoff.id_photo_confirmed"
                            else -> null
                        }

                        if (analyticsItem != null) {
                            handoffVerificationAnalytics.track(deliveryId, analyticsItem)
                        }

                        // The list returned by nextStep for the finished step's index replaces the
                        // state's steps. The current delivery is carried along unchanged.
                        val nextStep = it.steps.nextStep(event.index)

                        Observable.just(
                            HandoffVerificationResult.InstructStepNext(
                                nextStep,
                                it.delivery!!
                            )
                        )
                    })
            },
        sharedEvents.ofType<HandoffVerificationEvent.ScanClicked>()
            .map {
                // The two returns flags are always false for this route. The screen defaults to
                // FindCustomerCurbside when none was injected.
                HandoffVerificationResult.Effect(
                    HandoffVerificationEffect.NavigateScan(
                        LicenseScanRoute(
                            batchId = batchId.value,
                            deliveryId = deliveryId,
                            screen = screen.value ?: OmegaState.Screen.FindCustomerCurbside,
                            hasReturnsContactCX = false,
                            hasReturns2dot1 = false,
                        )
                    )
                ) as HandoffVerificationResult
            },
        sharedEvents.ofType<HandoffVerificationEvent.IDFail>()
            .switchMap { event ->
                Observable.zip(
                    deliveryRepo
                        .deliveryOnce(deliveryId)
                        .flatMapMaybe { it.value?.let { value -> Maybe.just(value) } ?: Maybe.empty() }
                        .toObservable(),
                    viewState
                        .filter { it.delivery != null }
                        .take(1),
                    { delivery, viewState -> delivery to viewState.isSeattleZone }
                )
                .flatMap({ (delivery, isSeattle) ->
                    val analyticsItem: String? = when (event) {
                        is HandoffVerificationEvent.IDFail.StepFailed -> {
                            // StepFailed reports a key only for the verbal-check and photo-match
                            // steps. ReportAnIssue always reports its own key, and
                            // ProceedRefundRequested reports none.
                            when (event.step.type) {
                                HandoffVerificationStepType.VERBAL_CHECK -> "batch.handoff.issue_verbal_age_confirmation"
                                HandoffVerificationStepType.PHOTO_MATCH -> "batch.handoff.issue_id_photo"
                                else -> null
                            }
                        }
                        is HandoffVerificationEvent.IDFail.ReportAnIssue -> {
                            "batch.handoff.report_an_issue_alcohol"
                        }
                        is HandoffVerificationEvent.IDFail.ProceedRefundRequested -> null
                    }
                    // The delivery here comes fresh from deliveryRepo, while isSeattleZone comes
                    // from the loaded state. An empty delivery value makes flatMapMaybe complete
                    // empty, so no analytics, state update or navigation happens.
                    if (analyticsItem != null) {
                        handoffVerificationAnalytics.track(deliveryId, analyticsItem)
                    }

                    // The routing is decided in this order. A runner screen moves omega to
                    // RUNNER_REFUND_RESTRICTED_ITEMS and emits no effect. A certified delivery
                    // with any restriction whose minimumAge is above 0 goes to the alcohol refund.
                    // Any other certified delivery goes to the certified refund. A non-certified
                    // Rx delivery goes to CustomerMia. Everything else goes to the alcohol refund.
                    // Example: a certified delivery whose restrictions are all age 0 takes the
                    // certified refund route.
                    val effect = if (screen.value == OmegaState.Screen.RunnerIdVerification) {
                        omega
                            .move(
                                OmegaState.MoveType.RUNNER_REFUND_RESTRICTED_ITEMS,
                                MoveArguments(orderDeliveryIds = listOf(deliveryId))
                            )
                            .andThen(Observable.empty<HandoffVerificationResult>())
                    } else {
                        // If certified delivery and has restricted items, go to the refund flow
                        if (delivery.certifiedDelivery && delivery.itemRestrictionDetails?.any { it.minimumAge > 0 } == true) {
                            // This branch sends no nonAutomateReturn event, unlike the
                            // certified-refund and non-Rx fallback branches.
                            Observable.just(
                                HandoffVerificationResult.Effect(
                                    HandoffVerificationEffect.NavigateRefund(
                                        AlcoholRefundRoute(
                                            alcoholRefundData = AlcoholRefundData(
                                                deliveryId = deliveryId,
                                                batchId = batchId.value,
                                                refundItems = delivery.toRefundItems(),
                                                isSeattleZone = isSeattle,
                                            )
                                        )
                                    )
                                )
                            )
                        } else if (delivery.certifiedDelivery) {
                            // nonAutomateReturn is tracked before the certified refund effect is
                            // built.
                            handoffVerificationAnalytics.nonAutomateReturn()
                            Observable.just(
                                HandoffVerificationResult.Effect(
                                    HandoffVerificationEffect.NavigateToCertifiedRefund(
                                        CertifiedRefundRoute(
                                            batchId = batchId.value,
                                            deliveryId = deliveryId,
                                        )
                                    )
                                )
                            )
                        } else {
                            // A non-certified Rx delivery goes to the CustomerMia route instead of
                            // any refund screen.
                            if (delivery.isRxDelivery == true) {
                                Observable.just(HandoffVerificationResult.Effect(HandoffVerificationEffect.NavigateToMia(
                                    route = Route.Delivery.CustomerMia(batchId.value, deliveryId)
                                )))
                            } else {
                                handoffVerificationAnalytics.nonAutomateReturn()
                                Observable.just(HandoffVerificationResult.Effect(HandoffVerificationEffect.NavigateRefund(
                                    AlcoholRefundRoute(
                                        alcoholRefundData = AlcoholRefundData(
                                            deliveryId = deliveryId,
                                            batchId = batchId.value,
                                            refundItems = delivery.toRefundItems(),
                                            isSeattleZone = isSeattle,
                                        )
                                    )
                                )))
                            }
                        }
                    }
                    // DeliveryUpdate is merged in first, so state holds the freshly fetched
                    // delivery alongside the navigation effect. On the runner branch it is the
                    // only result, because the omega move completes empty.
                    Observable.merge(Observable.just(HandoffVerificationResult.DeliveryUpdate(delivery)), effect)
                })
            },
        sharedEvents.ofType<HandoffVerificationEvent.LearnMoreZeroToleranceClicked>()
            .map {
                // Opens a fixed help-center article under the AGE_CHECK batch support type.
                HandoffVerificationResult.Effect(HandoffVerificationEffect.NavigateWeb(
                    Route.HelpCenter.Article(
                        screen = ISHelpCenterScreen.ActiveBatch(
                            type = BatchSupportType.AGE_CHECK,
                        ),
                        articleId = 108L
                    )
                ))
            },
        sharedEvents.ofType<HandoffVerificationEvent.DataScanned>()
            .map {
                // The scanned data goes to the manual identification form pre-filled with the scan
                // result. The screen is passed as it stands, with no fallback.
                HandoffVerificationResult.Effect(
                    HandoffVerificationEffect.NavigateManualForm(
                        IdentificationRoute(
                            batchId = batchId.value,
                            deliveryId = deliveryId,
                            screen = screen.value,
                            scanResult = it.identificationScanResult,
                        )
                    )
                ) as HandoffVerificationResult
            },
        sharedEvents.ofType<HandoffVerificationEvent.AgeVerified>()
            .flatMap({ ageVerifiedEvent ->
                viewState
                    .filter { it.delivery != null }
                    .take(1)
                    .flatMap({
                        // Non-null here because the filter above only lets through a state that
                        // has a delivery.
                        val delivery = it.delivery!!

                        // An AgeVerified event without data produces no result.
                        if (ageVerifiedEvent.data != null) {
                            // The new identification exists only in this copy until
                            // InstructStepNext writes it to state or uploadIdentificationData
                            // sends it.
                            val updatedIdentification = delivery.copy(
                                clientSettings = delivery.clientSettings.copy(
                                    deliveryIdentification = ageVerifiedEvent.data
                                )
                            )
                            // indexOfFirst gives -1 when no SCAN step exists, and that value is
                            // passed to nextStep as it is. A loaded state always contains SCAN.
                            val stepIndex = it.steps.indexOfFirst { it.type == HandoffVerificationStepType.SCAN }
                            val nextStep = it.steps.nextStep(stepIndex)
                            // The cast lets this stream be concatenated with the effect stream
                            // below under the base result type.
                            val nextStepEffect = Observable.just(
                                HandoffVerificationResult.InstructStepNext(
                                    nextStep,
                                    updatedIdentification
                                )
                            ) as Observable<HandoffVerificationResult>
                            // The signature route is taken when the experiment variant is anything
                            // other than "CONTROL" and the updated delivery needs a signature.
                            // Otherwise the data is uploaded and the finish check starts. Example:
                            // variant "CONTROL" always uploads, whatever needsSignature says.
                            val signatureMissing = Features.newExperiment(
                                "mp_shopper_delivery_handoff_verification_signature_missing"
                            )
                            val nextEffect = if (
                                handoffVerificationRoulette.client.evaluate(signatureMissing) != "CONTROL"
                                && updatedIdentification.needsSignature
                            ) {
                                Observable.just(HandoffVerificationResult.Effect(HandoffVerificationEffect.NavigateSignature(
                                    SignatureRoute(
                                        batchId = batchId.value,
                                        deliveryId = deliveryId,
                                        screen = screen.value
                                    )
                                )))
                            } else {
                                uploadActions
                                    .uploadIdentificationData(updatedIdentification)
                                    .andThen(endScreenIfFinished())
                            }
                            // concat keeps the order, so the advanced steps reach state before
                            // signature navigation or the upload runs. endScreenIfFinished depends
                            // on that updated step list.
                            Observable.concat(nextStepEffect, nextEffect)
                        } else {
                            // Nothing is emitted.
                            Observable.empty<HandoffVerificationResult>()
                        }
                    })
            }),
        sharedEvents.ofType<HandoffVerificationEvent.Refunded>()
            .map {
                // Passes the refund screen's result code straight through as the finish effect.
                HandoffVerificationResult.Effect(
                    HandoffVerificationEffect.FinishRefunded(it.resultCode)
                )
            },
        sharedEvents.ofType<HandoffVerificationEvent.AdminManualEntry>()
            .map {
                // Opens the manual identification form empty, with no scan result, for admin
                // entry.
                HandoffVerificationResult.Effect(
                    HandoffVerificationEffect.NavigateManualForm(
                        IdentificationRoute(
                            batchId = batchId.value,
                            deliveryId = deliveryId,
                            screen = screen.value,
                            scanResult = null,
                        )
                    )
                )
            },
        sharedEvents.ofType<HandoffVerificationEvent.RxDataSelected>()
            .switchMap { rxDataSelected ->
                viewState
                    .filter { it.delivery != null }
                    .take(1)
                    .flatMap({
                        // Non-null because of the delivery filter above.
                        val rxDelivery = it.delivery!!

                        // A consultation value in the event overrides the stored one. When the
                        // event has none, the delivery's current consultation setting is kept.
                        val consultation = if (rxDataSelected.consultation != null) {
                            rxDataSelected.consultation.toBoolean()
                        } else {
                            rxDelivery.clientSettings.deliveryIdentification.consultation
                        }

                        // The same rule applies to the relation: the stored patientRelationship is
                        // kept when the event carries none.
                        val relation = rxDataSelected.relation
                            ?: rxDelivery.clientSettings.deliveryIdentification.patientRelationship

                        val identificationData = rxDelivery
                            .clientSettings
                            .deliveryIdentification
                            .copy(
                                patientRelationship = relation,
                                consultation = consultation
                            )
                        val updatedDelivery = rxDelivery.copy(
                            clientSettings = rxDelivery.clientSettings.copy(
                                deliveryIdentification = identificationData
                            )
                        )
                        // The identification is written through deliveryRepo first. DeliveryUpdate
                        // is emitted only after that write completes, and the finish check is
                        // subscribed after it.
                        Observable.concat(
                            deliveryRepo
                                .updateIdentificationDataCompletable(rxDelivery.id, identificationData)
                                .andThen(Observable.just(HandoffVerificationResult.DeliveryUpdate(updatedDelivery))),
                            endScreenIfFinished()
                        )
                    })
            },
        sharedEvents.ofType<HandoffVerificationEvent.SignatureVerified>()
            .switchMap {
                // Uploads the delivery as it currently sits in state, which already holds the
                // verified identification, and then waits for the finish conditions.
                viewState
                    .filter { it.delivery != null }
                    .take(1)
                    .flatMapCompletable { uploadActions.uploadIdentificationData(it.delivery!!) }
                    .andThen(endScreenIfFinished())
            }
    )

    /**
     * Emits only for a state that has a delivery, is not loading, has no refresh spec and has
     * every step DONE. An empty step list also passes the all check. distinctUntilChanged skips
     * repeats of an equal state, and switchMap drops the previous inner stream when a new
     * qualifying state arrives.
     */
    private fun endScreenIfFinished(): Observable<HandoffVerificationResult> {
        return viewState
            .filter {
                it.delivery != null
                        && !it.isLoading
                        && it.refreshSpec == null
                        && it.steps.all { step -> step.state == StepState.DONE }
            }
            .distinctUntilChanged()
            .switchMap {
                // On the runner screen, finishing moves omega to NEXT and emits nothing. Otherwise
                // FinishVerified carries the delivery's identification data back to the caller.
                if (screen.value == OmegaState.Screen.RunnerIdVerification) {
                    omega.move(OmegaState.MoveType.NEXT, MoveArguments(orderDeliveryIds = listOf(deliveryId)))
                        .andThen(Observable.empty<HandoffVerificationResult>())
                } else {
                    Observable.just(
                        HandoffVerificationResult.Effect(
                            HandoffVerificationEffect.FinishVerified(
                                it.delivery!!.clientSettings.deliveryIdentification
                            )
                        )
                    )
                }
            }
    }

    /**
     * Only results wrapping an Effect become one-off effects; every other result only changes
     * state.
     */
    override fun resultsToEffects(results: Observable<HandoffVerificationResult>): Observable<HandoffVerificationEffect> {
        return Observable.mergeArray(
            results.ofType<HandoffVerificationResult.Effect>()
                .map { it.effect }
        )
    }

    /**
     * Effect results leave state unchanged. ScreenLoad builds a whole new state, so a refreshSpec
     * left by an earlier error is dropped. DeliveryUpdate and InstructStepNext replace only the
     * fields they carry.
     */
    override fun updateStateWithResult(previousState: HandoffVerificationState, result: HandoffVerificationResult): HandoffVerificationState {
        return when (result) {
            is HandoffVerificationResult.Effect -> previousState
            is HandoffVerificationResult.ScreenLoad -> HandoffVerificationState(
                false,
                delivery = result.delivery,
                steps = result.steps,
                ordersAndAcknowledgements = result.ordersAndAcknowledgements,
                isAdminOrDeveloper = result.isAdminOrDeveloper,
                refreshSpec = null,
                isSeattleZone = result.isSeattleZone,
            )
            is HandoffVerificationResult.DeliveryUpdate -> previousState.copy(
                delivery = result.delivery,
            )
            is HandoffVerificationResult.InstructStepNext -> previousState.copy(
                delivery = result.delivery,
                steps = result.steps,
            )
            is HandoffVerificationResult.LoadingError -> {
                // The error is not stored. Instead the retry button sends a new ScreenLoad through
                // processInput, and its switchMap restarts the whole load.
                previousState.copy(
                    isLoading = false,
                    refreshSpec = RefreshSpec(
                        onClick = {
                            processInput(HandoffVerificationEvent.ScreenLoad())
                        },
                        message = R.string.handoff_verification_rx_verification_error,
                        buttonText = R.string.handoff_verification_rx_verification_error_btn,
                    )
                )
            }
        }
    }
}
