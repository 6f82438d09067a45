/*
 * Runs the report-missing-bags screen as an MVI view model: incoming events are split by type into
 * independent Rx branches that emit ISLce-wrapped results, which `updateStateWithResult` folds
 * into `State` and `resultsToEffects` turns into one-shot effects for the view. Loading the screen
 * reads the batch once, counts the delivery's bags and builds the list of steps. Step status and
 * step contact fields are changed in place on the step objects, so a new state and the one before
 * it share the same steps. Toggling a step can feed another `Event.ToggleStep` back through
 * `processInput`, so one user action can produce two passes through the reducer. Finishing writes
 * the entered bag count into the delivery settings before the finish result is emitted.
 */
package com.instacart.shopper.picking.bagscan.missing_bags

import com.instacart.shopper.data.delivery.isBagOrPackageScan
import com.instacart.shopper.picking.bagscan.TotePickingRouletteImpl
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.data.delivery.getAllByType
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.picking.bagscan.BagScanFlowType
import com.instacart.shopper.picking.bagscan.impl.R
import com.instacart.shopper.picking.bagscan.utils.BagScanAnalyticsImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom
import javax.inject.Named

/**
 * Takes batch, delivery and flow type from named injections, and also acts as an Rx
 * `Consumer<Event>` so a view can push events straight in through `accept`. The starting steps
 * come from `initSteps()` until `Event.ScreenLoad` replaces them.
 */
class ReportMissingBagsVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("bag_scan_flow_type") val flowType: BagScanFlowType,
    val batchRepoApi: ISBatchRepoApi,
    val orderDeliveryRepoApi: OrderDeliveryApi,
    val analytics: BagScanAnalyticsImpl,
    screen: OmegaState.Screen,
    featureFlags: TotePickingRouletteImpl
) : ISMviVM<Event, Any, State, Any>(
    initialState = State(
        flowType,
        steps = initSteps(),
        toolbarTitle = if (featureFlags.isTotePickingRunnerCopyEnabled() && screen.isScanBagsForRunning()) {
            /**
             * The runner copy is used only when the feature flag is on and the screen is the
             * scan-bags-for-running screen; in every other case the regular header is used.
             */
            R.string.tote_picking_report_missing_bags_header
        } else {
            R.string.report_missing_bags_header
        }
    )
), Consumer<Event> {

    // Each event type gets its own branch, and the branches run side by side, so results from
    // different event types are not ordered with respect to each other. The `Loading` placed first
    // in most branches is emitted once when the branch is subscribed, not once per event.
    // `onErrorReturn` turns the first error into an `Error` item and then completes, so a branch
    // stops handling events after its first failure.
    override fun eventToResults(eventChunk: Observable<Event>): Observable<ISLce<Any>> {
        return Observable.mergeArray(

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.Back>()
                    .map { Result.Back() }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.Finish>()
                    .flatMap { event ->
                        orderDeliveryRepoApi.deliveryOnce(deliveryId)
                            .map { it.value() }
                            .flatMapCompletable { delivery ->
                                delivery.clientSettings.instructSteps
                                    .firstOrNull {
                                        // Only the first instruction step of a bag or package scan
                                        // type counts; when there is none, nothing is written and
                                        // the finish result still follows.
                                        it.type.isBagOrPackageScan()
                                    }
                                    ?.let {
                                        // The setting is stored as an integer, so text that does
                                        // not parse falls back to 0; for example "3" is stored as
                                        // 3 and "abc" as 0. `FinishWithResult` is emitted only
                                        // after this update completes, and it carries the raw
                                        // text.
                                        orderDeliveryRepoApi.updateDeliverySetting({ settings ->
                                            settings.copy(foundBagsOrManual = event.bagCountStr.toIntOrNull() ?: 0)
                                        }, deliveryId)
                                    } ?: Completable.complete()
                            }
                            .andThen(Observable.just(Result.FinishWithResult(event.bagCountStr)))
                    }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.ToggleStep>()
                    .map { Result.ToggleStep(it.type) }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.DeliveryUpdated>()
                    .map { Result.DeliveryUpdated(it.delivery) }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.EnterBagsFinish>()
                    .map { Result.EnterBagsFinish() }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            eventChunk.ofType<Event.EnterBagsCount>().switchMap { event ->
                Observable.concatArray(
                    Observable.just<ISLce<Any>>(ISLce.Loading()),
                    viewState
                        .take(1)
                        .flatMap { state ->
                            if (event.bagCountStr.isBlank()) {
                                // Blank input emits no result, so the state keeps the previous
                                // count and error flag.
                                Observable.empty()
                            } else {
                                // The count is compared with `totalBags` from the current state;
                                // with 4 bags on the delivery, "5" sets the error flag and "3"
                                // clears it. Text that is not a whole number makes `toInt` throw,
                                // and that becomes an `Error` item. `switchMap` drops the check
                                // for earlier input when new text arrives.
                                Observable.just(
                                    Result.EnterBagsCount(
                                        bagCountStr = event.bagCountStr,
                                        showMissingBagsError = event.bagCountStr.toInt() > state.totalBags
                                    )
                                )
                            }
                        }
                        .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                        .onErrorReturn { ISLce.Error(error = it) }
                )
            },

            eventChunk.ofType<Event.StartInstructionsList>().switchMap { event ->
                Observable.concat(
                    Observable.just<ISLce<Any>>(ISLce.Loading()),
                    Observable.defer {
                        // `defer` makes the call when the branch is subscribed, and `switchMap`
                        // drops a pending call when a newer event arrives. A count that does not
                        // parse throws here and is returned as an `Error` item.
                        orderDeliveryRepoApi.notifyMissingBags(
                            event.bagCountStr.toInt(),
                            deliveryId
                        ).map { Result.StartInstructionsList() }
                            .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                            .toObservable()
                    }
                ).onErrorReturn { ISLce.Error(error = it) }
            },

            eventChunk.ofType<Event.ScreenLoad>().switchMap {
                // Only the first emission of the batch stream is used, so later batch changes do
                // not rebuild the steps; here `Loading` is emitted after the batch has arrived.
                batchRepoApi.batchStream(batchId, true)
                    .firstOrError()
                    .map { it.value() }
                    .flatMapObservable { batch ->
                        Observable.concatArray(
                            Observable.just<ISLce<Any>>(ISLce.Loading()),
                            Observable.just(batch)
                                .map { b ->
                                    val delivery = b.orderDeliveries.first { it.id == deliveryId }

                                    // `first` throws when no delivery in the batch has this id,
                                    // and that exception becomes an `Error` item through the
                                    // `onErrorReturn` below.
                                    var bagCount = 0

                                    // Adds the bags of each common location type; for example 2
                                    // bags of one type and 3 of another give a total of 5.
                                    ISBagLocation.BagLocationType.commonTypes.forEach {
                                        val bags = it.getAllByType(delivery.bags)
                                        if (bags.isNotEmpty()) {
                                            bagCount += bags.size
                                        }
                                    }

                                    // Both LMD flow types get a two-step list (contact the store,
                                    // then get help); every other flow type gets the same default
                                    // steps as the initial state.
                                    val isLmdScanWithSupportChat =
                                        flowType == BagScanFlowType.LMD_BAG_SCAN || flowType == BagScanFlowType.LMD_BAG_SCANOUT

                                    val steps = if (isLmdScanWithSupportChat) {
                                        mutableListOf(
                                            MissingBagsStep(
                                                type = ReportMissingBagsStepType.CONTACT_STORE,
                                                title = R.string.report_missing_bags_action_contact_store_title,
                                                subtitle = R.string.report_missing_bags_action_contact_store_subtitle,
                                                action = R.string.report_missing_bags_action_contact_store,
                                                secondaryAction = R.string.report_missing_bags_action_bag_still_missing,
                                                stepStatus = ReportMissingBagsStepStatus.IN_PROGRESS,
                                                visible = true
                                            ),
                                            MissingBagsStep(
                                                type = ReportMissingBagsStepType.CONTACT_SUPPORT_STEP,
                                                title = com.instacart.shopper.data.R.string.text_get_help,
                                                action = com.instacart.shopper.picking.utils.R.string.text_visit_help_center,
                                                secondaryAction = R.string.report_missing_bags_done,
                                                visible = true
                                            )
                                        ).also {
                                            // The store phone comes from the batch's warehouse
                                            // location, then from the first primary warehouse
                                            // location, and is null when neither has one.
                                            val storePhone =
                                                b.warehouseLocation?.phone ?: b.primaryWarehouseLocations.getOrNull(
                                                    0
                                                )?.phone

                                            // Index 0 is the store step built just above.
                                            var newStep = it[0]
                                            // Without a store phone number the call action is hidden
                                            if (storePhone == null) {
                                                // Copies every field of the store step except the
                                                // third constructor argument, which is set to 0.
                                                newStep = MissingBagsStep(
                                                    newStep.type,
                                                    newStep.title,
                                                    0,
                                                    newStep.secondaryAction,
                                                    newStep.subtitle,
                                                    newStep.subtitleParam,
                                                    newStep.actionParam,
                                                    newStep.stepStatus,
                                                    newStep.phoneNumber,
                                                    newStep.orderDeliveryId,
                                                    newStep.visible
                                                )
                                            }
                                            // The phone is set even when it is null, and the
                                            // delivery id is set so the call effect can name the
                                            // delivery.
                                            newStep.phoneNumber = storePhone
                                            newStep.orderDeliveryId = deliveryId
                                            // The rebuilt step is a new object, so it has to be
                                            // written back into the list to take effect.
                                            it[0] = newStep
                                        }
                                    } else {
                                        initSteps()
                                    }

                                    Result.ScreenLoad(
                                        batch = b,
                                        totalBags = bagCount,
                                        steps = steps
                                    )
                                }
                                .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                                .onErrorReturn { ISLce.Error(error = it) }
                        )
                    }
            },

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.ActionStep>().withLatestFrom(
                    batchRepoApi.batchStream(batchId, true)
                ).map { (step, optionalBatch) ->
                    val batch = optionalBatch.value()
                    // `withLatestFrom` pairs each action with the latest batch, and actions that
                    // arrive before the batch stream has emitted are dropped. Contact steps become
                    // call results, the support step opens chat, and any other step type is
                    // toggled. Analytics are tracked for the picker, shift lead and support
                    // actions, and not for the store.
                    when (step.step.type) {
                        ReportMissingBagsStepType.CONTACT_STORE -> {
                            // `!!` throws when the step has no phone number, and `onErrorReturn`
                            // then ends this branch with an `Error` item.
                            Result.CallPhone(step.step.phoneNumber!!, step.step.orderDeliveryId, VoiceCallTarget.STORE)
                        }
                        ReportMissingBagsStepType.CONTACT_PICKER -> {
                            analytics.track(AnalyticsEvent("delivery.missing_bags.contact_shopper"))
                            Result.CallPhone(step.step.phoneNumber!!, step.step.orderDeliveryId, VoiceCallTarget.PICKER)
                        }
                        ReportMissingBagsStepType.CONTACT_SHIFT_LEAD -> {
                            analytics.track(AnalyticsEvent("delivery.missing_bags.contact_shift_lead"))
                            Result.CallPhone(step.step.phoneNumber!!, step.step.orderDeliveryId, VoiceCallTarget.SHIFT_LEAD)
                        }
                        ReportMissingBagsStepType.CONTACT_SUPPORT_STEP -> {
                            analytics.track(AnalyticsEvent("delivery.missing_bags.contact_support"))
                            // The chat result carries the batch value that was latest when the
                            // action arrived.
                            Result.SupportChat(batch)
                        }
                        else -> Result.ToggleStep(step.step.type)
                    }
                }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.SecondaryActionStep>()
                    .map {
                        // The secondary action finishes the screen only for the support step; for
                        // other steps it toggles that step, the same as the primary action of a
                        // step type with no handler.
                        when (it.step.type) {
                            ReportMissingBagsStepType.CONTACT_SUPPORT_STEP -> Result.Finish()
                            else -> Result.ToggleStep(it.step.type)
                        }
                    }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),

            Observable.concatArray(
                Observable.just<ISLce<Any>>(ISLce.Loading()),
                eventChunk.ofType<Event.OverflowMenuItemSelected>()
                    .map {
                        // Only these three menu items are tracked, each tagged with the screen
                        // source "report_missing_bags"; other items do nothing.
                        when (it.overFlowMenuItemType) {
                            OverFlowMenuItemType.Dashboard -> analytics.trackDashboardClick(batchId, deliveryId, "report_missing_bags")
                            OverFlowMenuItemType.BatchInfo -> analytics.trackShowInfoClick(batchId, deliveryId, "report_missing_bags")
                            OverFlowMenuItemType.HelpCenter -> analytics.trackHelpCenterClick(batchId, deliveryId, "report_missing_bags")
                            else -> {}
                        }
                        // `NoOpResult` reaches the `else` branch of both the effect mapper and the
                        // reducer, so selecting a menu item changes nothing on screen.
                        Result.NoOpResult()
                    }
                    .map<ISLce<Any>> { ISLce.Content<Any>(it) }
                    .onErrorReturn { ISLce.Error(error = it) }
            ),
        )
    }

    // `concatMap` keeps effects in the same order as results, and each result maps to at most one
    // effect. Results with no matching case, including state-only ones such as `ScreenLoad` and
    // `DeliveryUpdated`, produce no effect.
    override fun resultsToEffects(stateChunk: Observable<ISLce<Any>>): Observable<Any> =
        stateChunk.concatMap { lce ->
            when (val result = lce.content()) {
                is Result.Back -> Observable.just(Effect.Back())
                is Result.ToggleStep -> Observable.just(Effect.ToggleStep())
                is Result.CallPhone -> Observable.just(
                    Effect.CallPhone(
                        result.phonenumber,
                        result.orderDeliveryId,
                        result.target
                    )
                )
                is Result.SupportChat -> Observable.just(Effect.SupportChat(result.batch))

                is Result.EnterBagsFinish -> Observable.just(Effect.EnterBagsFinish())
                is Result.EnterBagsCount -> Observable.just(
                    Effect.EnterBagsCount(
                        result.bagCountStr,
                        result.showMissingBagsError
                    )
                )
                is Result.FinishWithResult -> Observable.just(Effect.FinishWithResult(result.bagCountStr))
                is Result.Finish -> Observable.just(Effect.Finish())

                else -> Observable.empty()

            }
        }

    // Folds each result into a new `State`; result types without a case here return an unchanged
    // copy.
    override fun updateStateWithResult(
        currentState: State,
        eventChunk: ISLce<Any>
    ): State = when (val result = eventChunk.content()) {
        is Result.ToggleStep -> {
            // Completing a step expands the next visible one
            var expandNextStep = false
            // The copied list holds the same step objects, so setting `stepStatus` also changes
            // the steps seen by the previous state.
            val newList = currentState.steps.toMutableList()
            newList.forEach {
                // When the step before this one was just completed, a `ToggleStep` for this
                // visible step is fed back through `processInput` and handled in a later pass. For
                // example, with A in progress and B pending, toggling A marks A completed and
                // queues a toggle of B, which then moves B from pending to in progress.
                if (expandNextStep && it.visible) {
                    processInput(Event.ToggleStep(it.type))
                    expandNextStep = false
                }

                // Toggling an in-progress step completes it; toggling a pending or completed step
                // puts it back in progress.
                if (it.type == result.type) {
                    it.stepStatus = if (it.stepStatus == ReportMissingBagsStepStatus.IN_PROGRESS) {
                        expandNextStep = true
                        ReportMissingBagsStepStatus.COMPLETED
                    } else {
                        ReportMissingBagsStepStatus.IN_PROGRESS
                    }
                } else if (it.stepStatus == ReportMissingBagsStepStatus.IN_PROGRESS) {
                    // Any other step that was in progress goes back to pending, so after the pass
                    // at most one step is in progress.
                    it.stepStatus = ReportMissingBagsStepStatus.PENDING
                }
            }

            // Flipping `updating` makes the new state differ from the old one, since both lists
            // hold the same mutated step objects.
            currentState.copy(steps = newList, updating = !currentState.updating)
        }
        is Result.DeliveryUpdated -> {
            // Only the first shift lead is used, and `return@let` leaves only that `let` block, so
            // the picker update below still runs.
            val newList = currentState.steps.toMutableList().apply {
                result.delivery.shiftLeads?.firstOrNull()?.let { shiftLead ->
                    if (shiftLead.phone.isNotBlankNorNull()) {
                        // The shift-lead and picker steps are looked up by type, and skipped when
                        // the list has none. The step is shown only when the lead has
                        // a non-blank phone.
                        val step = firstOrNull { it.type == ReportMissingBagsStepType.CONTACT_SHIFT_LEAD } ?: return@let
                        // The subtitle gets the first and last name joined by a space, and the
                        // action label gets the first name only.
                        step.subtitleParam = "${shiftLead.firstName} ${shiftLead.lastName}"
                        step.actionParam = shiftLead.firstName
                        step.phoneNumber = shiftLead.phone
                        step.visible = true
                    }
                }
                // The picker step follows the same rule as the shift-lead step: it is filled in
                // and shown only when the picker has a non-blank phone.
                result.delivery.pickerOnShift?.let { shopper ->
                    if (shopper.phone.isNotBlankNorNull()) {
                        val step = firstOrNull { it.type == ReportMissingBagsStepType.CONTACT_PICKER } ?: return@let
                        step.subtitleParam = "${shopper.firstName} ${shopper.lastName}"
                        step.actionParam = shopper.firstName
                        step.phoneNumber = shopper.phone
                        // Unlike the shift-lead step, the picker step also takes the delivery's
                        // id, which is passed on to the call effect.
                        step.orderDeliveryId = result.delivery.id
                        step.visible = true
                    }
                }
            }
            // `updating` is flipped here for the same reason as on the toggle path, even when
            // neither contact matched and the list is unchanged.
            currentState.copy(steps = newList, updating = !currentState.updating)

        }
        is Result.ScreenLoad -> currentState.copy(
            totalBags = result.totalBags,
            steps = result.steps
        )
        is Result.StartInstructionsList -> currentState.copy(scanOutSteps = ScanOutStep.INSTRUCTIONS)
        is Result.EnterBagsCount -> currentState.copy(
            bagCountStr = result.bagCountStr,
            showMissingBagsError = result.showMissingBagsError
        )
        else -> currentState.copy()
    }

    // Forwards view events into the same input that the toggle reducer uses to queue follow-up
    // toggles.
    override fun accept(event: Event) {
        processInput(event)
    }
}
