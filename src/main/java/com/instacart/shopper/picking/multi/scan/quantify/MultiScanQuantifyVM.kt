/*
 * This view model runs a screen where the shopper enters the weight of a scanned package for an
 * order item. User events go through eventToResults and become results. updateStateWithResult
 * folds those results into screen state, and resultsToEffects turns Effect results into one-off
 * navigation or finish effects. The Back and InputUpdate handlers wait for a state with a picked
 * item, which only the ScreenLoad result sets, so loading must happen before those handlers act.
 * Each weight is checked with itemValidator against boundRules, and Submit saves the package
 * through multiScanRepo before navigating to the add-packages route.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.core.errors.toAlertSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.picking.validations.ValidationRouletteImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_multi_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.multi.scan.MultiScanAddPackagesRoute
import com.instacart.shopper.picking.multi.scan.MultiScanType2Analytics
import com.instacart.shopper.picking.multi.scan.impl.R
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyEffect.Finish
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyResult.Load
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyResult.UpdateInputtedWeight
import com.instacart.shopper.picking.multi.scan.quantify.MultiScanQuantifyResult.UpdateWarningMessage
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.boundRules
import com.instacart.shopper.picking.validations.toOrderedValidationItem
import com.instacart.shopper.picking.validations.toPickedValidationItem
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.whisk.WhiskPreferencesImpl
import io.reactivex.rxjava3.core.Observable
import java.text.DecimalFormat
import javax.inject.Named

/**
 * When prefillWeight is non-null, loading uses the confirm title and validates that weight
 * straight away. A non-null replacementItem is validated in place of the order item's own item.
 */
