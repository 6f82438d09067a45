/*
 * Drives the screen where a runner finds a driver and hands bags over. UI events enter
 * `eventToResults`, where each event type is handled in its own branch and the branches are merged
 * into one result stream. Every result then goes two ways: `updateStateWithResult` folds it into
 * `DriverHandoffState`, and `resultsToEffects` turns the restage and call results into one-off
 * route or call effects. The "can't find driver" sheet closes the loop, because its buttons call
 * `processInput` to send restage, call or hide events back into the same pipeline.
 */
package com.instacart.shopper.handoff.driver

import com.instacart.design.compose.atoms.text.checkedValueText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.ConfirmationSheet
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.ConfirmationSheet.Buttons
import com.instacart.design.organisms.TopNavigationLayout
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.handoff.driver.DriverHandoffContent.ApproachingServiceMessage
import com.instacart.shopper.handoff.driver.DriverHandoffContent.ContactDriverButtons
import com.instacart.shopper.handoff.driver.DriverHandoffContent.Divider
import com.instacart.shopper.handoff.driver.DriverHandoffContent.InstacartDriverText
import com.instacart.shopper.handoff.driver.DriverHandoffContent.Title
import com.instacart.shopper.handoff.driver.DriverHandoffEvent.CallDriverEvent
import com.instacart.shopper.handoff.driver.DriverHandoffEvent.CantFindDriverClickEvent
import com.instacart.shopper.handoff.driver.DriverHandoffEvent.CompleteHandoffEvent
import com.instacart.shopper.handoff.driver.DriverHandoffEvent.HideConfirmationSheet
import com.instacart.shopper.handoff.driver.DriverHandoffEvent.LoadEvent
import com.instacart.shopper.handoff.driver.DriverHandoffEvent.RestageBagsClickEvent
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.timer.TimerSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.BagStagingRestageRoute
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.ToolbarTimerViewStateFunction
import com.telvaren.coreui.views.trackHandoffScreenEvent
import instacart.fulfillment.public_apis.omega.screens.runner_driver.find_driver.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

/**
 * Starts from a default `DriverHandoffState`; `batchId` is used for every analytics property, the
 * restage route and the batch lookup.
 */
