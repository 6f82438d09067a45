/*
 * Turns delivery-item screen events into results, folds those results into DeliveryItemsState, and
 * passes Finish effects through to the view. A screen load takes one of two paths. In condensed
 * mode, with any experiment variant other than "CONTROL", it uses the suspending loader. Otherwise
 * it combines the fetched items with a batch lookup to add an identifier icon. A translation click
 * logs analytics and moves the spec to its next state right away. When the click is a retry from
 * FAILED, it also downloads the translation and sets FAILED again if that download fails. Errors
 * are wrapped by errorResult and shown as an alert that clears itself through a RemoveAlert event.
 */
package com.instacart.shopper.delivery.orderitems

import kotlinx.coroutines.rx3.rxSingle
import com.instacart.roulette.Features
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.TranslationMsgType
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.isMultiBatch
import com.instacart.shopper.delivery.translation.TranslatedTextSpec
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.delivery.translation.trackTranslatedTextClicked
import com.instacart.shopper.delivery.translation.translationitem.nextStateOnClick
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.ofType
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * State starts as a default DeliveryItemsState(). The injected hasBottomBtn flag only reaches the
 * state when a ScreenLoad result is reduced.
 */
class DeliveryItemsVM(
    private val batchId: BatchId,
    @param:Named("order_delivery_id") private val deliveryId: Long,
    @Named("hasBottomBtn") private val hasBottomBtn: Boolean,
    @Named("isCondensed") private val isCondensedMode: Boolean,
    private val deliveryItemsProto: GetDeliveryItemsImpl,
    private val deliveryItemsProto2: DeliveryItemsProto2Impl,
    private val batchRepo: ISBatchRepoApi,
    private val analyticsApi: AnalyticsApi,
    private val translationRepo: TranslationRepoImpl,
    private val ioScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val transformer: DeliveryItemTransformer,
    private val mpiHackingRoulette: MpiHackingRouletteImpl,
) : MviVM<MviEvent, MviResult, DeliveryItemsState, MviEffect>(DeliveryItemsState()) {

    /**
     * Wraps any throwable so the reducer can turn it into errorContentSpec.
     */
    override fun errorResult(e: Throwable): MviResult {
        return DeliveryItemsResult.Error(e)
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        // Each event type is mapped in its own branch and the branches are merged. ScreenLoad uses
        // switchMap, so a second ScreenLoad drops the results of a load still in flight.
        return Observable.mergeArray(
            events.ofType<DeliveryItemsEvent.ScreenLoad>().switchMap {
                // In condensed mode, anything but the control group loads the backend-driven items
                if (isCondensedMode &&
                    mpiHackingRoulette.client.evaluate(
                        Features.newExperiment("mp_shopper_delivery_mpi_hacking_be_driven")
                    ) != "CONTROL"
                ) {
                    // rxSingle runs the suspending invoke and emits its single value. That model
                    // is used as is, so this path never sets an identifier icon.
                    rxSingle { deliveryItemsProto2.invoke() }.toObservable()
                        .map {
                            DeliveryItemsResult.ScreenLoad(serviceModel = it)
                        }
                } else {
                    // Shadows the BatchId property with its raw value for the repo call and the
                    // analytics topic.
                    val batchId = batchId.value
                    // combineLatest emits only after both sources have emitted. The batch lookup
                    // is capped at one second on computationScheduler. A timeout or error becomes
                    // an empty optional, so a slow or failing batch lookup neither blocks nor
                    // fails the item load. fetchData receives processInput as a callback.
                    Observable.combineLatest(
                        deliveryItemsProto.fetchData(::processInput),
                        batchRepo.batchOnce(batchId, includeLiveStoreDetails = true).toObservable()
                            .timeout(1, TimeUnit.SECONDS, computationScheduler)
                            .onErrorReturnItem(ISOptional<ISBatch>(null)),
                        BiFunction { deliveryItem: DeliveryItemsContent, batch: ISOptional<ISBatch> ->
                            val shipmentRank = batch.value?.orderDeliveries
                                ?.find { it.id == deliveryId }?.batchRank
                                ?.takeIf { batch.value?.isMultiBatch() == true }
                            // The icon is set only when the batch loaded, holds a delivery with
                            // this deliveryId, and is a multi-batch. For example, a single batch
                            // gives a null shipmentRank and therefore a null identifierIcon.
                            DeliveryItemsResult.ScreenLoad(
                                serviceModel = deliveryItem.copy(
                                    identifierIcon = shipmentRank?.largeIdentifierIconsId(),
                                )
                            )
                        }
                    )
                }
            },
            events.ofType<DeliveryItemsEvent.Finish>()
                .map {
                    // Finish changes no state. It only carries an effect, which resultsToEffects
                    // unwraps.
                    DeliveryItemsResult.Effect(DeliveryItemsEffect.Finish())
                },
            events.ofType<DeliveryItemsEvent.RemoveAlert>().map {
                // Produces the result that clears errorContentSpec in the reducer.
                DeliveryItemsResult.RemoveAlert()
            },
            events.ofType<DeliveryItemsEvent.TranslationTextClicked>()
                .observeOn(ioScheduler)
                .flatMap({ event: DeliveryItemsEvent.TranslationTextClicked ->
                    analyticsApi.trackTranslatedTextClicked(
                        state = event.spec.state,
                        languageCode = "delivery_item",
                        msgType = TranslationMsgType.ORDER_ITEM,
                        topicId = batchId.value,
                        conversationId = deliveryId,
                        messageId = event.shopperOrderItemId
                    )

                    // True only when the spec is currently FAILED, meaning this click is a retry
                    // that must fetch the translation again.
                    val isClicked = event.spec.state == TranslatedTextSpec.State.FAILED
                    // Always emitted first, carrying the spec advanced by nextStateOnClick, so the
                    // UI reacts before any network work.
                    val send1 = Observable.just(
                        DeliveryItemsResult.TranslationTextClicked(
                            event.spec.copy(state = event.spec.state.nextStateOnClick())
                        )
                    )
                    val send2 = if (isClicked) {
                        val texts = listOf(event.originalText)
                        // Requests the single original text. Only a Failed outcome emits, and it
                        // puts the spec back to FAILED. Any other outcome emits nothing from here.
                        translationRepo.downloadTranslation(texts, true).flatMap({ translationResult ->
                            if (translationResult is TranslationRepo.TranslationResult.Failed) {
                                Observable.just(
                                    DeliveryItemsResult.TranslationTextClicked(
                                        event.spec.copy(state = TranslatedTextSpec.State.FAILED)
                                    )
                                )
                            } else {
                                Observable.empty<DeliveryItemsResult.TranslationTextClicked>()
                            }
                        }, false)
                    } else {
                        // Do not send second event
                        Observable.empty<DeliveryItemsResult.TranslationTextClicked>()
                    }

                    // concat subscribes to send2 only after send1 completes, so the next-state
                    // update is always reduced before a possible FAILED from the download.
                    Observable.concat(send1, send2)
                }, false)
        )
    }

    /**
     * Only results wrapping an effect produce effects. All other results affect state only.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        return Observable.mergeArray(
            results.ofType<DeliveryItemsResult.Effect>().map { it.effect },
        )
    }

    override fun updateStateWithResult(
        previousState: DeliveryItemsState,
        result: MviResult
    ): DeliveryItemsState {
        return when (result) {
            is DeliveryItemsResult.Error -> {
                // The error spec's dismiss callback feeds RemoveAlert back into processInput. That
                // event ends in the RemoveAlert branch, which sets errorContentSpec to null.
                previousState.copy(
                    errorContentSpec = result.throwable.toErrorSpec {
                        processInput(DeliveryItemsEvent.RemoveAlert())
                    }
                )
            }

            is DeliveryItemsResult.ScreenLoad -> {
                // Loading ends and the whole service model is replaced, so translation states
                // edited earlier are lost on reload.
                previousState.copy(isLoading = false, serviceModel = result.serviceModel, hasBottomBtn = hasBottomBtn)
            }

            is DeliveryItemsResult.RemoveAlert -> {
                previousState.copy(errorContentSpec = null)
            }

            is DeliveryItemsResult.TranslationTextClicked -> {
                // If no model has loaded yet, the result is null and the click has no effect.
                // Otherwise every section is searched for the spec. An index below zero means no
                // match.
                val newServiceModel = previousState.serviceModel?.copy(
                    screenSections = previousState.serviceModel.screenSections
                        .map { screenSection ->
                            val subSection1Index =
                                DeliveryItemTransformer.indexOfTranslationSpec(screenSection.subSection1, targetTranslatedInstruction = result.spec)
                            val subSection2Index =
                                DeliveryItemTransformer.indexOfTranslationSpec(screenSection.subSection2, targetTranslatedInstruction = result.spec)
                            // subSection1 takes priority: if both subsections match, only
                            // subSection1 is updated at its index.
                            if (subSection1Index >= 0) {
                                screenSection.copy(
                                    subSection1 = DeliveryItemTransformer.updateSubScreenSection(
                                        screenSection.subSection1!!,
                                        subSection1Index,
                                        updatedInstruction = result.spec
                                    )
                                )
                            } else if (subSection2Index >= 0) {
                                screenSection.copy(
                                    subSection2 = DeliveryItemTransformer.updateSubScreenSection(
                                        screenSection.subSection2!!,
                                        subSection2Index,
                                        updatedInstruction = result.spec
                                    )
                                )
                            } else {
                                // Sections without a match are returned unchanged, so only the
                                // clicked item's spec changes.
                                screenSection
                            }
                        }
                )
                previousState.copy(
                    serviceModel = newServiceModel
                )
            }

            else -> previousState
        }
    }
}