class MultiScanQuantifyVM(
    @Named("batch_id") private val batchId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("replacement_item") private val replacementItem: ISItem?,
    @Named("replacement_item_quantity") private val replacementQuantity: Double,
    @Named("via") private val via: Int,
    @Named("prefill_weight") private val prefillWeight: Double?,
    private val barcode: ISBarcode,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val multiScanRepo: WhiskPreferencesImpl,
    private val itemValidator: ItemValidatorImpl,
    private val multiScanType2Analytics: MultiScanType2Analytics,
    private val analytics: MultiScanQuantifyAnalyticsImpl,
    private val validationRoulette: ValidationRouletteImpl,
    private val transformer: MultiScanQuantifyTransformer
) : MviVM<MultiScanQuantifyEvent, MultiScanQuantifyResult, MultiScanQuantifyState, MultiScanQuantifyEffect>(MultiScanQuantifyState()) {

    /**
     * Four of the streams use switchMap, so a new event of the same type drops the unfinished work
     * of the one before it. RemoveAlert is mapped straight through.
     */
    override fun eventToResults(events: Observable<MultiScanQuantifyEvent>): Observable<out MultiScanQuantifyResult> {
        return Observable.mergeArray(
            events
                .ofType(MultiScanQuantifyEvent.ScreenLoad::class.java)
                .switchMap {
                    // The order item is wrapped as an optional, so an order item that is not found
                    // arrives as a null value instead of ending the stream.
                    return@switchMap orderItemsRepo.orderItemMaybe(orderItemId).toOptionalSingle()
                        .flatMapObservable { orderItemMaybe ->
                            val orderItem = orderItemMaybe.value
                            // With no replacement item, the order item must exist, because its
                            // item is read with a non-null assertion.
                            val pickedItem = replacementItem ?: orderItem!!.item
                            val resultList = mutableListOf<MultiScanQuantifyResult>()
                            // A prefilled weight changes the title to a confirmation prompt, since
                            // the shopper is checking a weight rather than typing one.
                            val pageTitle = if (prefillWeight != null) {
                                ResourceText(R.string.confirm_package_weight)
                            } else {
                                ResourceText(R.string.package_weight)
                            }

                            // Load is queued first so that state holds the picked item before any
                            // weight or warning result is applied.
                            resultList.add(Load(pageTitle, orderItem, pickedItem))

                            analytics.event(batchId = analytics.batchId, item = orderItem)
                                .let(analytics.analyticsApi::track)

                            // The analytics call receives true when no order item was found.
                            multiScanType2Analytics.multiScanStarted(orderItem == null)

                            // This branch repeats the InputUpdate validation, so a prefilled
                            // weight shows its high or low warning as soon as the screen opens.
                            if (prefillWeight != null) {
                                // The ordered item is used as the validation baseline only when an
                                // order item exists. Without one, validation runs with a null
                                // baseline.
                                val previousItem = if (orderItem != null) {
                                    pickedItem.toOrderedValidationItem(
                                        orderItem,
                                        null,
                                        validationRoulette.isLastRequestItemQuantityOn()
                                    )
                                } else {
                                    null
                                }

                                val pickedValidationItem = pickedItem.toPickedValidationItem(
                                    orderItem = orderItem,
                                    quantity = null,
                                    weight = prefillWeight
                                )

                                // Only the first failed rule is shown. An empty result gives a
                                // null warning, and that null clears any earlier warning in state.
                                val itemWarning = itemValidator.validate(
                                    item = pickedValidationItem,
                                    baseline = previousItem,
                                    rules = boundRules
                                ).firstOrNull()

                                val warningText = itemWarning?.let {
                                    toWarningMessage(it, pickedItem.costUnit.value)
                                }

                                // The weight is applied before its warning, matching the order
                                // used when input changes.
                                resultList.add(UpdateInputtedWeight(prefillWeight))
                                resultList.add(UpdateWarningMessage(warningText))
                            }

                            // Results are emitted in this order: Load, then weight and warning if
                            // a weight was prefilled.
                            return@flatMapObservable Observable.fromIterable(resultList)
                        }
                },
            events
                .ofType(MultiScanQuantifyEvent.Back::class.java)
                .switchMap {
                    // A back press made before loading finishes waits for the first state with a
                    // picked item. The back_pressed event is tracked only when an order item
                    // exists, but Finish is emitted either way.
                    viewState
                        .filter { it.pickedItem != null }
                        .take(1)
                        .flatMap { model ->
                            return@flatMap model.orderItem?.also { orderItem ->
                                analytics.event(
                                    batchId = analytics.batchId,
                                    item = orderItem,
                                    screenName = "back_pressed"
                                ).let(analytics.analyticsApi::track)
                            }
                                ?.let { Observable.just(Finish()) }
                                ?: Observable.just(Finish())
                        }
                        .map { result -> MultiScanQuantifyResult.Effect(result) }
                },
            events
                .ofType(MultiScanQuantifyEvent.InputUpdate::class.java)
                .switchMap {
                    // Each keystroke reads the current picked and order items from the first
                    // loaded state and validates the new text against them.
                    viewState
                        .filter { it.pickedItem != null }
                        .take(1)
                        .flatMap { model ->
                            val (orderItem, pickedItem) = (model.orderItem to model.pickedItem!!)
                            // A comma is accepted as the decimal separator
                            val inputtedWeight = it.weight.replace(",", ".").toDoubleOrNull()

                            // For example, "1,25" parses to 1.25 and gets validated. "abc" parses
                            // to null, so the stored weight is cleared and Submit's filter skips
                            // that state.
                            if (inputtedWeight != null) {
                                // The baseline is built the same way as on load: only with an
                                // order item, and with a null quantity.
                                val previousItem = if (orderItem != null) {
                                    pickedItem.toOrderedValidationItem(
                                        orderItem,
                                        null,
                                        validationRoulette.isLastRequestItemQuantityOn()
                                    )
                                } else {
                                    null
                                }

                                val pickedValidationItem = pickedItem.toPickedValidationItem(
                                    orderItem = orderItem,
                                    quantity = null,
                                    weight = inputtedWeight
                                )

                                // As on load, only the first failed rule becomes a warning.
                                val itemWarning = itemValidator.validate(
                                    item = pickedValidationItem,
                                    baseline = previousItem,
                                    rules = boundRules
                                ).firstOrNull()

                                val warningText = itemWarning?.let {
                                    toWarningMessage(it, pickedItem.costUnit.value)
                                }

                                // Both results are emitted together. A null warning here removes a
                                // warning left by earlier input.
                                Observable.just(
                                    UpdateInputtedWeight(inputtedWeight),
                                    UpdateWarningMessage(warningText)
                                )
                            } else {
                                // The warning message is left as it was, because only the weight
                                // result is emitted.
                                Observable.just(UpdateInputtedWeight(inputtedWeight))
                            }
                        }
                },
            events
                .ofType(MultiScanQuantifyEvent.Submit::class.java)
                .switchMap {
                    // Submit takes the first state with a non-null weight and saves it as a
                    // package, together with the scanned barcode value and format. This step
                    // completes without emitting anything.
                    val inputtedWeightSaved = viewState
                        .filter { it.inputtedWeight != null }
                        .take(1)
                        .flatMapCompletable {
                            multiScanRepo.addPackage(
                                orderItemId,
                                barcode.barcode,
                                barcode.format,
                                it.inputtedWeight
                            )
                        }

                    // The route carries the batch, delivery, order item, replacement and barcode
                    // data that the add-packages screen needs.
                    val finishEvent = MultiScanAddPackagesRoute(
                        deliveryId = deliveryId,
                        batchId = batchId,
                        orderItemId = orderItemId,
                        replacementQuantity = replacementQuantity,
                        via = via,
                        barcodeParcelable = barcode,
                        replacementItem = replacementItem,
                    )
                        .let { MultiScanQuantifyEffect.Navigate(it) }

                    // andThen delays navigation until the save completes, so a failed save never
                    // emits the Navigate effect.
                    return@switchMap inputtedWeightSaved
                        .andThen(Observable.just(finishEvent))
                        .map { MultiScanQuantifyResult.Effect(it) }
                },
            events
                .ofType(MultiScanQuantifyEvent.RemoveAlert::class.java)
                .map { MultiScanQuantifyResult.RemoveAlert() }
        )
    }

    /**
     * Only Effect results are passed on as effects; every other result affects state alone.
     * concatMap keeps effects in the order their results arrived.
     */
    override fun resultsToEffects(results: Observable<MultiScanQuantifyResult>): Observable<out MultiScanQuantifyEffect> {
        return results.concatMap {
            when (it) {
                is MultiScanQuantifyResult.Effect -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        viewState: MultiScanQuantifyState,
        result: MultiScanQuantifyResult
    ): MultiScanQuantifyState {
        // Load also copies the constructor's prefillWeight into state, alongside the loaded title
        // and items.
        return when (result) {
            is MultiScanQuantifyResult.Load -> viewState.copy(
                pageTitle = result.pageTitle,
                orderItem = result.orderItem,
                pickedItem = result.pickedItem,
                prefillWeight = prefillWeight
            )

            is UpdateInputtedWeight -> viewState.copy(
                inputtedWeight = result.inputtedWeight
            )

            is UpdateWarningMessage -> viewState.copy(
                warningMessage = result.warningMessage
            )

            is MultiScanQuantifyResult.Error -> viewState.copy(
                alertSpec = result.throwable.let { error ->
                    error.toAlertSpec {
                        // Dismissing the alert sends a RemoveAlert event back through
                        // processInput, and that event's result sets alertSpec back to null.
                        processInput(MultiScanQuantifyEvent.RemoveAlert())
                    }
                }
            )

            is MultiScanQuantifyResult.RemoveAlert -> viewState.copy(
                alertSpec = null
            )

            else -> viewState
        }
    }

    /**
     * The error is logged, using the code owner's team logger when a team is set and TimberLogger
     * otherwise. The returned Error result is turned into an alert by the reducer.
     */
    override fun errorResult(throwable: Throwable): MultiScanQuantifyResult {
        val team: Team? = Codeowner_sharedshopper_picking_multi_scanimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        logger.e(Throwable("In-store [Multi-scan]: $throwable"))
        return MultiScanQuantifyResult.Error(throwable)
    }

    /**
     * A threshold is formatted with at most three decimals and no trailing zeros. For example, 2.5
     * becomes "2.5", 3.0 becomes "3", and 1.23456 becomes "1.235". The item's cost unit is added
     * as the second format argument.
     */
    private fun toWarningMessage(validator: ValidationResult, unitType: String): ResourceTextWithFormatArgs? {
        return when (validator.boundType) {
            // A result on the upper bound becomes the weight_high message.
            ThresholdType.UPPER -> {
                ResourceTextWithFormatArgs(
                    R.string.weight_high,
                    listOf(DecimalFormat("0.###").format(validator.threshold), unitType)
                )
            }

            // A result on the lower bound becomes the weight_low message.
            ThresholdType.LOWER -> {
                ResourceTextWithFormatArgs(
                    R.string.weight_low,
                    listOf(DecimalFormat("0.###").format(validator.threshold), unitType)
                )
            }

            else -> {
                // Other bound types produce no message, so the callers store a null warning.
                null
            }
        }
    }
}
