/*
 * Drives a multi-scan entry screen in which the shopper types a price per unit and a weight for a
 * scanned package, following an event, result, state and effect flow. Each event stream is turned
 * into Loading, Content or Error results, which are folded into the screen state and, for effect
 * results or errors, into one-off effects. Load must run first: input and submit handling wait for
 * a state whose picked item is set, and submit reads the package-validation flag that Load stored.
 * Input updates validate the values and show price or weight suggestions. Submit checks the values
 * against the number encoded in the scanned barcode before saving the package or reporting a
 * failed validation.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.log.Codeowner_featuresmultiscan
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.multiscan.analytics.MultiScanAnalyticsImpl
import com.instacart.shopper.picking.multi.scan.MultiScanType2Analytics
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationItem
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.picking.validations.boundRules
import com.instacart.shopper.picking.validations.toOrderedValidationItem
import com.instacart.shopper.scan.Gtin
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.NormalizationConfiguration
import com.instacart.shopper.util.item.quantify.multiscan.MultiScanType
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Singles
import javax.inject.Named
import kotlin.math.abs
import kotlin.math.roundToInt

// Logger registered for the multi-scan code owner team, or the default logger when there is no team.
private fun multiScanLogger(): Logger {
    // A null code owner falls back to the default logger; a non-null team missing from the map
    // makes the double-bang throw.
    val team = Codeowner_featuresmultiscan.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
}

/**
 * The injected ids, the optional replacement item and the scanned barcode are fixed for the
 * screen's life, and every handler reads them instead of event data.
 */
