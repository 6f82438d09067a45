/*
 * Runs a two-step cycle-count check in which the first scan must match a location and the next
 * must match the item, with progress stored as a validation state in the session repository.
 * validate reads that state and the session's item together, compares the barcode, moves the
 * stored state forward and returns a success or an error whose fallback label depends on
 * manualEntry. executeSuccessEvent and executeFallbackEvent re-read the first emitted state to
 * pick a move for the transitioner, so they act on whatever validate last wrote.
 */
package com.instacart.shopper.automate.scan.cyclecounts

import com.instacart.shopper.automate.cyclecounts.api.CycleCountSessionRepoImpl
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.scan.processor.ScanResult
import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.matchesProductCode
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import javax.inject.Named

/**
 * manualEntry swaps every fallback label and makes the success path move on even when validation
 * is incomplete.
 */
class ItemLocationVerificationScanProcessor(
    @Named("session_id") val cycleCountSessionId: Long,
    val cycleCountSessionRepo: CycleCountSessionRepoImpl,
    val omegaStateTransitioner: OmegaStateTransitioner,
    val manualEntry: Boolean,
) : ScanProcessor {

    override fun validate(barcode: ISBarcode): Maybe<ScanValidation> {
        // The zip needs both values: a missing item becomes DEFAULT_ITEM so the zip still emits,
        // and if the state stream completes without a value, firstOrError makes the result an
        // error.
        return Singles.zip(
            cycleCountSessionRepo.observeItemLocationValidationState(cycleCountSessionId).firstOrError(),
            cycleCountSessionRepo.getCycleCountItem(cycleCountSessionId).defaultIfEmpty(DEFAULT_ITEM)
        ) { validationState, cycleCountItem ->
            validationState to cycleCountItem
        }.flatMapMaybe { (validationState: ItemLocationValidationState, cycleCountItem: CycleCountItem) ->
            when (validationState) {
                // States other than NONE_VALIDATED and LOCATION_VALIDATED, such as ALL_VALIDATED,
                // give an empty Maybe, so later scans produce no validation.
                ItemLocationValidationState.NONE_VALIDATED -> {
                    // With no item in the session, whatever barcode is scanned is saved as the
                    // location. A failure in either write becomes the invalid-location error
                    // rather than an error signal.
                    if (cycleCountItem == DEFAULT_ITEM) {
                        cycleCountSessionRepo.updateLocation(cycleCountSessionId, barcode.barcode)
                            .andThen(cycleCountSessionRepo.updateItemLocationValidationState(cycleCountSessionId, ItemLocationValidationState.LOCATION_VALIDATED))
                            .andThen(Single.just(ScanValidation.Success.ValueText(barcode.barcode)))
                            .cast(ScanValidation::class.java)
                            .toMaybe()
                            .onErrorReturn {
                                ScanValidation.Error(
                                    title = R.string.item_location_verification_invalid_location_title,
                                    message = R.string.item_location_verification_invalid_location_message,
                                    fallbackAction = if (manualEntry) R.string.item_location_verification_scan_location else R.string.item_location_verification_enter_barcode_manually
                                )
                            }
                    } else if (barcode.barcode == cycleCountItem.location?.code) {
                        // The barcode matched the item's stored location code, so only the state
                        // moves forward and the location is not rewritten.
                        cycleCountSessionRepo.updateItemLocationValidationState(cycleCountSessionId, ItemLocationValidationState.LOCATION_VALIDATED)
                            .andThen(Maybe.just(ScanValidation.Success.ValueText(cycleCountItem.location?.code ?: "")))
                    } else {
                        // The state is left at NONE_VALIDATED, so the next scan is checked as a
                        // location again.
                        Maybe.just(
                            ScanValidation.Error(
                                title = R.string.item_location_verification_location_fail_title,
                                message = R.string.item_location_verification_location_fail_message,
                                fallbackAction = if (manualEntry) R.string.item_location_verification_scan_location else R.string.item_location_verification_enter_barcode_manually,
                            )
                        )
                    }
                }
                ItemLocationValidationState.LOCATION_VALIDATED -> {
                    // The list holds one SKU, which may be null, and matching uses the barcode's
                    // format as well as its text.
                    if (listOf(cycleCountItem.inventoryItem?.sku).matchesProductCode(barcode.barcode, barcode.format)) {
                        // Validation is complete, and the success shows the product's display
                        // name, or empty text when there is no product.
                        cycleCountSessionRepo.updateItemLocationValidationState(cycleCountSessionId, ItemLocationValidationState.ALL_VALIDATED)
                            .andThen(Maybe.just(ScanValidation.Success.ValueText(cycleCountItem.product?.displayName ?: "")))
                    } else {
                        // The state stays LOCATION_VALIDATED, so the next scan is again checked
                        // against the item.
                        Maybe.just(
                            ScanValidation.Error(
                                title = R.string.item_location_verification_item_fail_title,
                                message = R.string.item_location_verification_item_fail_message,
                                fallbackAction = if (manualEntry) R.string.item_location_verification_scan_item else R.string.item_location_verification_cant_scan_item,
                            )
                        )
                    }
                }
                else -> Maybe.empty()
            }
        }
    }

    override fun executeSuccessEvent(): Maybe<ScanResult> {
        return cycleCountSessionRepo.observeItemLocationValidationState(cycleCountSessionId)
            .firstElement()
            .flatMap { state ->
                val move = when (state) {
                    // Without manual entry, success moves on only after both steps. For example,
                    // LOCATION_VALIDATED gives an empty Maybe, so there is no transition and no
                    // result.
                    ItemLocationValidationState.ALL_VALIDATED -> Maybe.just(OmegaState.MoveType.NEXT)
                    else -> {
                        if (manualEntry) {
                            Maybe.just(OmegaState.MoveType.NEXT)
                        } else {
                            Maybe.empty()
                        }
                    }
                }

                // The result is emitted only after the move completes, and a failed move surfaces
                // as an error.
                move.flatMap { moveType ->
                    omegaStateTransitioner.move(moveType)
                        .andThen(Maybe.just(ScanResult.Success(null)))
                }
            }
    }

    override fun executeFallbackEvent(): Maybe<ScanResult> {
        return cycleCountSessionRepo.observeItemLocationValidationState(cycleCountSessionId)
            .firstElement()
            .flatMap { state ->
                val move = when {
                    // manualEntry is checked first, so in manual entry the fallback always goes
                    // back, whatever the state.
                    manualEntry -> Maybe.just(OmegaState.MoveType.PREV)
                    // No step is done yet, so the fallback routes to entering the location barcode
                    // by hand.
                    state == ItemLocationValidationState.NONE_VALIDATED -> Maybe.just(OmegaState.MoveType.MANUALLY_ENTER_LOCATION_BARCODE_CYCLE_COUNT)
                    state == ItemLocationValidationState.LOCATION_VALIDATED -> Maybe.just(OmegaState.MoveType.UNABLE_SCAN_ITEM)
                    else -> Maybe.just(OmegaState.MoveType.NEXT)
                }

                move.flatMap { moveType ->
                    omegaStateTransitioner.move(moveType)
                        .andThen(Maybe.just(ScanResult.Success(null)))
                }
            }
    }

    /**
     * Sentinel with id -1. validate compares the fetched item against it to detect a session that
     * has no item.
     */
    companion object {
        // Placeholder used when the session has no cycle count item yet
        @JvmField
        val DEFAULT_ITEM = CycleCountItem(-1L, null, null, null, 0.0)
    }
}
