/*
 * Turns a target state into the navigation route that shows its screen. `route` first runs the
 * state RPC fetch for the target, waits at most 30 seconds and ignores any failure or timeout. It
 * then picks a route from the target's screen inside a deferred supplier. Most screens downcast
 * the target's meta to the one type they need and read their ids from it. A wrong meta type or a
 * missing screen on a non-final state fails the returned `Single` rather than falling back to
 * another route. Three screens go through private helpers, and logging uses the logger chosen in
 * the companion object.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.batch.transition.queued.QueuedTransitionRoute
import com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsRoute
import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionInstructionRoute
import com.instacart.shopper.checkout.bypass.completion.BypassCheckoutCompletionRoute
import com.instacart.shopper.checkout.bypass.eligibility.check.BypassEligibilityCheckRoute
import com.instacart.shopper.checkout.cancelled.order.CheckoutCancelledOrderRoute
import com.instacart.shopper.checkout.compliance.instructions.CheckoutComplianceInstructionsRoute
import com.instacart.shopper.checkout.interventions.CheckoutInterventionsRoute
import com.instacart.shopper.checkout.remove.items.CheckoutRemoveItemsRoute
import com.instacart.shopper.checkout.verify.items.CheckoutVerifyItemsRoute
import com.instacart.shopper.delivering.ActiveDeliveryRoute
import com.instacart.shopper.delivering.intro.DeliveryIntroRoute
import com.instacart.shopper.delivery.feedback.intro.FeedbackIntroRoute
import com.instacart.shopper.delivery.returns.to.hub.ReturnToHubRoute
import com.instacart.shopper.find.area.FindAreaRoute
import com.instacart.shopper.find.staging.area.FindStagingAreaRoute
import com.instacart.shopper.handoff.customer.CustomerHandoffRoute
import com.instacart.shopper.handoff.customer.HandoffRefundRoute
import com.instacart.shopper.handoff.driver.DriverHandoffRoute
import com.instacart.shopper.handoff.verification.HandoffVerificationRoute
import com.instacart.shopper.last_mile_delivery.store_arrival.DeliveryOnlyCallStoreRoute
import com.instacart.shopper.last_mile_delivery.store_arrival.RunnerDriverNotifyStoreRoute
import com.instacart.shopper.last_mile_delivery.store_arrival.RunnerDriverWaitInCarRoute
import com.instacart.shopper.log.Codeowner_sharedshopper_omegaimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.BagStagingRestageRoute
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.state.OmegaStateBagAmountEntry.MetaBagAmountEntry
import com.instacart.shopper.omega.state.OmegaStateBaggingInstructions.MetaBaggingInstructions
import com.instacart.shopper.omega.state.OmegaStateBypassCheckout.MetaBypassCheckout
import com.instacart.shopper.omega.state.OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions
import com.instacart.shopper.omega.state.OmegaStateCycleCount.MetaCycleCount
import com.instacart.shopper.omega.state.OmegaStateDashboard.MetaDashboard
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback.MetaFeedback
import com.instacart.shopper.omega.state.OmegaStateDeliveryList.MetaDeliveryList
import com.instacart.shopper.omega.state.OmegaStateManualBarcodeEntry.MetaManualBarcodeEntry
import com.instacart.shopper.omega.state.OmegaStatePackageConsolidation.MetaPackageConsolidation
import com.instacart.shopper.omega.state.OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurvey.MetaReconciliationSurvey
import com.instacart.shopper.omega.state.OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2
import com.instacart.shopper.omega.state.OmegaStateResumeBatch.MetaResumeBatch
import com.instacart.shopper.omega.state.OmegaStateReturnInitiation.MetaReturnInitiation
import com.instacart.shopper.omega.state.OmegaStateRunnerIdVerification.MetaRunnerIdVerification
import com.instacart.shopper.omega.state.OmegaStateRunnerItemRefund.MetaRunnerItemRefund
import com.instacart.shopper.omega.state.OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund
import com.instacart.shopper.omega.state.OmegaStateRxCheckout.MetaRxCheckout
import com.instacart.shopper.omega.state.OmegaStateScanBagsForRunning.MetaScanBagsForRunning
import com.instacart.shopper.omega.state.OmegaStateScanCode.MetaScanCode
import com.instacart.shopper.omega.state.OmegaStateStageGroceries.MetaStageGroceries
import com.instacart.shopper.omega.state.OmegaStateStowType.MetaStowType
import com.instacart.shopper.omega.state.OmegaStateStowage.MetaStowage
import com.instacart.shopper.omega.state.OmegaStateUltrafastPicking.MetaUltrafastPicking
import com.instacart.shopper.omega.state.metaDelivery
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.rpc.OmegaStateRpc
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTakePhotos.MetaTakePhotos
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm
import com.instacart.shopper.omega.state.taskPlatform.OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo
import com.instacart.shopper.packages.consolidation.PackageConsolidationRoute
import com.instacart.shopper.picking.bag.dropzone.BagDropZoneRoute
import com.instacart.shopper.picking.bag.preparation.intro.BagPreparationIntroRoute
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.ScanBags
import com.instacart.shopper.picking.stage.bags.PickingStageBagsRoute
import com.instacart.shopper.returns.ReturnsInstructionsRoute
import com.instacart.shopper.returns.initiation.ReturnsInitiationInstructionRoute
import com.instacart.shopper.runner.order.handoff.RunnerOrderHandoffRoute
import com.instacart.shopper.runner.order.retrieval.RunnerOrderRetrievalRoute
import com.instacart.shopper.shopping.list.ShoppingListRoute
import com.instacart.shopper.task.platform.ImageConfiguration
import com.instacart.shopper.task.platform.TaskPlatformRoute
import com.instacart.shopper.task.platform.TaskStepBehaviorType
import com.instacart.shopper.vehicle.loading.instruction.VehicleLoadingInstructionRoute

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Its only dependency is the RPC passed to the constructor and it keeps no mutable instance state,
 * so each call to route works only from its own target argument.
 */
