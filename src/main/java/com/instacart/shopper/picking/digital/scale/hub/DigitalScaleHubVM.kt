/*
 * Drives the digital scale hub screen as an MVI view model: eventToResults turns events into
 * results, updateStateWithResult folds them into DigitalScaleHubState, and resultsToEffects turns
 * only the scan result into a one-off effect. On screen load it combines the delivery, the order
 * item, picking meta and the screen-details RPC response into the step content. It keeps recently
 * visited warehouses as a comma-separated list in shared preferences, so a return visit can start
 * past the first step. Weight and quantity entries are checked with the item validator. The legacy
 * weight path folds every validation result into one set of suggestions, while the V2 weight and
 * quantity paths turn the first error or warning into a field validity. The legacy path reads the
 * order item and canSkipItemLimitValidations from view state, so it waits until a ScreenLoad with
 * content has reached state.
 */
package com.instacart.shopper.picking.digital.scale.hub

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType
import com.instacart.shopper.picking.digital.scale.hub.impl.R
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.R as QuantifyR
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.bypassWeight
import com.instacart.shopper.picking.utils.provideWeightToUse
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.picking.validations.defaultRules
import com.instacart.shopper.picking.validations.priceEncodedDigitalScalesVariableItemBarcodeRules
import com.instacart.shopper.picking.validations.reducedValidationsRules
import com.instacart.shopper.picking.validations.toOrderedValidationItem
import com.instacart.shopper.picking.validations.toPickedValidationItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubStep
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The delivery id, order item id and entered quantity are fixed per instance through named
 * injection. The legacy weight path always validates with this injected quantity, and the V2
 * weight path falls back to it when its own quantity text is missing or unparsable.
 */
