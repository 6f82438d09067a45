/*
 * Drives the bag staging locations screen, where the shopper counts bags at each staging location
 * of one location type and then submits the counts. Events from the UI go through eventToResults,
 * which maps each event type to results. updateStateWithResult folds those results into
 * BagStagingLocationsState, and resultsToEffects sends Effect results on as one-off effects.
 * Screen load combines the batch with optional warehouse meta to build one spec per location. Each
 * increment or decrement rebuilds the submit button's click handler, because that handler holds
 * the list of specs it will send.
 */
package com.instacart.shopper.bag.staging.locations

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.bag.staging.locations.impl.R
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStateStageGroceries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.bagstaging.BagStagingAnalyticsImpl
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.picking.utils.mwbAwareWarehouseLocation
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The delivery id and batch id are only used here as analytics properties and for the batch fetch,
 * while the transformer does the per-location quantity and stepper work for the reducer.
 */
class BagStagingLocationsVM(
    @Named("order_delivery_id") private val deliveryId: Long,
    private val transformer: BagStagingLocationsTransformerImpl,
    private val batchRepoApi: ISBatchRepoApi,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    private val batchId: BatchId,
    private val bagStagingAnalytics: BagStagingAnalyticsImpl,
) :
    MviVM<BagStagingLocationsEvent, BagStagingLocationsResult, BagStagingLocationsState, BagStagingLocationsEffect>(
        BagStagingLocationsState()
    ) {
    /**
     * Each event type gets its own stream and the streams are merged. switchMap means a new event
     * of the same type cancels any unfinished work for the previous one, such as an in-flight
     * screen load.
     */
    override fun eventToResults(eventConnectable: Observable<BagStagingLocationsEvent>): Observable<out BagStagingLocationsResult> {
        return Observable.mergeArray(
            eventConnectable.ofType(BagStagingLocationsEvent.ScreenLoad::class.java).switchMap { screenLoad ->
                val batchSingle = batchRepoApi.batchOnce(batchId.value, true)
                // A failing meta lookup is treated the same as a missing one
                val metaObs: Maybe<OmegaMetaWithWarehouse> =
                    omegaStateTransitioner.meta(OmegaStateStageGroceries.MetaStageGroceries::class).firstElement().map<OmegaMetaWithWarehouse> { it }
                        .onErrorResumeWith(Maybe.empty())
                // The meta Maybe is turned into a Single so it can be zipped with the batch fetch,
                // and the result is built only once both sides have a value.
                Single.zip(batchSingle, metaObs.toOptionalSingle())
                { batch, warehouseMeta ->
                    val bagLocationType = checkNotNull(screenLoad.locationType)
                    // A null entry list counts as no entries, so every location then starts at a
                    // quantity of 0.
                    val existingEntries = screenLoad.existingEntries.orEmpty()

                    // The warehouse location is resolved from the batch plus the optional meta,
                    // and it must not be null or the load throws.
                    val warehouse =
                        checkNotNull(
                            batch.value().mwbAwareWarehouseLocation(warehouseMeta.value)
                        )

                    // The title is a format string whose argument is the label resource of the
                    // chosen location type.
                    val screenTitle =
                        ResourceTextWithFormatArgs(
                            R.string.bag_staging_locations_screen_title,
                            listOf(ResourceText(bagLocationType.labelResId))
                        )

                    // One spec per distinct staging location, prefilled with the count already entered there
                    val bagLocationSpecs = warehouse.stagingLocations?.get(bagLocationType).orEmpty()
                        .distinct()
                        .map { locationName ->
                            val existingEntry = existingEntries.firstOrNull { it.label == locationName }
                            // Example: if existing entries hold label "A" with editableCount 3,
                            // spec "A" starts at 3. When two entries share a label, firstOrNull
                            // takes the first one.
                            BagLocationSpec(
                                locationName,
                                {
                                    // Tapping a location sends an increment back through
                                    // processInput, so one tap adds one bag to that location.
                                    processInput(
                                        BagStagingLocationsEvent.BagLocationIncrement(locationName, bagLocationType)
                                    )
                                },
                                existingEntry?.editableCount ?: 0
                            )
                        }

                    // The submit handler captures bagLocationSpecs as they are at load time, which
                    // is why the increment and decrement branches of the reducer replace it.
                    val footerSpec = FooterSpec(
                        ButtonSpec(
                            ResourceText(PickingUtilsR.string.is_submit),
                            {
                                processInput(
                                    BagStagingLocationsEvent.SubmitEntries(
                                        bagLocationSpecs = bagLocationSpecs,
                                        bagLocationType = bagLocationType
                                    )
                                )
                            },
                            type = ButtonType.Primary
                        ),
                        null
                    )

                    // No location is selected right after load.
                    BagStagingLocationsResult.ScreenLoad(
                        content = Content(
                            title = screenTitle,
                            bagLocationSpecs = bagLocationSpecs,
                            selectedBagLocationName = null,
                            footerSpec = footerSpec
                        ),
                        bagLocationType = bagLocationType
                    )

                }.toObservable()

            },

            eventConnectable.ofType(BagStagingLocationsEvent.DismissError::class.java).map {
                // An Error with a null throwable leads the reducer to a null errorContentSpec,
                // which clears any error being shown.
                BagStagingLocationsResult.Error(null)
            },

            eventConnectable.ofType(BagStagingLocationsEvent.BagLocationIncrement::class.java)
                .switchMap { increment ->
                    bagStagingAnalytics.analyticsApi.track(
                        AnalyticsEvent(
                            "batch.picking.bag_staging.add_entry_by_label",
                            properties = mapOf(
                                "batch_id" to batchId.value,
                                "order_delivery_id" to deliveryId,
                                "location_type" to increment.bagLocationType.name,
                                "label" to increment.bagLocationName
                            )
                        )
                    )
                    // The analytics call happens as a side effect before the result is emitted,
                    // and the result carries the location name and type on to the reducer.
                    Observable.just(BagStagingLocationsResult.BagLocationIncrement(increment.bagLocationName, increment.bagLocationType))
                },

            eventConnectable.ofType(BagStagingLocationsEvent.BagLocationDecrement::class.java)
                .switchMap { decrement ->
                    bagStagingAnalytics.analyticsApi.track(
                        AnalyticsEvent(
                            "batch.picking.bag_staging.remove_entry_by_label",
                            properties = mapOf(
                                "batch_id" to batchId.value,
                                "order_delivery_id" to deliveryId,
                                "location_type" to decrement.bagLocationType.name,
                                "label" to decrement.bagLocationName
                            )
                        )
                    )
                    // Mirrors the increment stream, with a remove_entry analytics event and a
                    // decrement result.
                    Observable.just(
                        BagStagingLocationsResult.BagLocationDecrement(
                            decrement.bagLocationName,
                            decrement.bagLocationType
                        )
                    )
                },

            eventConnectable.ofType(BagStagingLocationsEvent.SubmitEntries::class.java)
                .switchMap { submit ->
                    Observable.just(
                        BagStagingLocationsResult.Effect(
                            BagStagingLocationsEffect.CloseScreen(
                                submit.bagLocationSpecs.mapTo(ArrayList()) {
                                    // Every spec becomes an entry, including any whose quantity is
                                    // 0, and all of them use the location type from the submit
                                    // event.
                                    BagLocationEntry(
                                        submit.bagLocationType,
                                        it.name,
                                        it.quantity
                                    )
                                }
                            )
                        )
                    )
                }
        )
    }

    /**
     * Only Effect results turn into effects, and every other result only changes state.
     */
    override fun resultsToEffects(resultsSHared: Observable<BagStagingLocationsResult>): Observable<out BagStagingLocationsEffect> {
        return Observable.mergeArray(
            resultsSHared.ofType(BagStagingLocationsResult.Effect::class.java).map { it.effect }
        )
    }

    /**
     * Wraps the error in an Error result, which the reducer turns into an error spec.
     */
    override fun errorResult(e: Throwable) = BagStagingLocationsResult.Error(e)

    override fun updateStateWithResult(
        state: BagStagingLocationsState,
        result: BagStagingLocationsResult
    ): BagStagingLocationsState {
        // Each branch returns a new state through copy and never changes the old one.
        return when (result) {
            is BagStagingLocationsResult.ScreenLoad -> {
                // A finished load clears the loading flag and installs the built content.
                state.copy(
                    isLoading = false,
                    content = result.content
                )
            }

            is BagStagingLocationsResult.Error -> {
                // A null throwable gives a null spec. Otherwise the spec's dismiss action sends
                // DismissError, which comes back as Error(null) and clears it.
                val errorSpec = result.throwable?.toErrorSpec {
                    processInput(BagStagingLocationsEvent.DismissError())
                }
                state.copy(errorContentSpec = errorSpec)

            }

            is BagStagingLocationsResult.Effect -> {
                // Effect results leave the state alone and are only handled in resultsToEffects.
                state
            }

            is BagStagingLocationsResult.BagLocationIncrement -> {
                // Increments need loaded content, and requireNotNull throws
                // IllegalArgumentException if the screen has not loaded yet.
                val content = requireNotNull(state.content)
                // Example: if the named location held 2, its spec now holds 3, and the other specs
                // are passed to the transformer unchanged.
                val updatedBagLocationSpecs = transformer.updateQuantity(
                    result.bagLocationName,
                    content.bagLocationSpecs
                ) { quantity -> quantity + 1 }

                // The submit handler is rebuilt around the updated specs. Without this step,
                // submit would still send the counts captured by the previous handler.
                val footerSpec = content.footerSpec.copy(
                    primaryButtonSpec = content.footerSpec.primaryButtonSpec.copy(
                        onClick = {
                            processInput(
                                BagStagingLocationsEvent.SubmitEntries(
                                    bagLocationSpecs = updatedBagLocationSpecs,
                                    bagLocationType = result.bagLocationType
                                )
                            )
                        }
                    )
                )

                // The stepper shows the new quantity of the location just changed and gets
                // processInput, so its controls feed events back into this ViewModel.
                val updatedFooterSecondaryContent = transformer.createStepperSpec(
                    transformer.getBagLocationSpec(
                        result.bagLocationName,
                        updatedBagLocationSpecs
                    ).quantity,
                    result.bagLocationName,
                    result.bagLocationType,
                    this::processInput
                )

                val footerSpecWithUpdatedSecondaryButton = footerSpec.copy(
                    stepperSpec = updatedFooterSecondaryContent
                )

                // The incremented location becomes the selected one.
                state.copy(
                    content = content.copy(
                        bagLocationSpecs = updatedBagLocationSpecs,
                        selectedBagLocationName = result.bagLocationName,
                        footerSpec = footerSpecWithUpdatedSecondaryButton
                    )
                )
            }

            is BagStagingLocationsResult.BagLocationDecrement -> {
                // Like increment, decrement needs loaded content.
                val content = requireNotNull(state.content)
                // Example: a location at 1 drops to 0. The shown code does not bound the result,
                // so the value returned by the lambda is passed straight to the transformer.
                val updatedBagLocationSpecs = transformer.updateQuantity(
                    result.bagLocationName,
                    content.bagLocationSpecs
                ) { quantity -> quantity - 1 }

                // The submit handler is rebuilt here for the same reason as in the increment
                // branch.
                val footerSpec = content.footerSpec.copy(
                    primaryButtonSpec = content.footerSpec.primaryButtonSpec.copy(
                        onClick = {
                            processInput(
                                BagStagingLocationsEvent.SubmitEntries(
                                    bagLocationSpecs = updatedBagLocationSpecs,
                                    bagLocationType = result.bagLocationType
                                )
                            )
                        }
                    )
                )
                // The quantity is read from the updated specs, so going from 1 to 0 gives 0 here,
                // and that value both feeds the stepper and clears the selection below.
                val quantity = transformer.getBagLocationSpec(
                    result.bagLocationName,
                    updatedBagLocationSpecs
                ).quantity
                // The stepper is rebuilt with the lowered quantity and the same processInput
                // callback.
                val updatedFooterSecondaryContent = transformer.createStepperSpec(
                    quantity,
                    result.bagLocationName,
                    result.bagLocationType,
                    this::processInput
                )

                // The new stepper goes into the footer that already holds the rebuilt submit
                // handler.
                val footerSpecWithUpdatedSecondaryButton = footerSpec.copy(
                    stepperSpec = updatedFooterSecondaryContent
                )

                // The location stays selected only while it still holds bags
                state.copy(
                    content = content.copy(
                        bagLocationSpecs = updatedBagLocationSpecs,
                        selectedBagLocationName = if (quantity <= 0) null else result.bagLocationName,
                        footerSpec = footerSpecWithUpdatedSecondaryButton
                    )
                )

            }
        }

    }

}