class OmegaTargetRouteResolverImpl(
    private val omegaStateRpc: OmegaStateRpc,
) : OmegaTargetRouteResolver {

    /**
     * Builds a `Single` that first completes the state fetch and then maps the target to one
     * route. The fetch is a `Completable` here. Because of `onErrorComplete`, a failed or
     * timed-out fetch still goes on to route resolution and never reaches the subscriber as an
     * error. Only the mapping step below can fail the `Single`, by throwing inside the supplier.
     */
    override fun route(target: OmegaTarget): Single<Route> {
        // Runs when route is called, not at subscription, so the getter's lookup can throw
        // straight to the caller. A target with no screen logs its key as null.
        logger.tag(TAG).v("getting route for [${target.screen?.key}], [${target.stateId}]")
        // The fetch gets 30 seconds, timed on the computation scheduler. If it runs longer,
        // `timeout` emits a `TimeoutException`, which `onErrorComplete` turns into normal
        // completion. In the worst case the route is worked out 30 seconds after subscription.
        return omegaStateRpc.fetchStateRpcData(target)
            .timeout(30, TimeUnit.SECONDS, Schedulers.computation())
            .onErrorComplete()
            .andThen(
                Single.fromSupplier {
                    // Meta and screen are read inside the supplier, so they are taken after the
                    // fetch has completed, not when route was called.
                    val meta = target.meta
                    val screen = target.screen

                    // Order matters: the final-state check must come before the plain null-screen
                    // check, or a final state with no screen would throw instead of going home.
                    when {
                        // A final state with no screen means there is nothing left to show, so it
                        // goes to the home route. A final state that still has a screen falls
                        // through to the screen mapping like any other target.
                        target.type == OmegaState.Type.Final && screen == null -> {
                            Route.Home()
                        }
                        // A non-final target with no screen cannot be mapped. It fails with
                        // `OmegaEngineException`, unlike the `OmegaCheckException` used below for
                        // a meta of the wrong type.
                        screen == null -> throw OmegaEngineException("this version of the engine doesn't know how to handle $target yet")

                        else -> when (screen) {
                            // Screens that need only a batch id call `batchId()` on the base meta
                            // without a cast, so they accept any meta type the target carries.
                            OmegaState.Screen.LeaveBags -> BagDropZoneRoute(batchId = meta.batchId())
                            OmegaState.Screen.PrepareBags -> BagPreparationIntroRoute(batchId = meta.batchId())
                            OmegaState.Screen.ScanBagCollection -> Route.StageBags(batchId = meta.batchId())
                            OmegaState.Screen.PickingStageBags -> PickingStageBagsRoute(batchId = meta.batchId())
                            OmegaState.Screen.StageGroceries -> {
                                // The same pattern is used throughout: `as?` yields null for a
                                // meta of another type, and the elvis operator throws
                                // `OmegaCheckException`, which fails the `Single` with that
                                // message.
                                val stageGroceriesMeta = meta as? MetaStageGroceries ?: throw OmegaCheckException("meta is not a MetaStageGroceries")
                                // The delivery ids come from the typed meta and are passed on as
                                // they are, so the staging intro gets every delivery in the list.
                                Route.Picking.BagStagingIntro(stageGroceriesMeta.batchId(), deliveryIds = stageGroceriesMeta.orderDeliveryIds)
                            }
                            OmegaState.Screen.BaggingInstructions -> {
                                // Unlike some of the other checks, this message includes the
                                // runtime class of the meta that actually arrived.
                                val bagAmountEntryMeta = meta as? MetaBaggingInstructions ?: throw OmegaCheckException("meta is not a MetaBaggingInstructions -- it was ${meta.javaClass}")
                                Route.Checkout.BaggingInstructions(bagAmountEntryMeta.batchId())
                            }
                            // Goes to the same delivery intro as `DeliveryList`, but this branch
                            // takes any meta, while `DeliveryList` requires `MetaDeliveryList`.
                            OmegaState.Screen.BagsVerified -> DeliveryIntroRoute(meta.batchId())
                            OmegaState.Screen.Dashboard -> {
                                // The dashboard needs `MetaDashboard` because its optional
                                // `queuedMachine` decides between two routes.
                                val dashboardMeta = meta as? MetaDashboard ?: throw OmegaCheckException("meta is not a MetaDashboard")
                                val queuedMachine = dashboardMeta.queuedMachine
                                // When work is queued, the route carries the current batch id and
                                // the queued machine's data. A missing `startWorkModal` gives a
                                // null modal, while a present one is copied field by field into
                                // the route's own modal type.
                                if (queuedMachine != null) {
                                    QueuedTransitionRoute(
                                        currentBatchId = dashboardMeta.batchId(),
                                        queuedWork = queuedMachine.run {
                                            // machineId is passed twice: as-is for the queued batch id and
                                            // as its string form for the next machine id.
                                            QueuedTransitionRoute.QueuedWork(
                                                queuedBatchId = machineId,
                                                nextMachineId = machineId.toString(),
                                                startWorkModal = startWorkModal?.let { modal ->
                                                    QueuedTransitionRoute.QueuedWork.StartWorkModal(
                                                        title = modal.title,
                                                        description = modal.description,
                                                        buttonLabel = modal.buttonLabel,
                                                        imageUrl = modal.imageUrl,
                                                    )
                                                }
                                            )
                                        }
                                    )
                                } else {
                                    // no queued work: go back to the home screen
                                    Route.Home()
                                }
                            }
                            OmegaState.Screen.Delivery -> {
                                // The delivery meta comes from an extension on the target rather
                                // than from a cast at this point.
                                val delivery = target.metaDelivery()
                                // Logs the batch id, delivery id and state id at debug level
                                // before the active delivery route is returned.
                                logger.tag(TAG).d("Omega is about to open ActiveDeliveryActivity: batchId=${delivery.batchId()}, deliveryId=${delivery.orderDeliveryId()}, stateId=${target.stateId}")
                                ActiveDeliveryRoute(delivery.batchId(), delivery.orderDeliveryId())
                            }
                            OmegaState.Screen.DeliveryList -> {
                                // Needs `MetaDeliveryList` only to pass the check. Just its batch
                                // id is used, the same value `BagsVerified` reads from any meta.
                                val listMeta = meta as? MetaDeliveryList ?: throw OmegaCheckException("meta is not a MetaDeliveryList")
                                DeliveryIntroRoute(listMeta.batchId())
                            }
                            OmegaState.Screen.DeliveryFeedback -> {
                                // Feedback needs both the batch id and the order delivery id from
                                // `MetaFeedback`.
                                val feedbackMeta = meta as? MetaFeedback ?: throw OmegaCheckException("meta is not a MetaFeedback")
                                FeedbackIntroRoute(feedbackMeta.batchId(), feedbackMeta.orderDeliveryId())
                            }
                            OmegaState.Screen.OrderReconciliationSurvey -> {
                                // `OrderReconciliationSurvey` maps to the V1 survey route and
                                // needs `MetaReconciliationSurvey`. The separate
                                // `ReconciliationSurvey` screen below needs the V2 meta. The two
                                // branches cannot share a meta type.
                                val reconciliationMeta = meta as? MetaReconciliationSurvey ?: throw OmegaCheckException("Meta is not a ${MetaReconciliationSurvey::class.java.simpleName}")
                                Route.Delivery.ReconciliationSurveyV1(
                                    batchId = reconciliationMeta.batchId(),
                                    deliveryId = reconciliationMeta.orderDeliveryId(),
                                )
                            }
                            OmegaState.Screen.ReconciliationSurvey -> {
                                val reconciliationMetaV2 = meta as? MetaReconciliationSurveyV2 ?: throw OmegaCheckException("Meta is not a ${MetaReconciliationSurveyV2::class.java.simpleName}")
                                // Same batch and delivery ids as the V1 branch, but read from the
                                // V2 meta and sent to the survey route without the V1 suffix.
                                Route.Delivery.ReconciliationSurvey(
                                    batchId = reconciliationMetaV2.batchId(),
                                    deliveryId = reconciliationMetaV2.orderDeliveryId(),
                                )
                            }
                            // The driving screen opens the start-shopping route for the batch, so
                            // it takes any meta.
                            OmegaState.Screen.Driving -> Route.Batch.ISStartShopping(meta.batchId())
                            OmegaState.Screen.FindStagingArea -> {
                                // Uses the same bag scan entry route as the two running scan
                                // screens. The screen key passed along is what tells the
                                // destination which screen it came from.
                                val pickingUpOrderDeliveryMeta = meta as? MetaPickingUpOrderDelivery ?: throw OmegaCheckException("meta is not a MetaPickingUpOrderDelivery")
                                Route.Batch.BagScanEntry(
                                    batchId = pickingUpOrderDeliveryMeta.batchId(),
                                    omegaScreenKey = screen.key,
                                    deliveryIds = pickingUpOrderDeliveryMeta.orderDeliveryIds,
                                )
                            }
                            // Two screens share one branch and both need `MetaScanBagsForRunning`.
                            // They produce the same kind of route and differ only in the screen
                            // key passed with it.
                            OmegaState.Screen.ScanBagsForRunning,
                            OmegaState.Screen.ScanBagsMultibatchingForRunning,
                            -> {
                                val scanBagsForRunningMeta = meta as? MetaScanBagsForRunning ?: throw OmegaCheckException("meta is not a MetaScanBagsForRunning")
                                Route.Batch.BagScanEntry(
                                    batchId = scanBagsForRunningMeta.batchId(),
                                    omegaScreenKey = screen.key,
                                    deliveryIds = scanBagsForRunningMeta.orderDeliveryIds,
                                )
                            }
                            OmegaState.Screen.ScanningBags -> {
                                // Only the first order delivery id is used. An empty list makes
                                // `first()` throw `NoSuchElementException` inside the supplier, so
                                // the `Single` fails. The flow is always `PICKUP` here.
                                val scanBagsForRunningMeta = meta as? MetaScanBagsForRunning ?: throw OmegaCheckException("meta is not a MetaScanBagsForRunning")
                                ScanBags(
                                    batchId = scanBagsForRunningMeta.batchId(),
                                    deliveryId = scanBagsForRunningMeta.orderDeliveryIds.first(),
                                    flow = BagScanFlowType.PICKUP,
                                    omegaScreenKey = screen.key,
                                )
                            }
                            // Three picking screens open the same shopping list route. The screen
                            // key is passed along so the list can tell which one it is.
                            OmegaState.Screen.RxPicking,
                            OmegaState.Screen.Picking,
                            OmegaState.Screen.PickingOnly,
                            -> ShoppingListRoute(
                                batchId = meta.batchId(),
                                screenKey = screen.key,
                            )
                            // Receipt check, curbside customer handoff and curbside driver handoff
                            // each need only the batch id.
                            OmegaState.Screen.ReceiptCheck -> Route.ReceiptCheck.Intro(meta.batchId())
                            OmegaState.Screen.FindCustomerCurbside -> CustomerHandoffRoute(meta.batchId())
                            OmegaState.Screen.FindDriverCurbside -> DriverHandoffRoute(meta.batchId())
                            OmegaState.Screen.ResumeBatch -> {
                                // `MetaResumeBatch` supplies both the finished batch and the
                                // batches to resume.
                                val resumeBatchMeta = meta as? MetaResumeBatch ?: throw OmegaCheckException("meta is not a MetaResumeBatch")
                                // The completed batch is the meta's own batch, and the batch to
                                // resume is the first entry of `resumeBatchIds`. An empty list
                                // fails the `Single` through `first()`. The start time is read
                                // when the supplier runs, after the fetch, not when route was
                                // called.
                                Route.Batch.ISPSBatchResume(
                                    completedBatchId = resumeBatchMeta.batchId(),
                                    resumeBatchId = resumeBatchMeta.resumeBatchIds.first(),
                                    startTime = System.currentTimeMillis(),
                                )
                            }
                            OmegaState.Screen.RxCheckout -> {
                                // Rx checkout passes the batch id and every order delivery id from
                                // `MetaRxCheckout`.
                                val rxMeta = meta as? MetaRxCheckout ?: throw OmegaCheckException("meta is not a MetaRxCheckout")
                                Route.Picking.RxCheckout(
                                    batchId = rxMeta.batchId(),
                                    deliveryIds = rxMeta.orderDeliveryIds,
                                )
                            }
                            OmegaState.Screen.BypassCheckoutHub -> {
                                // The bypass checkout hub needs `MetaBypassCheckout`, and the
                                // error message reports the actual class on a mismatch.
                                val checkoutMeta = meta as? MetaBypassCheckout ?: throw OmegaCheckException("meta is not a MetaBypassCheckout -- it was ${meta.javaClass}")
                                Route.Checkout.Bypass(checkoutMeta.batchId())
                            }

                            OmegaState.Screen.CheckoutScanCode -> {
                                // Scan code needs `MetaScanCode` but passes on only its batch id.
                                val scanCodeMeta = meta as? MetaScanCode ?: throw OmegaCheckException("meta is not a MetaScanCode -- it was ${meta.javaClass}")
                                Route.Checkout.ScanCode(
                                    batchId = scanCodeMeta.batchId(),
                                )
                            }
                            OmegaState.Screen.Checkout -> Route.Checkout.Intro(meta.batchId(), null)
                            // Both intervention screens open the same route and pass their own
                            // screen key, so the route can tell the two apart.
                            OmegaState.Screen.CheckoutIntervention -> CheckoutInterventionsRoute(meta.batchId(), OmegaState.Screen.CheckoutIntervention.key)
                            OmegaState.Screen.PostDeliveryCheckoutIntervention -> CheckoutInterventionsRoute(meta.batchId(), OmegaState.Screen.PostDeliveryCheckoutIntervention.key)
                            OmegaState.Screen.BagAmountEntry -> {
                                // The variable here does hold a `MetaBagAmountEntry`, and only its
                                // batch id is passed on.
                                val bagAmountEntryMeta = meta as? MetaBagAmountEntry ?: throw OmegaCheckException("meta is not a MetaBagAmountEntry -- it was ${meta.javaClass}")
                                Route.Checkout.BagAmountEntry(bagAmountEntryMeta.batchId())
                            }
                            OmegaState.Screen.ReturnInitiation -> {
                                // Return initiation needs the order delivery id, so it casts to
                                // `MetaReturnInitiation`. The instructions screen below takes any
                                // meta.
                                val returnMeta = meta as? MetaReturnInitiation ?: throw OmegaCheckException("meta is not a MetaReturnInitiation")
                                ReturnsInitiationInstructionRoute(returnMeta.batchId(), returnMeta.orderDeliveryId())
                            }
                            OmegaState.Screen.ReturnInstructions -> {
                                ReturnsInstructionsRoute(meta.batchId())
                            }
                            // Receipt upload for returns reuses the delivery receipt-check route.
                            // No delivery id comes from the meta here: a fixed -1 is passed,
                            // together with the return batch support type and this screen's key.
                            OmegaState.Screen.ReturnReceiptUpload -> Route.ReceiptCheck.Delivery(
                                batchId = meta.batchId(),
                                deliveryId = -1L,
                                omegaScreenKey = OmegaState.Screen.ReturnReceiptUpload.key,
                                batchSupportType = BatchSupportType.RETURN_BATCH_DETAILS,
                            )
                            OmegaState.Screen.FindArea -> FindAreaRoute(meta.batchId())
                            OmegaState.Screen.StowScanItem -> {
                                // The stow screens open routes that take a sub-path and a list of
                                // string query pairs, so the numeric ids are turned into strings
                                // with `toString`.
                                val stowageMeta = meta as? MetaStowage ?: throw OmegaCheckException("meta is not a MetaStowage")
                                // Scan item and scan location both send the session under the key
                                // `session_id`, while stow details below uses
                                // `stowage_session_id`. Whatever reads these routes sees different
                                // key names.
                                Route.Automate.StowScanItem(
                                    subPath = "scan_item",
                                    queryParams = listOf(
                                        "batch_id" to stowageMeta.batchId().toString(),
                                        "session_id" to stowageMeta.stowageSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.ManualBarcodeEntry -> {
                                // Manual barcode entry serves both stowage and cycle counting, and
                                // the meta's `stowageSessionId` picks which one.
                                val manualBarcodeMeta = meta as? MetaManualBarcodeEntry ?: throw OmegaCheckException("meta is not a MetaManualBarcodeEntry")
                                // -1 marks a missing stowage session, in which case this is a cycle count entry
                                if (manualBarcodeMeta.stowageSessionId != -1L) {
                                    // Stowage branch: it passes the stowage session, the stow scan
                                    // processor name and a fixed false. For example, a
                                    // `stowageSessionId` of 42 takes this branch with session 42,
                                    // while a value of -1 takes the cycle count branch.
                                    Route.Automate.ManualBarcode(
                                        manualBarcodeMeta.batchId(),
                                        manualBarcodeMeta.stowageSessionId,
                                        manualBarcodeMeta.barcodeType,
                                        "scan_processor_stow",
                                        false,
                                    )
                                } else {
                                    // Cycle count branch: it passes `cycleCountSessionId` instead,
                                    // the cycle count processor name, and the meta's own
                                    // `skippable` flag rather than a fixed value.
                                    Route.Automate.ManualBarcode(
                                        manualBarcodeMeta.batchId(),
                                        manualBarcodeMeta.cycleCountSessionId,
                                        manualBarcodeMeta.barcodeType,
                                        "scan_processor_cycle_count",
                                        manualBarcodeMeta.skippable,
                                    )
                                }
                            }
                            OmegaState.Screen.StowScanLocation -> {
                                // Same query pairs and key names as scan item; only the sub-path
                                // and the route type differ.
                                val stowageMeta = meta as? MetaStowage ?: throw OmegaCheckException("meta is not a MetaStowage")
                                Route.Automate.StowScanLocation(
                                    subPath = "scan_location",
                                    queryParams = listOf(
                                        "batch_id" to stowageMeta.batchId().toString(),
                                        "session_id" to stowageMeta.stowageSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.StowDetails -> {
                                // The only stow route that names its session parameter
                                // `stowage_session_id`.
                                val stowageMeta = meta as? MetaStowage ?: throw OmegaCheckException("meta is not a MetaStowage")
                                Route.Automate.StowDetails(
                                    subPath = "stow_details",
                                    queryParams = listOf(
                                        "batch_id" to stowageMeta.batchId().toString(),
                                        "stowage_session_id" to stowageMeta.stowageSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.StowingType -> {
                                // Stowing type takes typed arguments instead of query pairs and
                                // needs `MetaStowType` rather than `MetaStowage`.
                                val stowTypeMeta = meta as? MetaStowType ?: throw OmegaCheckException("meta is not a ${MetaStowType::class.simpleName}")
                                Route.Automate.StowingType(
                                    batchId = stowTypeMeta.batchId(),
                                    stowageSessionId = stowTypeMeta.stowageSessionId,
                                )
                            }
                            OmegaState.Screen.StowReport -> {
                                // The stow report also uses typed batch and stowage session
                                // arguments, read from `MetaStowage`.
                                val stowageMeta = meta as? MetaStowage ?: throw OmegaCheckException("meta is not a MetaStowage")
                                Route.Automate.StowReport(
                                    batchId = stowageMeta.batchId(),
                                    stowageSessionId = stowageMeta.stowageSessionId,
                                )
                            }
                            OmegaState.Screen.CycleCountVerifyItemLocation -> {
                                // Five cycle count screens follow this shape: each needs
                                // `MetaCycleCount` and sends `batch_id` and
                                // `cycle_count_session_id` as strings. Only the sub-path and the
                                // route type change from one screen to the next.
                                val cycleCountMeta = meta as? MetaCycleCount ?: throw OmegaCheckException("meta is not a MetaCycleCount")
                                Route.Automate.CycleCounts.ItemLocationVerification(
                                    subPath = "item_location_verification",
                                    queryParams = listOf(
                                        "batch_id" to cycleCountMeta.batchId().toString(),
                                        "cycle_count_session_id" to cycleCountMeta.cycleCountSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.CycleCountCountInventory -> {
                                // The inventory count branch has the same shape as location
                                // verification, with the `inventory_count` sub-path.
                                val cycleCountMeta = meta as? MetaCycleCount ?: throw OmegaCheckException("meta is not a MetaCycleCount")
                                Route.Automate.CycleCounts.InventoryCount(
                                    subPath = "inventory_count",
                                    queryParams = listOf(
                                        "batch_id" to cycleCountMeta.batchId().toString(),
                                        "cycle_count_session_id" to cycleCountMeta.cycleCountSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.CycleCountRemoveInventory -> {
                                // The inventory remove branch has the same shape, with the
                                // `inventory_remove` sub-path.
                                val cycleCountMeta = meta as? MetaCycleCount ?: throw OmegaCheckException("meta is not a MetaCycleCount")
                                Route.Automate.CycleCounts.InventoryRemove(
                                    subPath = "inventory_remove",
                                    queryParams = listOf(
                                        "batch_id" to cycleCountMeta.batchId().toString(),
                                        "cycle_count_session_id" to cycleCountMeta.cycleCountSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.CycleCountConfirmExpirations -> {
                                // The expiry confirmation branch has the same shape, with the
                                // `expiry_confirmation` sub-path.
                                val cycleCountMeta = meta as? MetaCycleCount ?: throw OmegaCheckException("meta is not a MetaCycleCount")
                                Route.Automate.CycleCounts.ExpiryConfirmation(
                                    subPath = "expiry_confirmation",
                                    queryParams = listOf(
                                        "batch_id" to cycleCountMeta.batchId().toString(),
                                        "cycle_count_session_id" to cycleCountMeta.cycleCountSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.CycleCountViewReport -> {
                                // The report branch has the same shape, with the
                                // `cycle_count_report` sub-path.
                                val cycleCountMeta = meta as? MetaCycleCount ?: throw OmegaCheckException("meta is not a MetaCycleCount")
                                Route.Automate.CycleCounts.Report(
                                    subPath = "cycle_count_report",
                                    queryParams = listOf(
                                        "batch_id" to cycleCountMeta.batchId().toString(),
                                        "cycle_count_session_id" to cycleCountMeta.cycleCountSessionId.toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.PickingItem -> {
                                // The two picking routes in this group send only `batch_id`.
                                // `MetaUltrafastPicking` is required even though the base meta
                                // already has a batch id.
                                val ultrafastPickingMeta = meta as? MetaUltrafastPicking ?: throw OmegaCheckException("meta is not a MetaUltrafastPicking")
                                Route.Automate.Picking.PickItem(
                                    subPath = "pick_item",
                                    queryParams = listOf(
                                        "batch_id" to ultrafastPickingMeta.batchId().toString(),
                                    ),
                                )
                            }
                            OmegaState.Screen.PickingComplete -> {
                                // Same as pick item apart from the `picking_complete` sub-path and
                                // the route type.
                                val ultrafastPickingMeta = meta as? MetaUltrafastPicking ?: throw OmegaCheckException("meta is not a MetaUltrafastPicking")
                                Route.Automate.Picking.Complete(
                                    subPath = "picking_complete",
                                    queryParams = listOf(
                                        "batch_id" to ultrafastPickingMeta.batchId().toString(),
                                    ),
                                )
                            }
                            // Verify items and remove items need only the batch id.
                            OmegaState.Screen.VerifyItems -> CheckoutVerifyItemsRoute(meta.batchId())
                            OmegaState.Screen.RemoveItems -> CheckoutRemoveItemsRoute(meta.batchId())
                            // The task list step and the actionable subject list share one branch
                            // and one meta type, and both open the actionable subject list route.
                            OmegaState.Screen.TaskPlatformTaskListStep,
                            OmegaState.Screen.TaskPlatformActionableSubjectList,
                            -> {
                                val actionableSubjectListMeta =
                                    meta as? MetaActionableSubjectListStep
                                        ?: throw OmegaCheckException("meta is not a ${MetaActionableSubjectListStep::class.simpleName}")
                                // The meta's `partnerTaskId` becomes the route's `taskId`. The
                                // business entity and feature ids pass through unchanged.
                                TaskPlatformRoute.ActionableSubjectList(
                                    batchId = actionableSubjectListMeta.batchId(),
                                    taskId = actionableSubjectListMeta.partnerTaskId,
                                    businessEntityId = actionableSubjectListMeta.businessEntityId,
                                    featureId = actionableSubjectListMeta.featureId,
                                )
                            }
                            OmegaState.Screen.TaskPlatformTaskStepInfo -> {
                                // Info and form steps open the same task step route and differ
                                // only in behavior type. The batch id is read from the base meta,
                                // which is the same object as the cast one.
                                val taskStepInfoMeta = meta as? MetaTaskStepInfo
                                    ?: throw OmegaCheckException("meta is not a ${MetaTaskStepInfo::class.simpleName}")
                                TaskPlatformRoute.TaskStep(
                                    batchId = meta.batchId(),
                                    behaviorType = TaskStepBehaviorType.Info,
                                    businessEntityId = taskStepInfoMeta.businessEntityId
                                )
                            }
                            OmegaState.Screen.TaskPlatformTaskStepForm -> {
                                // The form step needs `MetaTaskStepForm` and sends the `Form`
                                // behavior type, with the business entity id from that meta.
                                val taskStepFormMeta = meta as? MetaTaskStepForm
                                    ?: throw OmegaCheckException("meta is not a ${MetaTaskStepForm::class.simpleName}")
                                TaskPlatformRoute.TaskStep(
                                    batchId = meta.batchId(),
                                    behaviorType = TaskStepBehaviorType.Form,
                                    businessEntityId = taskStepFormMeta.businessEntityId
                                )
                            }
                            OmegaState.Screen.TaskPlatformTakePhotosStep -> {
                                // Take photos needs the partner task action id, the business
                                // entity id and an image configuration from `MetaTakePhotos`.
                                val takePhotosMeta = meta as? MetaTakePhotos
                                    ?: throw OmegaCheckException("meta is not a ${MetaTakePhotos::class.simpleName}")
                                TaskPlatformRoute.TakePhotosStep(
                                    batchId = takePhotosMeta.batchId(),
                                    taskActionId = takePhotosMeta.partnerTaskActionId,
                                    businessEntityId = takePhotosMeta.businessEntityId,
                                    imageConfig = takePhotosMeta.imageConfiguration.run {
                                        // The meta's configuration is turned into the route's own
                                        // type: width and height are copied into a new `Size`, and
                                        // compression quality is passed on unchanged.
                                        ImageConfiguration(
                                            size = ImageConfiguration.Size(size.width, size.height),
                                            compressionQuality = compressionQuality,
                                            orientation = if (orientation.name == "landscape") {
                                                // The orientation is matched by name, exactly and
                                                // case-sensitively. Only a name equal to `landscape`
                                                // gives `LANDSCAPE`; every other name gives
                                                // `PORTRAIT`.
                                                ImageConfiguration.Orientation.LANDSCAPE
                                            } else {
                                                ImageConfiguration.Orientation.PORTRAIT
                                            },
                                        )
                                    }
                                )
                            }
                            OmegaState.Screen.TaskPlatformItemScannerFinder -> {
                                // The item scanner finder passes the batch id, the partner task
                                // id, the partner task action id and the business entity id from
                                // `MetaItemScannerFinder`.
                                val itemScannerFinder = meta as? MetaItemScannerFinder
                                    ?: throw OmegaCheckException("meta is not a ${MetaItemScannerFinder::class.simpleName}")
                                TaskPlatformRoute.ItemScannerFinder(
                                    batchId = itemScannerFinder.batchId(),
                                    taskId = itemScannerFinder.partnerTaskId,
                                    taskActionId = itemScannerFinder.partnerTaskActionId,
                                    businessEntityId = itemScannerFinder.businessEntityId,
                                )
                            }
                            // Cancelled order, bypass batch completion and the second staging area
                            // screen each need only the batch id.
                            OmegaState.Screen.OrderCancelled -> CheckoutCancelledOrderRoute(meta.batchId())
                            OmegaState.Screen.BypassCheckoutStartBatchCompletion -> BypassCheckoutCompletionRoute(meta.batchId())
                            OmegaState.Screen.FindStagingAreaV2 -> FindStagingAreaRoute(meta.batchId())
                            OmegaState.Screen.BypassCheckoutHandoffInstructions -> {
                                // The handoff instructions need the order delivery id, so this
                                // branch casts to `MetaBypassCheckoutHandoffInstructions`.
                                val bypassMeta = meta as? MetaBypassCheckoutHandoffInstructions
                                    ?: throw OmegaCheckException("meta is not a MetaBypassCheckoutHandoffInstructions")
                                BypassCheckoutCompletionInstructionRoute(bypassMeta.batchId(), bypassMeta.orderDeliveryId())
                            }
                            // The eligibility check takes any meta and uses only its batch id.
                            OmegaState.Screen.BypassEligibilityCheck -> BypassEligibilityCheckRoute(meta.batchId())

                            // Last mile delivery
                            OmegaState.Screen.RunnerDriverNotifyStore -> RunnerDriverNotifyStoreRoute(meta.batchId())
                            // Each last mile screen maps to its own route with just the batch id.
                            OmegaState.Screen.RunnerDriverWaitInCar -> RunnerDriverWaitInCarRoute(meta.batchId())
                            OmegaState.Screen.DeliveryOnlyCallStore -> DeliveryOnlyCallStoreRoute(meta.batchId())

                            // Checkout compliance
                            OmegaState.Screen.CheckoutComplianceInstructions -> CheckoutComplianceInstructionsRoute(meta.batchId())

                            // Checkout audit
                            OmegaState.Screen.CheckoutAuditInstructions -> CheckoutAuditInstructionsRoute(meta.batchId())

                            // Runner order retrieval
                            OmegaState.Screen.OrderRetrievalList -> RunnerOrderRetrievalRoute(meta.batchId())
                            // Runner order handoff uses only the batch id, unlike ID verification
                            // and the refund screens below, which also need a delivery id.
                            OmegaState.Screen.RunnerOrderHandoff -> RunnerOrderHandoffRoute(meta.batchId())
                            OmegaState.Screen.RunnerIdVerification -> {
                                // ID verification needs `MetaRunnerIdVerification` for the
                                // delivery id and passes the screen key along with it.
                                val idVerificationMeta = meta as? MetaRunnerIdVerification
                                    ?: throw OmegaCheckException("Meta is not a ${MetaRunnerIdVerification::class.java.simpleName}")
                                HandoffVerificationRoute(
                                    batchId = idVerificationMeta.batchId(),
                                    deliveryId = idVerificationMeta.orderDeliveryId(),
                                    omegaScreenKey = screen.key,
                                )
                            }
                            OmegaState.Screen.RunnerItemRefund -> {
                                // Item refund and restricted item refund open the same refund
                                // route. Each needs its own meta type, and the screen key tells
                                // the route which one it is.
                                val runnerHandoffMeta = meta as? MetaRunnerItemRefund
                                    ?: throw OmegaCheckException("Meta is not a ${MetaRunnerItemRefund::class.java.simpleName}")
                                HandoffRefundRoute(
                                    batchId = runnerHandoffMeta.batchId(),
                                    deliveryId = runnerHandoffMeta.orderDeliveryId(),
                                    omegaScreenKey = screen.key,
                                )
                            }
                            OmegaState.Screen.RunnerRestrictedItemRefund -> {
                                // The restricted item refund requires
                                // `MetaRunnerRestrictedItemRefund`; apart from the meta type and
                                // key, its route is built like the one for plain item refund.
                                val runnerRestrictedItemRefundMeta = meta as? MetaRunnerRestrictedItemRefund
                                    ?: throw OmegaCheckException("Meta is not a ${MetaRunnerRestrictedItemRefund::class.java.simpleName}")
                                HandoffRefundRoute(
                                    batchId = runnerRestrictedItemRefundMeta.batchId(),
                                    deliveryId = runnerRestrictedItemRefundMeta.orderDeliveryId(),
                                    omegaScreenKey = screen.key,
                                )
                            }
                            OmegaState.Screen.RestageOrderDeliveries -> {
                                // Restaging passes the batch id and this screen's key.
                                BagStagingRestageRoute(meta.batchId(), screen.key)
                            }
                            // These last three screens are built by private helpers rather than
                            // inline. The helpers run inside the supplier, so any check they throw
                            // still fails the `Single`.
                            OmegaState.Screen.ReturnOrdersToHub -> returnToHub(meta = meta)
                            OmegaState.Screen.VehicleLoadingInstruction -> vehicleLoadingInstruction(meta = meta)
                            OmegaState.Screen.PackageConsolidation -> packageConsolidation(meta = meta)
                        }
                    }
                }
            )
    }

    /**
     * Requires `MetaPackageConsolidation` for the delivery id and takes the batch id from the base
     * meta, which is the same object, so both ids come from one meta.
     */
    private fun packageConsolidation(meta: OmegaMeta): PackageConsolidationRoute {
        val packageConsolidationMeta = meta as? MetaPackageConsolidation
            ?: throw OmegaCheckException("meta is not a MetaPackageConsolidation")
        return PackageConsolidationRoute(deliveryId = packageConsolidationMeta.orderDeliveryId(), batchId = meta.batchId())
    }

    /**
     * Accepts any meta and uses only its batch id, so there is no type check here.
     */
    private fun vehicleLoadingInstruction(meta: OmegaMeta): VehicleLoadingInstructionRoute {
        return VehicleLoadingInstructionRoute(meta.batchId())
    }

    /**
     * Like `vehicleLoadingInstruction`, it takes any meta and builds the route from the batch id
     * alone.
     */
    private fun returnToHub(meta: OmegaMeta): ReturnToHubRoute {
        return ReturnToHubRoute(meta.batchId())
    }

    /**
     * Shared by every instance: a log tag and a logger that is looked up again on each access.
     */
    companion object {
        /**
         * Every log call in this class is tagged with this value.
         */
        private const val TAG = ":Omega:"

        // Team logger of the code owner, or the plain Timber logger when there is none
        private val logger: Logger
            get() {
                // The getter has no backing field, so it runs on every log call. When the code
                // owner constant is non-null, the team logger is taken from the map. The `!!`
                // throws `NullPointerException` if that team has no entry. Otherwise the plain
                // Timber logger is used.
                val team: Team? = Codeowner_sharedshopper_omegaimpl.CODEOWNER
                return if (team != null) {
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger
                }
            }
    }
}
