/*
 * Turns shopper training events into results, one-off effects and view state through the MVI base
 * class. Each event type has its own stream inside eventToResults, and the streams are merged into
 * one result stream. `EffectResult` items are routed to resultsToEffects, `ModalSheet` items
 * update the sheet in state, and errors are logged and turned into an `Error` effect. The
 * item-location sheet's dismiss callback feeds `DismissBottomSheet` back through processInput, and
 * that event clears the sheet from state.
 */
package com.instacart.shopper.picking.training

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_trainingpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.observeCurrentPickingDeliveries
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import java.util.Date

class PickingTrainingViewModel(
    private val batchRepo: ISBatchRepoApi,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    internal val orientationCompletedApi: ISOrientationCompletedRepoApi,
) : ISMviVM<TrainingEvent, TrainingResult, TrainingViewState, TrainingEffect>(TrainingViewState.EMPTY) {

    /**
     * Each stream uses switchMap, so a new event of the same type cancels the previous in-flight
     * check. Errors are caught inside the switchMap with onErrorReturn, so one failure becomes an
     * `ISLce.Error` instead of ending the outer stream.
     */
    override fun eventToResults(eventObservable: Observable<TrainingEvent>): Observable<ISLce<TrainingResult>> {
        val globalStreams = mutableListOf<Observable<ISLce<TrainingResult>>>()

        eventObservable.ofType(TrainingEvent.CheckOrientations::class.java)
            .switchMap { event ->

                Singles.zip(
                    batchRepo.batchOnce(event.batchId, true),
                    omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false)
                        .firstOrError()
                )
                    .flatMap { (optionalBatch, response) ->

                        val orientations = response
                            .orientations
                            .filter { listOf("picking_sequential_batch", "picking_albertsons_item_location").contains(it) }

                        val singleChain = if (orientations.isEmpty()) {
                            Single.just(Triple(optionalBatch.value(), "", response.picking_order_deliveries.size > 1))
                        } else {
                            // Marks the first orientation that is not completed yet as completed
                            Observable.fromIterable(orientations)
                                .flatMapSingle { orientationTitle ->
                                    orientationCompletedApi.getCompletedOrientation(orientationTitle)
                                        .map { orientationTitle to it }
                                }
                                .filter { !it.second }
                                .firstElement()
                                .map { it.first }
                                .flatMapSingle { orientationTitle ->
                                    orientationCompletedApi.markOrientationCompleted(orientationTitle, Date())
                                        .andThen(Single.just(orientationTitle))
                                }
                                .map {
                                    // At most one orientation is marked completed per check: the
                                    // first emitted pair whose completed flag is false. If every
                                    // orientation is already completed, switchIfEmpty falls back
                                    // to an empty title. The multi-batch flag is true only for
                                    // more than one delivery, so 2 deliveries give true and 1
                                    // gives false.
                                    Triple(optionalBatch.value(), it, response.picking_order_deliveries.size > 1)
                                }
                                .switchIfEmpty(
                                    Single.just(Triple(optionalBatch.value(), "", response.picking_order_deliveries.size > 1))
                                )
                        }

                        singleChain
                    }
                    .flatMapObservable { (batch, nextOrientation, isMultiBatch) ->
                        val currentDelivery =
                            batch.orderDeliveries.firstOrNull { it.id == event.deliveryId }
                        // Null when no delivery in the batch has the event's delivery id, or when
                        // it has no user.
                        val firstName = currentDelivery?.user?.safeFirstName

                        // "picking" is always first and "chat_intro_batch" is always present. For
                        // a multi-batch with the no-timer flag off and a mixed cart, the list is
                        // [picking, picking_multibatch, chat_intro_batch, picking_mixed_cart].
                        val orientationIds = buildList {
                            add("picking")
                            if (isMultiBatch) add("picking_multibatch")
                            if (batch.showNoTimerOrientation) add("no_timer")
                            add("chat_intro_batch")
                            if (batch.isMixedCartRx()) add("picking_mixed_cart")
                        }

                        val hydraOrientationResult = if (nextOrientation == "picking_albertsons_item_location") {
                            TrainingResult.ModalSheet(ItemLocationBottomSheetDelegate {
                                processInput(TrainingEvent.DismissBottomSheet)
                            })
                        } else if (nextOrientation == "picking_sequential_batch") {
                            TrainingResult.EffectResult(TrainingEffect.LaunchSequentialBatchIntro())
                        } else {
                            null
                        }

                        // The orientation-specific result is added before the generic orientations
                        // effect, so the sheet or intro is emitted first.
                        val effects = buildList<TrainingResult> {
                            if (hydraOrientationResult != null) add(hydraOrientationResult)
                            add(
                                TrainingResult.EffectResult(
                                    TrainingEffect.OrientationsEffect(orientationIds, firstName)
                                )
                            )
                        }

                        // Each list element is emitted separately and wrapped in its own
                        // `ISLce.Content`.
                        Observable.fromIterable(effects)
                    }
                    .map<ISLce<TrainingResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }
            .run(globalStreams::add)

        // Loads the batch and pairs it with only the first emitted value of the current picking
        // deliveries. The pair is emitted as an education effect.
        eventObservable.ofType(TrainingEvent.CheckEducation::class.java)
            .switchMap { event ->
                batchRepo.batchOnce(event.batchId, true)
                    .flatMapMaybe {
                        // A missing batch completes the Maybe empty, so nothing is emitted and no
                        // error is raised.
                        it.value?.let { batch -> Maybe.just(batch) } ?: Maybe.empty()
                    }
                    .flatMap { batch ->
                        omegaStateTransitioner.observeCurrentPickingDeliveries(batch)
                            .map { batch to it }
                            .firstElement()
                    }
                    .map { (batch, currentPickingDeliveries) ->
                        TrainingResult.EffectResult(
                            TrainingEffect.EducationEffect(batch, currentPickingDeliveries)
                        )
                    }
                    .toObservable()
                    .map<ISLce<TrainingResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }
            .run(globalStreams::add)

        // Carries no data and always produces a `ModalSheet` with a null delegate, which removes
        // any open sheet from state.
        eventObservable.ofType(TrainingEvent.DismissBottomSheet::class.java)
            .map { TrainingResult.ModalSheet(sheetDelegate = null) }
            .map<ISLce<TrainingResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .run(globalStreams::add)

        // The stream order is not significant, because each stream reacts only to its own event
        // type.
        return Observable.mergeArray(*globalStreams.toTypedArray())
    }

    override fun resultsToEffects(results: Observable<ISLce<TrainingResult>>): Observable<TrainingEffect> {
        return Observable.merge(
            results.ofType(ISLce.Content::class.java)
                .flatMap { lce ->
                    lce as ISLce.Content<*>
                    // `ModalSheet` results produce no effect here, because they are applied to
                    // state in updateStateWithResult.
                    when (val r = lce.contentPacket) {
                        is TrainingResult.EffectResult -> Observable.just(r.effect)
                        else -> Observable.empty<TrainingEffect>()
                    }
                },
            results.ofType(ISLce.Error::class.java).flatMap {
                it as ISLce.Error<*>
                val team: Team? = Codeowner_sharedshopper_picking_trainingpublic.CODEOWNER
                val logger: Logger = if (team != null) {
                    // Uses the logger mapped to the code-owner team when one is set, and falls
                    // back to the companion `TimberLogger` otherwise.
                    teamTimberLoggers[team]!!
                } else {
                    TimberLogger.Companion
                }
                logger.e(it.throwable, "Shopper training error. Notify In-Store")
                // Every error result yields exactly one `Error` effect carrying the original
                // throwable, after it is logged.
                Observable.just(TrainingEffect.Error(it.throwable))
            }
        )
    }

    /**
     * Only `ModalSheet` content changes state, by replacing `sheetDelegate`. Effect results,
     * errors and any other result leave the old state unchanged.
     */
    override fun updateStateWithResult(oldState: TrainingViewState, lce: ISLce<TrainingResult>): TrainingViewState {
        return when (lce) {
            is ISLce.Content ->
                when (val r = lce.contentPacket) {
                    is TrainingResult.ModalSheet -> oldState.copy(sheetDelegate = r.sheetDelegate)
                    else -> oldState
                }
            else -> oldState
        }
    }
}