class DriverHandoffVM(
    private val batchId: BatchId,
    private val batchRepoApi: ISBatchRepoApi,
    private val omega: OmegaStateTransitioner,
    private val trueTime: ISTrueTimeImpl,
    private val analyticsApi: AnalyticsApi,
    private val idsTransformer: IdsTransformerImpl,
    private val clientMonitoring: ClientMonitoringApi
) : MviVM<DriverHandoffEvent, DriverHandoffResult, DriverHandoffState, DriverHandoffEffect>(
    DriverHandoffState()
) {
    /**
     * Branches built with `switchMap` dispose of their previous inner stream when a new event of
     * the same type arrives, while the `map` branches answer each event at once.
     */
    override fun eventToResults(eventObservable: Observable<DriverHandoffEvent>): Observable<out DriverHandoffResult> {
        return Observable.mergeArray(
            eventObservable.ofType<LoadEvent>().switchMap {
                // The "shown" event fires once per load, before any screen data arrives, and so
                // has null as its text.
                trackHandoffScreenEvent("runner.find_driver.shown", null, analyticsApi, batchId.value.toString())
                // Each emission of screen details rebuilds the whole content list, and a new
                // emission cancels the timer stream of the previous one.
                omega.stateRpcData(GetScreenDetailsResponse::class, false).switchMap { result ->
                    val content = result.content
                    // The timer may be absent, so it is wrapped in `ISOptional`; every timer view
                    // state that `ToolbarTimerViewStateFunction` emits yields a fresh "updated"
                    // analytics event and a fresh `LoadResult`.
                    Observable.just(ISOptional(content?.timer))
                        .switchMap(ToolbarTimerViewStateFunction(trueTime))
                        .map { timerViewState ->
                            trackHandoffScreenEvent(
                                "runner.find_driver.updated",
                                timerViewState.text,
                                analyticsApi,
                                batchId.value.toString()
                            )
                            val callButton = content?.call_button
                            val cantFindButton = result.content?.cant_find_button
                            // Both buttons are required: if either is missing, neither the button
                            // row nor the divider under it is shown.
                            val contactDriverButtons = if (callButton != null && cantFindButton != null)
                                listOf(
                                    ContactDriverButtons(
                                        callLabel = callButton.text.checkedValueText(),
                                        cannotFindLabel = cantFindButton.text.checkedValueText()
                                    ),
                                    Divider(isSubSection = true),
                                ) else null
                            // Shadows the outer `content` with the same value from `result`.
                            val content = result.content
                            // Sections are laid out in a fixed order: banner, runner name,
                            // instruction, call buttons with a divider, parking spot, vehicle with
                            // a full-width divider, then one row per bag. `filterNotNull` drops
                            // whatever is absent. For example, content that has only
                            // `title.label1` and `vehicle_description` gives `[Title, vehicle row,
                            // Divider(false)]`, provided the vehicle row is non-null.
                            val instructions = listOf<DriverHandoffContent?>(
                                content?.banner?.let { banner -> ApproachingServiceMessage(banner.title) }
                            ).plus(
                                content?.title?.let { title ->
                                    listOf(
                                        title.label1?.let { runnerName -> Title(runnerName.toRichTextSpec(idsTransformer, null)) },
                                        title.label2?.let { instruction -> InstacartDriverText(instruction.toRichTextSpec(idsTransformer, null)) },
                                    )
                                } ?: listOf()
                            ).plus(
                                contactDriverButtons ?: listOf()
                            ).plus(
                                content?.parking_spot_description?.toDriverHandoffRow(idsTransformer)
                            ).plus(
                                content?.vehicle_description?.let { vehicleDescription ->
                                    listOf(
                                        vehicleDescription.toDriverHandoffRow(idsTransformer),
                                        Divider(isSubSection = false),
                                    )
                                } ?: listOf()
                            ).plus(
                                content?.bags_info?.mapNotNull { it.toDriverHandoffRow(idsTransformer) } ?: listOf()
                            ).filterNotNull()
                            // `timerSpec` is null when the timer is hidden or has no text, so the
                            // state then holds no timer.
                            DriverHandoffResult.LoadResult(
                                timerSpec = if (timerViewState.isVisible)
                                    timerViewState.text?.let { text ->
                                        TimerSpec(
                                            when (timerViewState.state) {
                                                // A missing timer state is shown as on time.
                                                TopNavigationLayout.TimerState.ON_TIME, null -> TimerSpec.TimerState.OnTime(text)
                                                TopNavigationLayout.TimerState.BECOMING_LATE -> TimerSpec.TimerState.BecomingLate(text)
                                                TopNavigationLayout.TimerState.LATE -> TimerSpec.TimerState.Late(text)
                                            },
                                        )
                                    }
                                else null,
                                driverHandoffContent = instructions,
                                batchId = batchId.value
                            )
                        }
                }
            },
            eventObservable.ofType<RestageBagsClickEvent>().map {
                // Tracked on every click, whether it comes from the screen or from the
                // confirmation sheet's secondary button.
                analyticsApi.track(
                    AnalyticsEvent(
                        event = "runner.find_driver.bags_restage_initiated",
                        properties = mapOf("batch_id" to batchId.value.toString())
                    )
                )
                // This result both clears the sheet in the reducer and triggers the restage route
                // in `resultsToEffects`.
                DriverHandoffResult.RestageBagsClickResult()
            },
            eventObservable.ofType<CompleteHandoffEvent>().switchMap {
                // Tracked before the move is attempted, so it is logged even if the move later
                // fails.
                analyticsApi.track(
                    AnalyticsEvent(
                        event = "runner.find_driver.completed",
                        properties = mapOf("batch_id" to batchId.value.toString())
                    )
                )
                // `andThen` with an empty observable means completing the handoff emits no result
                // and leaves state unchanged; any screen change comes from `omega`.
                omega.move(OmegaState.MoveType.NEXT).andThen(Observable.empty<DriverHandoffResult>())
            },
            eventObservable.ofType<CallDriverEvent>().switchMap {
                // `take(1)` reads the current meta once per call. Meta without warehouse data
                // leaves both warehouse tags null.
                omega._helper.meta(OmegaMeta::class).take(1).flatMap { meta ->
                    val warehouseMeta = when (meta) {
                        is OmegaMetaWithWarehouse -> meta
                        else -> null
                    }
                    // Counted on every call attempt, including attempts that end with no delivery
                    // to call.
                    clientMonitoring.increment(
                        metricName = "runner.find_driver.calls.count",
                        tags = MetricTags.Companion.Builder().apply {
                            warehouseId = warehouseMeta?.warehouseId
                            warehouseLocationId = warehouseMeta?.warehouseLocationId
                        }.build()
                    )
                    // The batch is fetched once per call event rather than observed.
                    batchRepoApi.batchOnce(batchId.value, includeLiveStoreDetails = true)
                        .toObservable()
                        .flatMap { optionalBatch ->
                            val batch = optionalBatch.value
                            // Only the first order delivery is treated as the driver's.
                            val driverDelivery =
                                batch?.orderDeliveries?.firstOrNull()
                            // The "driver_called" analytics event is sent only when a delivery
                            // exists.
                            if (driverDelivery != null) {
                                analyticsApi.track(
                                    AnalyticsEvent(
                                        event = "runner.find_driver.driver_called",
                                        properties = mapOf("batch_id" to batchId.value.toString())
                                    ),
                                )
                                Observable.just(DriverHandoffResult.CallDriverResult(driverDelivery))
                            } else {
                                // With no delivery, no result is emitted, so the state is
                                // untouched and an open confirmation sheet stays open.
                                Observable.empty()
                            }
                        }
                }
            },
            eventObservable.ofType<CantFindDriverClickEvent>().switchMap {
                // The sheet is rebuilt on each click. Its secondary button restages the bags, its
                // primary button calls the driver, and dismissing it hides it, each by sending an
                // event back through `processInput`.
                val confirmationSheet = ConfirmationSheet(
                    title = ResourceText(R.string.handoff_cant_find_the_driver),
                    description = ResourceText(R.string.handoff_cant_find_the_driver_description),
                    buttons = Buttons.Primary(
                        secondaryButton = SheetSpec.Button(
                            text = ResourceText(R.string.handoff_driver_cant_find_driver_secondary_button),
                            onClick = { processInput(RestageBagsClickEvent()) },
                            loading = false,
                        ),
                        primaryButton = SheetSpec.Button(
                            text = ResourceText(R.string.handoff_driver_cant_find_driver_primary_button),
                            onClick = { processInput(CallDriverEvent()) },
                            loading = false,
                        ),
                    ),
                    onDismissRequest = { processInput(HideConfirmationSheet()) },
                )
                // The reducer stores this sheet in state, and it stays there until a restage, call
                // or hide result clears it.
                Observable.just(DriverHandoffResult.CantFindDriverClickResult(confirmationSheet))
            },
            eventObservable.ofType<HideConfirmationSheet>().map {
                // Carries no data; its only job is to make the reducer clear the sheet.
                DriverHandoffResult.HideConfirmationSheetResult()
            },
        )
    }

    /**
     * Only the restage and call results produce one-off effects; all other results affect state
     * alone.
     */
    override fun resultsToEffects(resultObservable: Observable<DriverHandoffResult>): Observable<out DriverHandoffEffect> {
        return resultObservable.switchMap { result ->
            when (result) {
                is DriverHandoffResult.RestageBagsClickResult -> {
                    // Builds the route to restage this batch's bags, passing null as the second
                    // argument.
                    Observable.just(
                        DriverHandoffEffect.RouteEffect(
                            BagStagingRestageRoute(batchId.value, null)
                        )
                    )
                }
                is DriverHandoffResult.CallDriverResult -> {
                    // Hands the first order delivery found for the batch to the UI so it can place
                    // the call.
                    Observable.just(DriverHandoffEffect.CallDriver(result.delivery))
                }
                is DriverHandoffResult.LoadResult,
                is DriverHandoffResult.CantFindDriverClickResult,
                is DriverHandoffResult.HideConfirmationSheetResult -> Observable.empty()
            }
        }
    }

    /**
     * A pure reducer: each result changes only the fields named in its branch, and `copy` carries
     * all other fields over.
     */
    override fun updateStateWithResult(state: DriverHandoffState, result: DriverHandoffResult): DriverHandoffState {
        return when (result) {
            is DriverHandoffResult.LoadResult -> {
                // A load never touches `confirmationSheet`, so timer ticks do not close an open
                // sheet.
                state.copy(
                    timerSpec = result.timerSpec,
                    content = result.driverHandoffContent,
                )
            }
            is DriverHandoffResult.CantFindDriverClickResult -> {
                state.copy(
                    confirmationSheet = result.confirmationSheet
                )
            }
            is DriverHandoffResult.RestageBagsClickResult,
            is DriverHandoffResult.CallDriverResult,
            is DriverHandoffResult.HideConfirmationSheetResult -> {
                // Restage, call and hide all close the sheet. A restage or call that reaches this
                // point also produces its effect in `resultsToEffects`.
                state.copy(
                    confirmationSheet = null
                )
            }
        }
    }
}
