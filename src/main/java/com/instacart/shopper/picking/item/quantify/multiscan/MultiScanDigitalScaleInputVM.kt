/*
 * Drives the quantity and weight entry screen shown after a multi-scan barcode is read, using a
 * model-view-intent loop. Events flow through eventToResults into result streams.
 * updateStateWithResult folds those results into MultiScanQuantityInputState, and resultsToEffects
 * turns EffectResult values into one-shot effects. A Load must set pickedItem in the state before
 * an InputUpdate can validate, because validation waits on the view state for a non-null
 * pickedItem. Submit stores the package through multiScanRepo and then navigates on. Wherever an
 * item is needed, replacementItem takes precedence over the order item's own item.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.R
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.picking.validations.priceEncodedDigitalScalesVariableItemBarcodeRules
import com.instacart.shopper.picking.validations.toOrderedValidationItem
import com.instacart.shopper.picking.validations.toPickedValidationItem
import com.instacart.shopper.scan.GS1DatabarExtractor
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Named

/**
 * Injected with the order item id, an optional replacement item and the scanned barcode. Starts
 * from MultiScanQuantityInputState.EMPTY until a Load result arrives.
 */
class MultiScanDigitalScaleInputVM(
    @Named("order_item_id")
    val orderItemId: Long,

    @Named("replacement_item")
    val replacementItem: ISItem?,

    val barcode: ISBarcode,

    val orderItemsRepo: ISOrderItemsRepoApi,

    val multiScanRepo: WhiskPreferencesImpl,

    val multiScanAnalytics: MultiScanAnalyticsImpl,

    val itemValidator: ItemValidatorImpl,

    val validationRoulette: ValidationRouletteImpl
) : MviVM<MviEvent, MviResult, MultiScanQuantityInputState, MviEffect>(MultiScanQuantityInputState.EMPTY),
    Consumer<MultiScanQuantityInputEvent> {

    /**
     * Implementing Consumer lets a view's event Observable subscribe to this view model directly;
     * every event is handed unchanged to processInput.
     */
    override fun accept(t: MultiScanQuantityInputEvent) {
        processInput(t)
    }

    /**
     * Merges five independent streams, and each Load event feeds two of them. switchMap on Load
     * drops a pending repository lookup when a newer Load arrives, while InputUpdate and Submit
     * use flatMap, so overlapping updates all run to completion.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
        return Observable.mergeArray(
            events.ofType(MultiScanQuantityInputEvent.Load::class.java)
                .switchMap { load ->
                    orderItemsRepo.orderItemMaybe(orderItemId)
                        .toOptionalSingle()
                        .flatMapObservable { orderItem ->
                            val item = replacementItem ?: orderItem.value?.item
                            // When the barcode carries a price, the weight is derived from that
                            // price, so the manual weight section is hidden.
                            val showWeightInputSection =
                                !isDigitalScalesPriceEncodedVariableItem(orderItem.value)
                            // Emits the state-changing Load result and then the focus effect, both
                            // from the same lookup.
                            Observable.just(
                                MultiScanQuantityInputResult.Load(
                                    orderItem.value,
                                    item,
                                    showWeightInputSection
                                ),
                                MultiScanQuantityInputResult.EffectResult(MultiScanQuantityInputEffect.InitialInputFocus())
                            )
                        }
                },
            events.ofType(MultiScanQuantityInputEvent.Load::class.java)
                .switchMap {
                    // This second Load stream emits ShowOrientation without waiting for the
                    // repository, so it does not depend on the order item lookup finishing.
                    Observable.just(MultiScanQuantityInputResult.EffectResult(MultiScanQuantityInputEffect.ShowOrientation()))
                },
            events.ofType(MultiScanQuantityInputEvent.Back::class.java)
                .switchMap {
                    // Back only produces an Exit effect and leaves the state unchanged.
                    Observable.just(MultiScanQuantityInputResult.EffectResult(MultiScanQuantityInputEffect.Exit()))
                },
            events.ofType(MultiScanQuantityInputEvent.InputUpdate::class.java)
                .withLatestFrom(viewState) { event, state ->
                    event to state
                }
                .flatMap({ (currentEvent, state) ->
                    val quantity = state.scannedQuantity ?: currentEvent.quantity ?: -1
                    // Values read from the barcode and stored in state win over typed values. -1
                    // and -1.0 mark missing input and are tested later as hasInput and hasWeight.
                    // The weight is a var because price-encoded items overwrite it below.
                    var weight = state.scannedWeight ?: currentEvent.weight ?: -1.0

                    // Without a loaded order item the weight stays as resolved above.
                    state.orderItem?.let { current ->
                        val updated = replacementItem ?: current.item
                        if (isDigitalScalesPriceEncodedVariableItem(current)) {
                            // Reads the price embedded in a type 2 barcode; the result may be
                            // null.
                            val extractedPrice = GS1DatabarExtractor.extractPriceFromType2Barcode(
                                barcode.barcode,
                                format = barcode.format
                            )

                            val price = updated.pricePerUnit
                            weight = when {
                                // Weight is price divided by unit price, so an extracted price of
                                // 500 with pricePerUnit 250 gives 2.0. If either value is missing,
                                // the par weight times the quantity is used, so parWeight 0.5 with
                                // quantity 3 gives 1.5.
                                extractedPrice != null && price != null -> extractedPrice.toDouble() / price.toDouble()
                                else -> updated.parWeight * quantity
                            }
                        }
                    }

                    // take(1) on the filtered viewState validates once against the first state
                    // that has a pickedItem. An update that arrives before Load has set pickedItem
                    // therefore waits until it is set.
                    Observable.just(weight)
                        .flatMap({ weight ->
                            viewState
                                .filter { it.pickedItem != null }
                                .take(1)
                                .map { it.orderItem to it.pickedItem!! }
                                .map { (orderItem, pickedItem) ->
                                    val ordered = toOrderedValidationItem(
                                        pickedItem,
                                        orderItem,
                                        null,
                                        validationRoulette.isLastRequestItemQuantityOn()
                                    )
                                    // The picked side carries the quantity and weight resolved for
                                    // this update. The ordered side takes the
                                    // last-request-quantity flag from validationRoulette.
                                    val picked = toPickedValidationItem(
                                        pickedItem,
                                        orderItem,
                                        quantity,
                                        weight
                                    )

                                    // Price-encoded items are checked against their dedicated
                                    // barcode rule set, and all other items use the validator's
                                    // default rules.
                                    val results = if (isDigitalScalesPriceEncodedVariableItem(
                                            orderItem
                                        )
                                    ) {
                                        itemValidator.validate(
                                            picked,
                                            ordered,
                                            priceEncodedDigitalScalesVariableItemBarcodeRules
                                        )
                                    } else {
                                        itemValidator.validate(picked, ordered)
                                    }
                                    // The results are reversed and then folded by scan into one
                                    // ValidationSuggestionResult, starting from an empty one. Each
                                    // step copies fields over, so when several results set the
                                    // same field, the earliest result in the validator's order
                                    // wins. scan emits the seed and every step, and lastOrError
                                    // keeps only the final value. If there are no results at all,
                                    // only the empty seed reaches the state.
                                    results to orderItem
                                }
                                .flatMapIterable { (results, orderItem) ->
                                    results.asReversed().map { it to orderItem }
                                }
                                .scan(MultiScanQuantityInputResult.ValidationSuggestionResult()) { suggestion, (result, orderItem) ->
                                    if (result.isError) {
                                        // Error results only ever set nonBlockingSuggestion; the
                                        // other three fields are left as the accumulator has them.
                                        val hasInput = quantity != -1
                                        val hasWeight = weight != -1.0

                                        // This generic exceeded message remains for upper bounds
                                        // on listed items and for errors that are not Bound
                                        // results.
                                        var suggest: QuantifySuggestion =
                                            QuantifySuggestion.Simple(R.string.quantify_genericExceeded)

                                        // exceeded suggestion for the validation type.
                                        val exceededSuggest: QuantifySuggestion = when (result.validationType) {
                                            ValidationType.Quantity -> QuantifySuggestion.Threshold(
                                                R.string.quantify_quantityExceeded,
                                                result.threshold
                                            )
                                            ValidationType.Weight -> QuantifySuggestion.ThresholdUnit(
                                                R.string.quantify_weightExceeded,
                                                result.threshold
                                            )
                                            // Price thresholds are divided by 100 before they are
                                            // shown, unlike quantity and weight thresholds.
                                            ValidationType.Price -> QuantifySuggestion.Threshold(
                                                R.string.quantify_priceExceeded,
                                                result.threshold / 100
                                            )
                                        }

                                        // lower bound suggestion for the validation type.
                                        val lowerSuggest: QuantifySuggestion = when (result.validationType) {
                                            // Only the weight lower-bound message carries a
                                            // threshold; the quantity and price low messages are
                                            // plain text.
                                            ValidationType.Quantity -> QuantifySuggestion.Simple(
                                                R.string.quantify_quantityLow
                                            )
                                            ValidationType.Weight -> QuantifySuggestion.ThresholdUnit(
                                                R.string.quantify_weightLow,
                                                result.threshold
                                            )
                                            ValidationType.Price -> QuantifySuggestion.Simple(
                                                R.string.quantify_priceLow
                                            )
                                        }

                                        // only suggest when the input fits the kind of item.
                                        val item = replacementItem ?: orderItem?.item
                                        // Example: a variable item with quantity 2 but weight
                                        // still -1.0 gives false, so the suggestion becomes Empty
                                        // instead of a bound message.
                                        val validScanForDetermineQuantityBound =
                                            if (item?.isVariableItem() == true) {
                                                // variable items need both a quantity and a weight.
                                                hasInput && hasWeight
                                            } else if (item?.isLooseWeight() == true) {
                                                // loose weight items need a weight.
                                                hasWeight
                                            } else {
                                                // suggest only if quantity input.
                                                hasInput
                                            }

                                        // Empty means there is not enough input to judge.
                                        // NoSuggestion, set on MATCH, means the input fits. The
                                        // two stay distinct in the state.
                                        if (validScanForDetermineQuantityBound) {
                                            if (result is ValidationResult.Bound) {
                                                when (result.boundType) {
                                                    // For UPPER, only unlisted items or a missing order
                                                    // item get the type-specific exceeded message;
                                                    // listed items keep the generic one.
                                                    ThresholdType.UPPER -> {
                                                        // unlisted or unknown items get the specific exceeded suggestion.
                                                        if (orderItem == null || orderItem.item.isUnlisted) {
                                                            suggest = exceededSuggest
                                                        }
                                                    }
                                                    ThresholdType.LOWER -> {
                                                        suggest = lowerSuggest
                                                    }
                                                    ThresholdType.MATCH -> {
                                                        suggest = QuantifySuggestion.NoSuggestion
                                                    }
                                                }
                                            }
                                        } else {
                                            // no suggest.
                                            suggest = QuantifySuggestion.Empty
                                        }

                                        // Only nonBlockingSuggestion is replaced, so quantity,
                                        // weight and blocking suggestions from results already
                                        // folded remain.
                                        suggestion.copy(
                                            nonBlockingSuggestion = suggest
                                        )
                                    } else {
                                        // For results that are not errors, each candidate message
                                        // is kept only for its matching bound. Over messages apply
                                        // only to UPPER, and the exact-weight message applies only
                                        // to MATCH.
                                        var quantitySuggest: QuantifySuggestion = QuantifySuggestion.Threshold(
                                            R.string.quantify_quantityOver,
                                            result.threshold
                                        )
                                        var weightSuggest: QuantifySuggestion = QuantifySuggestion.ThresholdUnit(
                                            R.string.quantify_weightOver,
                                            result.threshold
                                        )
                                        var weightSuggestEquals: QuantifySuggestion =
                                            QuantifySuggestion.Simple(R.string.quantify_weightExact)

                                        // Example: a Relative weight result with MATCH yields
                                        // weightSuggestion NoSuggestion and blockingSuggestion
                                        // weightExact. With UPPER it yields weightOver and
                                        // NoSuggestion instead.
                                        if (result.boundType != ThresholdType.MATCH) {
                                            weightSuggestEquals = QuantifySuggestion.NoSuggestion
                                        }
                                        if (result.boundType != ThresholdType.UPPER) {
                                            quantitySuggest = QuantifySuggestion.NoSuggestion
                                        }
                                        if (result.boundType != ThresholdType.UPPER) {
                                            weightSuggest = QuantifySuggestion.NoSuggestion
                                        }

                                        // Only Relative results produce messages; other result
                                        // kinds reset the field to NoSuggestion. Price results
                                        // that are not errors leave the accumulator unchanged.
                                        return@scan when (result.validationType) {
                                            ValidationType.Quantity -> {
                                                suggestion.copy(
                                                    quantitySuggestion = when (result) {
                                                        is ValidationResult.Relative -> quantitySuggest
                                                        else -> QuantifySuggestion.NoSuggestion
                                                    }
                                                )
                                            }
                                            ValidationType.Weight -> {
                                                suggestion.copy(
                                                    weightSuggestion = when (result) {
                                                        is ValidationResult.Relative -> weightSuggest
                                                        else -> QuantifySuggestion.NoSuggestion
                                                    },
                                                    blockingSuggestion = when (result) {
                                                        is ValidationResult.Relative -> weightSuggestEquals
                                                        else -> QuantifySuggestion.NoSuggestion
                                                    }
                                                )
                                            }
                                            else -> {
                                                suggestion
                                            }
                                        }
                                    }
                                }
                        }, false)
                        .lastOrError()
                        .toObservable()
                }, false),
            events.ofType(MultiScanQuantityInputEvent.Submit::class.java)
                .withLatestFrom(viewState) { event, state ->
                    // if the user has input nothing but already scanned an item, use the previous input
                    (event.quantity ?: state.scannedQuantity ?: 0) to (event.weight ?: state.scannedWeight
                    ?: 0.0)
                }
                .flatMap({ (quantity, weight) ->
                    multiScanAnalytics.trackVerifySubmit()
                    // Here typed values win over scanned ones, the reverse of InputUpdate, and
                    // missing input becomes 0 and 0.0 rather than -1. Analytics are tracked before
                    // the write. NavigateNext is emitted only after addPackage completes; if it
                    // errors, the error replaces the navigation in the stream.
                    multiScanRepo.addPackage(
                        orderItemId,
                        barcode.barcode,
                        barcode.format,
                        weight,
                        quantity
                    )
                        .andThen(
                            Observable.just(MultiScanQuantityInputResult.EffectResult(MultiScanQuantityInputEffect.NavigateNext()))
                        )
                }, false)
        )
    }

    /**
     * True only for a variable item with a type 2 price-encoded barcode whose digital scale scan
     * type is TYPE_2_PRICE. A null item gives false. The result decides whether Load hides weight
     * input, and whether InputUpdate derives the weight from price and uses the price-encoded
     * rules.
     */
    fun isDigitalScalesPriceEncodedVariableItem(orderItem: ISOrderItem?): Boolean {
        val item = replacementItem ?: orderItem?.item

        return item != null && item.isVariableItem() &&
                barcode.isType2PriceEncoded() &&
                item.digitalScaleScanType == ISItem.DigitalScaleScanType.TYPE_2_PRICE
    }

    /**
     * Only EffectResult values become effects; every other result maps to an empty Observable and
     * affects the state alone.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        return results.flatMap {
            when (it) {
                is MultiScanQuantityInputResult.EffectResult -> {
                    Observable.just(it.effect)
                }
                else -> {
                    Observable.empty()
                }
            }
        }
    }

    /**
     * Reducer that builds each new state as a copy of the current one with fields taken from the
     * result.
     */
    override fun updateStateWithResult(
        current: MultiScanQuantityInputState,
        partial: MviResult
    ): MultiScanQuantityInputState {
        return when (partial) {
            is MultiScanQuantityInputResult.Load -> {
                val orderItem = partial.orderItem
                // Each Load re-reads the weight from the barcode. If the weight is absent or not
                // numeric it becomes null, and InputUpdate then falls back to the typed weight.
                val weight = barcode.extractWeight()?.toDoubleOrNull()

                current.copy(
                    orderItem = orderItem,
                    pickedItem = partial.pickedItem,
                    scannedWeight = weight,
                    showWeightInputSection = partial.showWeightInputSection
                )
            }
            is MultiScanQuantityInputResult.ValidationSuggestionResult -> {
                // All four suggestion fields are replaced on each validation, so nothing from the
                // previous input update survives. The local named weightSuggestion holds
                // partial.blockingSuggestion and is stored as blockingSuggestion, while the
                // state's weightSuggestion comes from partial.weightSuggestion.
                val quantitySuggestion = partial.quantitySuggestion
                val weightSuggestion = partial.blockingSuggestion

                current.copy(
                    quantitySuggestion = quantitySuggestion,
                    weightSuggestion = partial.weightSuggestion,
                    nonBlockingSuggestion = partial.nonBlockingSuggestion,
                    blockingSuggestion = weightSuggestion
                )
            }
            else -> current.copy()
        }
    }
}