class DigitalScaleHubVM(
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("digital_scale_quantity_entered") private val quantity: Int,
    private val itemValidator: ItemValidatorImpl,
    private val deliveryRepoApi: OrderDeliveryApi,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val resources: Resources,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    private val digitalScaleHubRepo: DigitalScaleHubRepoImpl,
    private val digitalScaleHubRoulette: DigitalScaleHubRouletteImpl,
    private val validationRoulette: ValidationRouletteImpl
) : MviVM<MviEvent, MviResult, DigitalScaleHubState, MviEffect>(DigitalScaleHubState()) {

    /**
     * Every event type is handled by its own branch, and the branches are merged into one result
     * stream.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        // Most branches use switchMap, so a new event of the same type drops the work still
        // running for the previous one. Typing 1, 1.2 and then 1.25 quickly can leave only the
        // 1.25 validation to produce a result. DismissError uses a plain map.
        return Observable.mergeArray(
            events.ofType(DigitalScaleHubEvent.ScreenLoad::class.java).switchMap { event ->
                Single.zip(
                    deliveryRepoApi.deliveryOnce(deliveryId).map { it.value() },
                    orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle(),
                    omegaStateTransitioner._helper.meta(OmegaStatePicking.MetaPicking::class).firstOrError(),
                    omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()
                ) { delivery, orderItemOptional, meta, rpcData ->
                    val orderItem = orderItemOptional.value()
                    // A delivery with no warehouse id is treated as warehouse 0. That value is
                    // then matched against, and written to, the visited list like any other id.
                    val warehouseId = delivery.warehouseId ?: 0L
                    // When the response carries no hub content, content stays null. In that case
                    // quantityInput is also null and the reducer leaves step navigation as a
                    // no-op.
                    val hubContentResponse = rpcData.digital_scale_hub_content
                    // All step, PLU and ordered-item text is built from the RPC content and the
                    // order item.
                    val content = hubContentResponse?.let { contentResponse ->
                        val item: ISItem = orderItem.item
                        // Loose-weight items never show the quantity step, because it is filtered
                        // out here before indexing.
                        val steps: List<DigitalScaleHubStep> = when {
                            item.isLooseWeight -> contentResponse.steps.filter { step ->
                                step.step_type != DigitalScaleHubStep.StepType.STEP_TYPE_INPUT_QUANTITY
                            }
                            else -> contentResponse.steps
                        }

                        // The index comes from the filtered list, so step indices, isLastStep and
                        // later OnToNextStep targets all refer to positions after filtering. With
                        // four steps, only index 3 is the last step.
                        val hubSteps = steps.mapIndexed { index, step ->
                            DigitalScaleHubContent.DigitalScaleHubStep(
                                stepType = step.asClientDigitalScaleHubStep(),
                                title = step.title,
                                description = step.description.orEmpty(),
                                imageUrl = step.image_url,
                                buttonSpec = ButtonSpec(
                                    text = step.button_text.toTextSpec(),
                                    onClick = {
                                        val maxStepCount = steps.size - 1
                                        val isLastStep = index == maxStepCount
                                        processInput(
                                            DigitalScaleHubEvent.PrimaryButtonClicked(
                                                stepIndex = index,
                                                stepType = step.asClientDigitalScaleHubStep(),
                                                isLastStep = isLastStep
                                            )
                                        )
                                    }
                                )
                            )
                        }

                        // A warehouse already visited starts on the second step, unless item info is shown
                        val visitedWarehouses =
                            (digitalScaleHubRepo.sharedPreferences.getString("visited_warehouses_digital_scale_hub")
                                ?: "").split(",")

                        // The visited list only counts when item info is hidden. A stored value of
                        // 5,12 with warehouse 12 and should_show_item_info false gives true. The
                        // same values with should_show_item_info true give false.
                        val hasVisitedWarehouse =
                            visitedWarehouses.contains(warehouseId.toString()) &&
                                    !contentResponse.should_show_item_info

                        // The details block is only built when the response asks for item info.
                        // Otherwise orderItemDetails is null.
                        val orderedItemDetails = contentResponse.takeIf { it.should_show_item_info }
                            ?.let {
                                // The weight estimate is rounded through NumberExt.round with 2
                                // places and shown next to the cost unit's value.
                                val costUnit = item.costUnit
                                val orderWeightEstimate = orderItem.orderedWeight
                                // The quantity is shown through toInt, which drops any fractional
                                // part when the ordered quantity is not a whole number.
                                val visibleQuantity = orderItem.orderedQuantity
                                // For loose-weight items quantityDescription is null, so only the
                                // weight estimate line carries an amount.
                                DigitalScaleHubContent.OrderedItemDetails(
                                    imageUrl = item.primaryImageUrl.orEmpty(),
                                    quantityDescription = if (item.isLooseWeight)
                                        null
                                    else
                                        ResourceTextWithFormatArgs(
                                            R.string.digital_scale_hub_item_found_ordered_count,
                                            listOf(visibleQuantity.toInt().toString())
                                        ),
                                    name = item.displayName.toTextSpec(),
                                    description = ResourceTextWithFormatArgs(
                                        R.string.digital_scale_hub_item_found_weight_estimate,
                                        listOf(
                                            NumberExt.round(orderWeightEstimate, 2).toString(),
                                            costUnit.value
                                        )
                                    )
                                )
                            }

                        // Both required totals are always built, whether or not the matching input
                        // step is present. The weight total uses the same 2-place rounding as the
                        // item details.
                        DigitalScaleHubContent(
                            title = contentResponse.title,
                            hubSteps = hubSteps,
                            plu = DigitalScaleHubContent.PluContent(
                                list = item.pluArray.orEmpty(),
                                descriptor = contentResponse.plu_descriptor,
                            ),
                            totalWeightRequired = ResourceTextWithFormatArgs(
                                R.string.text_quantity_2_decimal_endText_format,
                                listOf(
                                    NumberExt.round(orderItem.orderedWeight, 2).toString(),
                                    item.costUnit.value
                                )
                            ),
                            totalQuantityRequired = ResourceTextWithFormatArgs(
                                R.string.digital_scale_hub_quantity_input_hint,
                                listOf(orderItem.orderedQuantity.toInt().toString())
                            ),
                            currentStepIndex = if (hasVisitedWarehouse) 1 else 0,
                            expandedIndex = if (hasVisitedWarehouse) 1 else 0,
                            scanFallbackDelayInSeconds = contentResponse.scan_fallback_delay_in_seconds,
                            orderItemDetails = orderedItemDetails,
                        )
                    }

                    // The legacy or V2 weight input is chosen once at load, from the roulette
                    // flag. Later weight events are expected to match that choice.
                    DigitalScaleHubResult.ScreenLoad(
                        orderItem = orderItemOptional.value,
                        canSkipItemLimitValidations = meta.skipItemLimitValidations,
                        digitalScaleHubContent = content,
                        weightInput = when {
                            // The feature toggle is evaluated on every screen load. When it is on,
                            // the V2 weight input is used; otherwise the legacy input is used.
                            digitalScaleHubRoulette.client.evaluate(
                                FeatureToggle("fulfillment_services_digital_scale_hub_input_validation_v2")
                            ) -> WeightInput.V2()
                            else -> WeightInput.Legacy()
                        },
                        quantityInput = content?.hubSteps?.firstOrNull { step ->
                            step.stepType == DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_INPUT_QUANTITY
                        }?.let { QuantityInput() }
                    )
                }.toObservable()
            },
            events.ofType(DigitalScaleHubEvent.PrimaryButtonClicked::class.java).switchMap { event ->
                when (event.stepType) {
                    // The find-scale step records the current warehouse as visited, then moves on
                    // to the next step.
                    DigitalScaleHubStepType.STEP_TYPE_FIND_SCALE -> {
                        // The delivery is read again at click time. A missing delivery or
                        // warehouse id is stored as 0.
                        deliveryRepoApi.deliveryOnce(deliveryId)
                            .map { it.value?.warehouseId ?: 0L }
                            .map { newWarehouseId ->
                                val warehouse = newWarehouseId.toString()
                                // The list keeps the most recent warehouse first, with no
                                // duplicates, and at most 10 entries.
                                val sharedPreferences = digitalScaleHubRepo.sharedPreferences
                                // The current warehouse is removed from the stored list before it
                                // is put back at the front.
                                val allVisitedWarehouses =
                                    (sharedPreferences.getString("visited_warehouses_digital_scale_hub") ?: "")
                                        .split(",")
                                        .filter { warehouse != it }
                                // With a stored value of 3,7,9 and warehouse 7, this gives 7,3,9.
                                // With 10 other ids already stored, the oldest one is dropped by
                                // take(10).
                                val set = listOf(newWarehouseId) + allVisitedWarehouses
                                // The write happens inside the map, before OnToNextStep is
                                // emitted. The next screen load can therefore already start at
                                // index 1.
                                sharedPreferences.setString(
                                    "visited_warehouses_digital_scale_hub",
                                    set.take(10)
                                        .joinToString(",")
                                )

                                // The next index can point past the last step. The reducer stores
                                // it as given.
                                DigitalScaleHubResult.OnToNextStep(event.stepIndex + 1)
                            }.toObservable()
                    }
                    // The PLU and weight steps have no extra work and simply advance. Any weight
                    // or PLU validity is not checked here.
                    DigitalScaleHubStepType.STEP_TYPE_ENTER_PLU_NUMBER,
                    DigitalScaleHubStepType.STEP_TYPE_INPUT_WEIGHT -> {
                        Observable.just(DigitalScaleHubResult.OnToNextStep(event.stepIndex + 1))
                    }
                    // The quantity step opens the scanner when it is the final step after
                    // filtering. Otherwise it advances like the other steps.
                    DigitalScaleHubStepType.STEP_TYPE_INPUT_QUANTITY -> {
                        if (event.isLastStep) {
                            // ScanCode only becomes something visible through resultsToEffects.
                            // The reducer ignores it.
                            Observable.just(DigitalScaleHubResult.ScanCode())
                        } else {
                            Observable.just(DigitalScaleHubResult.OnToNextStep(event.stepIndex + 1))
                        }
                    }
                    // The scan-barcode step always opens the scanner, wherever it sits in the
                    // list.
                    DigitalScaleHubStepType.STEP_TYPE_SCAN_BARCODE -> Observable.just(DigitalScaleHubResult.ScanCode())
                }
            },
            events.ofType(DigitalScaleHubEvent.WeightChangeLegacy::class.java).switchMap { event ->
                viewState.filter { it.digitalScaleHubContent != null }.take(1).flatMap { state ->
                    val orderItem = state.orderItem
                    // Text that does not parse as a number, including an empty field, is validated
                    // as weight 0.0.
                    val inputtedWeight = event.weightEntered.toDoubleOrNull() ?: 0.0
                    // The injected quantity is used instead of a value from the event, so this
                    // path never validates a quantity the user typed.
                    val inputtedQuantity = quantity

                    // weightToUse only feeds the -1.0 check further down. The validator gets its
                    // weight from provideWeightToUse directly.
                    val weightToUse: Double = when {
                        // For variable items with a price-encoded scan type, the weight is par
                        // weight times quantity. A par weight of 0.5 and a quantity of 3 give 1.5.
                        orderItem?.item?.isVariableItem() == true &&
                                orderItem.item.digitalScaleScanType
                                == ISItem.DigitalScaleScanType.TYPE_2_PRICE -> {
                            // The return value of bypassWeight is not used here.
                            orderItem.item.bypassWeight(orderItem)
                            // A null from provideWeightToUse falls through to 0.0.
                            orderItem.item.parWeight * inputtedQuantity
                        }
                        // The remaining items use provideWeightToUse. If the order item or its
                        // item is null, the else branch and the fallback give 0.0.
                        orderItem != null && orderItem.item != null -> orderItem.item.provideWeightToUse(
                            inputtedWeight, inputtedQuantity, orderItem
                        )
                        else -> null
                    } ?: 0.0

                    // With no order item or item in state, an Error result carrying a
                    // NullPointerException is emitted instead of a weight change.
                    if (orderItem != null && orderItem.item != null) {
                        val item = orderItem.item
                        // The cost unit's value travels in the result, so the reducer can format
                        // threshold-with-unit suggestions.
                        val costUnit: CostUnit = item.costUnit
                        // The picked side of the validation uses the injected quantity and the
                        // computed weight.
                        val validationItem = item.toPickedValidationItem(
                            orderItem,
                            inputtedQuantity,
                            item.provideWeightToUse(inputtedWeight, inputtedQuantity, orderItem)
                        )

                        // The ordered side uses the roulette's last-request-quantity flag when it
                        // is built.
                        val orderedValidationItem = item.toOrderedValidationItem(
                            orderItem,
                            inputtedQuantity,
                            validationRoulette.isLastRequestItemQuantityOn()
                        )

                        // The rule set follows the skip flag captured in state at load: reduced
                        // rules when skipping is allowed, default rules otherwise.
                        val validationResults = itemValidator.validate(
                            validationItem,
                            orderedValidationItem,
                            when (state.canSkipItemLimitValidations) {
                                // The state's canSkipItemLimitValidations is taken from picking
                                // meta in the ScreenLoad result.
                                true -> reducedValidationsRules
                                false -> defaultRules
                            },
                        )
                        // Every validation result is folded into one weight change; only the last one is emitted
                        Observable.just(validationResults to orderItem)
                            .flatMapIterable { (results, pairedOrderItem) ->
                                results.asReversed().map { result -> result to pairedOrderItem }
                            }
                            .scan(
                                DigitalScaleHubResult.LegacyWeightChange(
                                    weightEntered = event.weightEntered,
                                    quantitySuggestion = QuantifySuggestion.NoSuggestion,
                                    weightSuggestion = QuantifySuggestion.NoSuggestion,
                                    blockingSuggestion = QuantifySuggestion.NoSuggestion,
                                    nonBlockingSuggestion = QuantifySuggestion.NoSuggestion,
                                    costUnit = costUnit.value
                                )
                            ) { change: DigitalScaleHubResult.LegacyWeightChange, (result, orderItem) ->
                                if (result.isError) {
                                    // These flags only compare the inputs against the sentinel -1
                                    // and -1.0. A quantity of 2 gives true, and a quantity of -1
                                    // gives false.
                                    val isQuantityInvalid = inputtedQuantity != -1
                                    // The check uses weightToUse, so for the price-encoded
                                    // variable case it looks at par weight times quantity.
                                    val isWeightInvalid = weightToUse != -1.0
                                    // Items for which isVariableItem is true take the branch that
                                    // needs both flags.
                                    val isMgvOrStarfishMode =
                                        orderItem?.item?.isVariableItem() == true

                                    // The type-specific upper suggestion is the default, and the
                                    // bound handling below may replace it.
                                    var topSuggestion: QuantifySuggestion = when (result.validationType) {
                                        ValidationType.Quantity -> QuantifySuggestion.Threshold(
                                            QuantifyR.string.quantify_quantityExceeded,
                                            result.threshold
                                        )
                                        // Weight thresholds are shown with the cost unit, which
                                        // the reducer supplies from the result's costUnit.
                                        ValidationType.Weight -> QuantifySuggestion.ThresholdUnit(
                                            QuantifyR.string.quantify_weightExceeded,
                                            result.threshold
                                        )
                                        // For price, the threshold is divided by 100 before it is
                                        // shown.
                                        ValidationType.Price -> QuantifySuggestion.Threshold(
                                            QuantifyR.string.quantify_priceExceeded,
                                            result.threshold / 100
                                        )
                                    }

                                    // The matching lower-bound text is used for LOWER bounds. Only
                                    // the weight version includes the threshold.
                                    val bottomSuggestion =
                                        when (result.validationType) {
                                            ValidationType.Quantity -> QuantifySuggestion.Simple(QuantifyR.string.quantify_quantityLow)
                                            ValidationType.Weight -> QuantifySuggestion.ThresholdUnit(
                                                QuantifyR.string.quantify_weightLow,
                                                result.threshold
                                            )
                                            ValidationType.Price -> QuantifySuggestion.Simple(QuantifyR.string.quantify_priceLow)
                                        }

                                    // No suggestion is shown unless the inputs relevant to the item type were entered
                                    val shouldIgnoreWeightToUseRules =
                                        when {
                                            // Variable items need both flags true, loose-weight
                                            // items need the weight flag, and every other item
                                            // needs the quantity flag.
                                            isMgvOrStarfishMode ->
                                                isQuantityInvalid && isWeightInvalid
                                            orderItem?.item?.isLooseWeight == true ->
                                                isWeightInvalid
                                            else -> isQuantityInvalid
                                        }
                                    // When the relevant flags are false, the blocking suggestion
                                    // becomes Empty, even though the result is an error.
                                    if (!shouldIgnoreWeightToUseRules) {
                                        topSuggestion = QuantifySuggestion.Empty
                                    } else {
                                        // Bound results choose text by bound type. Every other
                                        // error result gets the generic exceeded text.
                                        when (result) {
                                            is ValidationResult.Bound ->
                                                when (result.boundType) {
                                                    // A lower-bound error shows the lower-bound text
                                                    // built above.
                                                    ThresholdType.LOWER ->
                                                        topSuggestion =
                                                            bottomSuggestion
                                                    // An upper-bound error shows the generic text only
                                                    // when isUnlisted is exactly false. When it is true
                                                    // or null, the type-specific text with its threshold
                                                    // stays.
                                                    ThresholdType.UPPER ->
                                                        topSuggestion =
                                                            if (orderItem?.item?.isUnlisted == false)
                                                                QuantifySuggestion.Simple(QuantifyR.string.quantify_genericExceeded)
                                                            else topSuggestion
                                                    // A MATCH bound on an error result clears the
                                                    // blocking suggestion.
                                                    ThresholdType.MATCH -> {
                                                        topSuggestion = QuantifySuggestion.NoSuggestion
                                                    }
                                                }
                                            else -> topSuggestion =
                                                QuantifySuggestion.Simple(QuantifyR.string.quantify_genericExceeded)
                                        }
                                    }

                                    // Each error result overwrites blockingSuggestion. Because the
                                    // list was reversed, the first error in the validator's order
                                    // is the one that remains.
                                    change.copy(blockingSuggestion = topSuggestion)
                                } else {
                                    // Passing results never clear blockingSuggestion, so an error
                                    // applied earlier in the scan keeps its suggestion.
                                    val weightExact: QuantifySuggestion = when (result.boundType) {
                                        ThresholdType.MATCH ->
                                            QuantifySuggestion.Simple(QuantifyR.string.quantify_weightExact)
                                        else -> QuantifySuggestion.NoSuggestion
                                    }

                                    // UPPER and LOWER bounds with their thresholds become over or
                                    // under hints. Every other bound type gives no hint.
                                    val quantityBoundSuggestion: QuantifySuggestion = when (result.boundType) {
                                        ThresholdType.UPPER -> QuantifySuggestion.Threshold(
                                            QuantifyR.string.quantify_quantityOver,
                                            result.threshold
                                        )
                                        ThresholdType.LOWER -> QuantifySuggestion.Threshold(
                                            QuantifyR.string.quantify_quantityUnder,
                                            result.threshold
                                        )
                                        else -> QuantifySuggestion.NoSuggestion
                                    }

                                    // These are the weight versions of the hints, carrying the
                                    // threshold with the unit.
                                    val weightBoundSuggestion: QuantifySuggestion = when (result.boundType) {
                                        ThresholdType.UPPER -> QuantifySuggestion.ThresholdUnit(
                                            QuantifyR.string.quantify_weightOver,
                                            result.threshold
                                        )
                                        ThresholdType.LOWER -> QuantifySuggestion.ThresholdUnit(
                                            QuantifyR.string.quantify_weightUnder,
                                            result.threshold
                                        )
                                        else -> QuantifySuggestion.NoSuggestion
                                    }

                                    // Only Relative results set hints. Passing price results, and
                                    // results of any other class, return the accumulator
                                    // unchanged.
                                    when (result.validationType) {
                                        // A passing Relative quantity result sets only
                                        // quantitySuggestion.
                                        ValidationType.Quantity -> {
                                            change.copy(
                                                quantitySuggestion = when (result) {
                                                    is ValidationResult.Relative -> quantityBoundSuggestion
                                                    else -> QuantifySuggestion.NoSuggestion
                                                }
                                            )
                                        }
                                        // A passing Relative weight result sets the weight hint.
                                        // It also sets the non-blocking exact-weight text when the
                                        // bound is MATCH.
                                        ValidationType.Weight -> {
                                            change.copy(
                                                weightSuggestion = when (result) {
                                                    is ValidationResult.Relative -> weightBoundSuggestion
                                                    else -> QuantifySuggestion.NoSuggestion
                                                },
                                                nonBlockingSuggestion = when (result) {
                                                    is ValidationResult.Relative -> weightExact
                                                    else -> QuantifySuggestion.NoSuggestion
                                                }
                                            )
                                        }
                                        else -> change
                                    }
                                }
                            }
                            .lastOrError()
                            .toObservable()
                    } else {
                        // The reducer stores this exception in state.throwable.
                        Observable.just(
                            DigitalScaleHubResult.Error(
                                NullPointerException("Order item is null")
                            )
                        )
                    }
                }
            },
            events.ofType(DigitalScaleHubEvent.WeightChangeV2::class.java).switchMap { event ->
                Single.zip(
                    orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle(),
                    omegaStateTransitioner._helper.meta(OmegaStatePicking.MetaPicking::class).firstOrError()
                ) { orderItemOptional, meta ->
                    val inputtedWeight = event.weightEntered.toDoubleOrNull() ?: 0.0
                    // When the event has no quantity, or it does not parse, the injected quantity
                    // is used. Unparsable weight becomes 0.0.
                    val inputtedQuantity = event.quantityEntered?.toIntOrNull() ?: quantity
                    // orderItemOptional.value() and orderItem.item are used directly here, with no
                    // null branch like the legacy path has.
                    val orderItem = orderItemOptional.value()
                    val item = orderItem.item
                    // The picked and ordered validation items are built the same way as in the
                    // legacy path. The difference is the quantity source.
                    val validationItem = item.toPickedValidationItem(
                        orderItem,
                        inputtedQuantity,
                        item.provideWeightToUse(inputtedWeight, inputtedQuantity, orderItem)
                    )
                    // The ordered side receives the same quantity that was used for the picked
                    // side.
                    val orderedValidationItem = item.toOrderedValidationItem(
                        orderItem,
                        inputtedQuantity,
                        validationRoulette.isLastRequestItemQuantityOn()
                    )
                    // The skip flag is read fresh from picking meta, not from view state. This
                    // path therefore does not wait for ScreenLoad.
                    val rules = if (meta.skipItemLimitValidations) reducedValidationsRules else defaultRules
                    // Only weight and price results decide the weight field. Quantity results are
                    // dropped.
                    val weightResults = itemValidator.validate(validationItem, orderedValidationItem, rules)
                        .filter { result ->
                            result.validationType == ValidationType.Weight ||
                                    result.validationType == ValidationType.Price
                        }
                    // The first error takes priority over any warning, and only warnings with a
                    // message count.
                    val errorResult = weightResults.firstOrNull { it.isError }
                    val warningResult = weightResults.firstOrNull { !it.isError && it.warningMessage != null }
                    // An error result whose warningMessage is null gives Valid here, but it still
                    // keeps the button disabled below.
                    val validity = when {
                        errorResult != null -> calculateValidity(errorResult)
                        warningResult != null -> calculateValidity(warningResult)
                        else -> Validity.Valid
                    }
                    // The button is enabled only for a positive weight with no error. A weight of
                    // 0.0, or one above its limit, keeps it off.
                    DigitalScaleHubResult.WeightChangedV2(
                        event.weightEntered,
                        validity,
                        inputtedWeight > 0.0 && errorResult == null
                    )
                }.toObservable()
            },
            events.ofType(DigitalScaleHubEvent.QuantityChange::class.java).switchMap { event ->
                Single.zip(
                    orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle(),
                    omegaStateTransitioner._helper.meta(OmegaStatePicking.MetaPicking::class).firstOrError()
                ) { orderItemOptional, meta ->
                    val inputtedWeight = event.weightEntered?.toDoubleOrNull() ?: 0.0
                    // The raw text is kept for the field, while unparsable text is validated as 0.
                    val quantityEntered = event.quantityEntered
                    val inputtedQuantity = quantityEntered.toIntOrNull() ?: 0
                    // Quantity validation follows the same direct value() access as the V2 weight
                    // path.
                    val orderItem = orderItemOptional.value()
                    // The weight from the event, or 0.0 when it is missing or unparsable, feeds
                    // provideWeightToUse together with the typed quantity.
                    val item = orderItem.item
                    val validationItem = item.toPickedValidationItem(
                        orderItem,
                        inputtedQuantity,
                        item.provideWeightToUse(inputtedWeight, inputtedQuantity, orderItem)
                    )
                    // The ordered side is built with a null quantity, unlike the weight paths,
                    // which pass the entered quantity.
                    val orderedValidationItem = item.toOrderedValidationItem(
                        orderItem,
                        null,
                        validationRoulette.isLastRequestItemQuantityOn()
                    )
                    // For price-encoded variable items, the price-encoded barcode rules take
                    // precedence over the skip flag.
                    val rules = if (item.isVariableItem() &&
                        item.digitalScaleScanType == ISItem.DigitalScaleScanType.TYPE_2_PRICE
                    ) {
                        priceEncodedDigitalScalesVariableItemBarcodeRules
                    } else if (meta.skipItemLimitValidations) {
                        reducedValidationsRules
                    } else {
                        defaultRules
                    }
                    // Only quantity results decide the quantity field.
                    val quantityResults = itemValidator.validate(validationItem, orderedValidationItem, rules)
                        .filter { result -> result.validationType == ValidationType.Quantity }
                    // This uses the same error-then-warning priority as the V2 weight path.
                    val errorResult = quantityResults.firstOrNull { it.isError }
                    val warningResult = quantityResults.firstOrNull { !it.isError && it.warningMessage != null }
                    // calculateValidity maps the chosen result's warning message to an Error
                    // validity. A result with no message gives Valid.
                    val validity = when {
                        errorResult != null -> calculateValidity(errorResult)
                        warningResult != null -> calculateValidity(warningResult)
                        else -> Validity.Valid
                    }
                    // The button is enabled only when the quantity parses to more than 0 and there
                    // is no error. For example, a quantity of 0, or text that does not parse,
                    // keeps it off.
                    DigitalScaleHubResult.QuantityChanged(
                        quantityEntered,
                        validity,
                        inputtedQuantity > 0 && errorResult == null
                    )
                }.toObservable()
            },
            events.ofType(DigitalScaleHubEvent.DismissError::class.java).map {
                // A null throwable clears any stored error from state.
                DigitalScaleHubResult.Error(null)
            },
            events.ofType(DigitalScaleHubEvent.ExpandButtonTapped::class.java).switchMap { event ->
                Observable.just(
                    DigitalScaleHubResult.OnExpandStep(expandingStepIndex = event.stepIndex)
                )
            }
        )
    }

    /**
     * ScanCode is the only result that yields an effect. Every other result maps to an empty
     * stream.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        // Because switchMap is used, a new result cancels the empty or single-item stream of the
        // previous one. Each ScanCode still emits at once.
        return results.switchMap { result ->
            when (result) {
                is DigitalScaleHubResult.ScanCode -> {
                    Observable.just(DigitalScaleHubEffect.ScanCode())
                }
                else -> {
                    Observable.empty()
                }
            }
        }
    }

    /**
     * Result types not listed here, such as ScanCode, leave state unchanged.
     */
    override fun updateStateWithResult(
        state: DigitalScaleHubState,
        result: MviResult
    ): DigitalScaleHubState {
        // ScreenLoad replaces content, inputs, order item and skip flag all together.
        return when (result) {
            is DigitalScaleHubResult.ScreenLoad -> state.copy(
                orderItem = result.orderItem,
                digitalScaleHubContent = result.digitalScaleHubContent,
                weightInput = result.weightInput,
                quantityInput = result.quantityInput,
                canSkipItemLimitValidations = result.canSkipItemLimitValidations
            )
            is DigitalScaleHubResult.LegacyWeightChange -> {
                // The raw text is kept, so the field shows exactly what was typed.
                val inputtedWeight = result.weightEntered
                // Priority is blocking, then weight, then non-blocking. The first suggestion whose
                // vetSuggestion returns non-null supplies the warning text.
                val suggestion = result.blockingSuggestion.vetSuggestion()
                    ?: result.weightSuggestion.vetSuggestion()
                    ?: result.nonBlockingSuggestion.vetSuggestion()

                // No accepted suggestion leaves warningMessage null.
                val error = suggestion?.getString(resources, result.costUnit)?.toTextSpec()

                // A new Legacy input is built each time, so fields not passed here take their
                // defaults.
                state.copy(
                    weightInput = WeightInput.Legacy(
                        weightEntered = inputtedWeight,
                        blockingSuggestion = result.blockingSuggestion,
                        warningMessage = error
                    )
                )
            }
            is DigitalScaleHubResult.WeightChangedV2 -> state.copy(
                weightInput = WeightInput.V2(
                    currentValue = result.currentValue,
                    validity = result.validity,
                    isPrimaryButtonEnabled = result.isPrimaryButtonEnabled
                )
            )
            is DigitalScaleHubResult.QuantityChanged -> state.copy(
                quantityInput = QuantityInput(
                    currentValue = result.currentValue,
                    validity = result.validity,
                    isPrimaryButtonEnabled = result.isPrimaryButtonEnabled
                )
            )
            is DigitalScaleHubResult.OnToNextStep -> {
                // currentStepIndex only moves forward, while expandedIndex always follows the
                // requested step.
                val nextStepIndex = result.nextStepIndex
                // With content null this is a no-op.
                state.copy(
                    digitalScaleHubContent = state.digitalScaleHubContent?.let {
                        it.copy(
                            currentStepIndex = if (nextStepIndex > it.currentStepIndex) {
                                nextStepIndex
                            } else {
                                // if the next step index is less than the current index, we're going backwards to a
                                // step that's already been done and we don't want to change the currentStepIndex
                                it.currentStepIndex
                            },
                            expandedIndex = nextStepIndex
                        )
                    }
                )
            }
            is DigitalScaleHubResult.Error -> state.copy(
                throwable = result.throwable
            )
            is DigitalScaleHubResult.OnExpandStep -> {
                // A step can be expanded only when its index is not past currentStepIndex.
                state.copy(
                    digitalScaleHubContent = state.digitalScaleHubContent?.let {
                        // This index comes straight from the tapped step in the event.
                        val expandingIndex = result.expandingStepIndex
                        val currentIndex = it.currentStepIndex
                        val currentExpandedIndex = it.expandedIndex

                        it.copy(
                            expandedIndex = when {
                                // With current 1, tapping step 3 keeps the old expanded index,
                                // while tapping step 0 expands step 0.
                                expandingIndex > currentIndex -> currentExpandedIndex
                                else -> expandingIndex
                            }
                        )
                    }
                )
            }
            else -> state
        }
    }

    /**
     * Only warningMessage is read. isError does not affect the validity chosen here, only which
     * result is passed in.
     */
    private fun calculateValidity(
        results: ValidationResult
    ) =
        when (val errorMessage = results.warningMessage) {
            null -> Validity.Valid
            else -> Validity.Error(text = errorMessage)
        }

    /**
     * Stream errors become Error results, which the reducer stores in state.throwable.
     */
    override fun errorResult(throwable: Throwable): MviResult {
        return DigitalScaleHubResult.Error(throwable = throwable)
    }

    companion object {
        /**
         * Maps the RPC step type to the client step type one to one. STEP_TYPE_UNKNOWN throws
         * IllegalStateException, so a response containing such a step fails the screen-load
         * combiner, and the call in the click handler never reaches that case.
         */
        fun DigitalScaleHubStep.asClientDigitalScaleHubStep(): DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType {
            return when (step_type) {
                DigitalScaleHubStep.StepType.STEP_TYPE_FIND_SCALE -> DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_FIND_SCALE
                DigitalScaleHubStep.StepType.STEP_TYPE_ENTER_PLU_NUMBER -> DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_ENTER_PLU_NUMBER
                DigitalScaleHubStep.StepType.STEP_TYPE_INPUT_QUANTITY -> DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_INPUT_QUANTITY
                DigitalScaleHubStep.StepType.STEP_TYPE_INPUT_WEIGHT -> DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_INPUT_WEIGHT
                DigitalScaleHubStep.StepType.STEP_TYPE_SCAN_BARCODE -> DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType.STEP_TYPE_SCAN_BARCODE
                DigitalScaleHubStep.StepType.STEP_TYPE_UNKNOWN -> throw IllegalStateException(
                    "${step_type::class.qualifiedName} is not a supported step type"
                )
            }
        }
    }
}