class MultiScanInputVM(
    @Named("order_delivery_id")
    val deliveryId: Long,
    @Named("order_item_id")
    val orderItemId: Long,
    @Named("replacement_item")
    val replacementItem: ISItem?,
    val barcode: ISBarcode,
    val deliveryRepo: OrderDeliveryApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val multiScanRepo: WhiskPreferencesImpl,
    val multiScanAnalytics: MultiScanAnalyticsImpl,
    val multiScanType2Analytics: MultiScanType2Analytics,
    val itemValidator: ItemValidatorImpl,
    val validationRoulette: ValidationRouletteImpl
) : ISMviVM<MultiScanInputEvent, MultiScanInputResult, MultiScanInputState, MultiScanInputEffect>(MultiScanInputState.EMPTY) {

    /**
     * All five handlers listen to the same event stream, so one Load event triggers both the data
     * load and the orientation effect.
     */
    override fun eventToResults(events: Observable<MultiScanInputEvent>): Observable<ISLce<MultiScanInputResult>> {
        return Observable.mergeArray(
            onLoad(events),
            checkOrientation(events),
            onBack(events),
            onInputUpdate(events),
            onSubmit(events)
        )
    }

    override fun updateStateWithResult(
        previousState: MultiScanInputState,
        changeState: ISLce<MultiScanInputResult>
    ): MultiScanInputState {
        // Error only hides progress and leaves the fields as they were, so a failed load leaves
        // the previous order item and picked item in place.
        return when (changeState) {
            is ISLce.Error -> previousState.copy(showProgress = false)
            is ISLce.Loading -> previousState.copy(showProgress = changeState.showProgress)
            is ISLce.Content -> {
                // Effect results reach the screen through resultsToEffects and change no fields
                // here, apart from hiding progress.
                when (val packet = changeState.contentPacket) {
                    is MultiScanInputResult.Load -> previousState.copy(
                        showProgress = false,
                        orderItem = packet.orderItem,
                        pickedItem = packet.pickedItem,
                        validatePackage = packet.validatePackage
                    )
                    is MultiScanInputResult.ValidationSuggestionResult -> {
                        // Both errors are replaced together, so a result with no suggestions
                        // clears errors shown from an earlier input.
                        previousState.copy(
                            showProgress = false,
                            priceError = packet.priceError,
                            weightError = packet.weightError
                        )
                    }
                    else -> previousState.copy(showProgress = false)
                }
            }
        }
    }

    /**
     * switchMap drops an earlier load still in flight when a new Load event arrives; Loading is
     * emitted before the zipped fetch begins.
     */
    private fun onLoad(events: Observable<MultiScanInputEvent>): Observable<out ISLce<MultiScanInputResult>> {
        return events.ofType(MultiScanInputEvent.Load::class.java)
            .switchMap {
                Singles.zip(
                    deliveryRepo.deliveryOnce(deliveryId),
                    orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle()
                ).flatMapObservable {
                    // The order item is optional because its lookup is a Maybe turned into an
                    // optional Single; an absent order item counts as an additional item.
                    val delivery = it.first.value()
                    val orderItem = it.second.value
                    // The replacement item wins over the order item's item; when both are missing
                    // the double-bang throws, and onErrorReturn turns that into an Error result.
                    val item: ISItem = replacementItem ?: orderItem?.item!!
                    val multiScanType = MultiScanType.fromScan(
                        config = delivery.multiscanConfiguration,
                        orderItem = orderItem,
                        item = item,
                        scan = barcode,
                        digitalScaleEnabled = false
                    )

                    // When fromScan returns no multi-scan type, package validation stays on by
                    // default.
                    val validatePackage: Boolean = multiScanType?.applyPackageValidations ?: true
                    val isAdditionalItem: Boolean = orderItem == null
                    multiScanType2Analytics.multiScanStarted(isAdditionalItem)
                    multiScanAnalytics.trackEvent("batch.picking.multi_scan.verify", null)

                    // Load is emitted before the focus effect, so the state already holds the
                    // picked item when the input takes focus.
                    Observable.just(
                        MultiScanInputResult.Load(
                            orderItem = orderItem,
                            pickedItem = item,
                            validatePackage = validatePackage
                        ),
                        MultiScanInputResult.EffectResult(MultiScanInputEffect.InitialInputFocus())
                    )
                }
                    .map<ISLce<MultiScanInputResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
                    .startWith(Observable.just(ISLce.Loading(null)))
            }
    }

    /**
     * Emits only the orientation effect for each Load, with no Loading result, so the progress
     * state is untouched.
     */
    private fun checkOrientation(events: Observable<MultiScanInputEvent>): Observable<out ISLce<MultiScanInputResult>> {
        return events.ofType(MultiScanInputEvent.Load::class.java)
            .switchMap {
                Observable.just(MultiScanInputResult.EffectResult(MultiScanInputEffect.ShowOrientation()))
                    .map<ISLce<MultiScanInputResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
            }
    }

    private fun onBack(events: Observable<MultiScanInputEvent>): Observable<out ISLce<MultiScanInputResult>> {
        return events.ofType(MultiScanInputEvent.Back::class.java)
            .switchMap {
                // The back press is recorded before the Exit effect is emitted.
                multiScanAnalytics.trackEvent(
                    eventName = "batch.picking.multi_scan.verify",
                    action = "back_pressed"
                )
                Observable.just(MultiScanInputResult.EffectResult(MultiScanInputEffect.Exit()))
                    .map<ISLce<MultiScanInputResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
                    .startWith(Observable.just(ISLce.Loading(null)))
            }
    }

    /**
     * switchMap cancels validation of an earlier input when a newer value arrives, so only the
     * latest input's suggestions reach the state.
     */
    private fun onInputUpdate(events: Observable<MultiScanInputEvent>): Observable<ISLce<MultiScanInputResult>> {
        return events.ofType(MultiScanInputEvent.InputUpdate::class.java)
            .switchMap { event ->
                val pricePerUnit = event.pricePerUnit
                // Waits for the first state that Load has filled with a picked item, so an input
                // typed before loading finishes is held until then.
                viewState.filter { it.pickedItem != null }
                    .take(1)
                    .map { Pair(it.orderItem, it.pickedItem!!) }
                    .map {
                        val orderItem: ISOrderItem? = it.first
                        val pickedItem: ISItem = it.second

                        // Validation bounds come from the replacement item when there is one,
                        // while the unit type and benefit flags come from the picked item in
                        // state.
                        val item = replacementItem ?: orderItem?.item!!

                        val orderedItem = item.toOrderedValidationItem(
                            orderItem,
                            null,
                            validationRoulette.isLastRequestItemQuantityOn()
                        )
                        // Converts to cents by rounding, so 2.999 becomes 300.
                        val validationItem = ValidationItem(
                            priceInCents = (pricePerUnit * 100).roundToInt(),
                            weight = event.weight,
                            unitType = pickedItem.costUnit,
                            isSnapEligible = pickedItem.isSnapEligible,
                            isEbtFunded = orderItem?.isEbtFunded ?: false
                        )
                        // Returns a collection of validation results that is flattened below so
                        // each one can update the running suggestion.
                        itemValidator.validate(validationItem, orderedItem, boundRules)
                    }
                    .flatMapIterable { it }
                    .scan(MultiScanInputResult.ValidationSuggestionResult()) { acc, next ->
                        val priceSuggestion =
                            QuantifySuggestion.Simple(R.string.price_low)
                        // Both weight suggestions carry the threshold of the current validation
                        // result, so the message can show the bound that was crossed.
                        val lowerWeightSuggestion = QuantifySuggestion.ThresholdUnit(
                            R.string.weight_low,
                            next.threshold
                        )
                        val greaterWeightSuggestion = QuantifySuggestion.ThresholdUnit(
                            R.string.fms_weight_high,
                            next.threshold
                        )

                        when (next.validationType) {
                            ValidationType.Price -> MultiScanInputResult.ValidationSuggestionResult(priceError = priceSuggestion, weightError = acc.weightError)
                            ValidationType.Weight -> {
                                // Only an UPPER bound picks the high-weight message; every other
                                // bound type shows the low-weight one.
                                val weight: QuantifySuggestion = if (next.boundType == ThresholdType.UPPER) {
                                    greaterWeightSuggestion
                                } else {
                                    lowerWeightSuggestion
                                }
                                MultiScanInputResult.ValidationSuggestionResult(
                                    priceError = acc.priceError,
                                    weightError = weight
                                )
                            }
                            else -> acc
                        }
                    }
                    .lastOrError()
                    .doOnSuccess {
                        multiScanLogger().d(it.toString())
                    }
                    .toObservable()
                    .map<ISLce<MultiScanInputResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
                    .startWith(Observable.just(ISLce.Loading(null)))
            }
    }

    /**
     * Follows the same path as an input update to build the validation values, but goes on to the
     * barcode check only when validation finds nothing.
     */
    private fun onSubmit(events: Observable<MultiScanInputEvent>): Observable<out ISLce<MultiScanInputResult>> {
        return events.ofType(MultiScanInputEvent.Submit::class.java)
            .switchMap { event ->
                val pricePerUnit = event.pricePerUnit

                viewState.filter { it.pickedItem != null }
                    .take(1)
                    .map { Pair(it.orderItem, it.pickedItem!!) }
                    .map {
                        val orderItem: ISOrderItem? = it.first
                        val pickedItem: ISItem = it.second
                        val item = replacementItem ?: orderItem?.item!!
                        val orderedItem = item.toOrderedValidationItem(
                            orderItem,
                            null,
                            validationRoulette.isLastRequestItemQuantityOn()
                        )
                        val validationItem = ValidationItem(
                            priceInCents = (pricePerUnit * 100).roundToInt(),
                            weight = event.weight,
                            unitType = pickedItem.costUnit,
                            isSnapEligible = pickedItem.isSnapEligible,
                            isEbtFunded = orderItem?.isEbtFunded ?: false
                        )
                        // When this list is not empty the filter below drops it, so the stream
                        // ends after Loading, with no content and no effect.
                        itemValidator.validate(validationItem, orderedItem, boundRules)
                    }
                    .filter { it.isEmpty() }
                    .flatMap {
                        // Reads the validatePackage flag stored by Load from the current state.
                        viewState.take(1).map { it.validatePackage }
                    }
                    .map {
                        when (it) {
                            true -> {
                                val gtin = Gtin.createWithBarcode(barcode.barcode, barcode.format)
                                val scannedValue = gtin.variableValue(NormalizationConfiguration.DEFAULT)
                                // A zero value from the barcode skips the comparison and counts as
                                // a match, so the package is still saved after the error log.
                                if (scannedValue == 0) {
                                    multiScanLogger().e("Scanned value is 0. Notify In-Store")
                                    false
                                } else {
                                    val gtinValue = gtin.variableValue(NormalizationConfiguration.DEFAULT)
                                    val priceInCents = (pricePerUnit * 100).roundToInt()
                                    val gtinCalc = 100.0
                                    // For example, a price of 2.50 gives 250 cents, and a weight
                                    // of 1.2 gives 300.0; a barcode value of 300 makes the
                                    // difference 0, well under the 2.5 limit, so the price
                                    // matches.
                                    val differenceVal = abs(
                                        (priceInCents * event.weight) - gtinValue
                                    )
                                    // The allowed difference grows with the price: 250 cents
                                    // allows up to 2.5.
                                    val priceMismatch = differenceVal > priceInCents / gtinCalc
                                    // Weight matches when the barcode value equals the weight in
                                    // thousandths, rounded: 1.25 becomes 1250.
                                    val weightMismatch = scannedValue != (event.weight * 1000).roundToInt()

                                    // Fails only when both checks miss. With weight 1.2 and
                                    // barcode value 300 the weight expects 1200 and misses, but
                                    // the price matches, so the package passes.
                                    if(priceMismatch && weightMismatch){
                                        multiScanAnalytics.trackVerifyValidationFailed(
                                            pricePerUnit = pricePerUnit,
                                            weight = event.weight,
                                            scannedPrice = scannedValue / 100.0
                                        )
                                    }
                                    priceMismatch && weightMismatch
                                }
                            }
                            else -> false
                        }
                    }
                    .flatMap {
                        // A failure emits only the ValidationFailed effect and saves nothing.
                        if (it) {
                            Observable.just(MultiScanInputResult.EffectResult(MultiScanInputEffect.ValidationFailed()))
                        } else {
                            multiScanAnalytics.trackVerifySubmit()
                            // NavigateNext is emitted only after the package is stored; if storing
                            // fails, onErrorReturn turns the failure into an Error result.
                            multiScanRepo.addPackage(orderItemId, barcode.barcode, barcode.format, event.weight)
                                .andThen(
                                    Observable.just(MultiScanInputResult.EffectResult(MultiScanInputEffect.NavigateNext()))
                                )
                        }
                    }
                    .map<ISLce<MultiScanInputResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(null, it) }
                    .startWith(Observable.just(ISLce.Loading(null)))
            }
    }

    /**
     * Content results that are not EffectResult produce no effect, and every Error result becomes
     * an Error effect through eventToUserEffect.
     */
    override fun resultsToEffects(
        viewResults: Observable<ISLce<MultiScanInputResult>>
    ): Observable<MultiScanInputEffect> {
        return Observable.merge(
            viewResults
                .ofType(ISLce.Content::class.java)
                .flatMap {
                    val result = it.contentPacket
                    if (result is MultiScanInputResult.EffectResult) {
                        Observable.just(result.effect)
                    } else {
                        Observable.empty()
                    }
                },
            eventToUserEffect(viewResults)
        )
    }

    private fun eventToUserEffect(
        viewResults: Observable<out ISLce<MultiScanInputResult>>
    ): Observable<MultiScanInputEffect> {
        return viewResults.ofType(ISLce.Error::class.java)
            .flatMap {
                // Each Error result is logged with its throwable before it becomes an effect
                // carrying that same throwable.
                multiScanLogger().e(it.throwable, "Multi Scan Input VM Error. Notify In-Store")
                Observable.just(MultiScanInputEffect.Error(it.throwable))
            }
    }
}
