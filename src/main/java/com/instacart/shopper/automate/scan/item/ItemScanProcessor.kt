/*
 * Validates a scanned item barcode for the current stow session and reports the outcome to
 * analytics. It also advances the Omega state machine on success or on fallback. In validate, the
 * repo first records the scan and then loads the product details, which ProductDetailsToValidation
 * turns into the displayed name. Every error ends up as an error validation that carries
 * fallbackAction.
 */
package com.instacart.shopper.automate.scan.item

import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.scan.processor.ScanResult
import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ISBarcode

import io.reactivex.rxjava3.core.Maybe

import javax.inject.Named

class ItemScanProcessor(
    @Named("session_id")
    val stowageSessionId: Long,
    val stowRepo: StowRepo,
    val omegaStateTransitioner: OmegaStateTransitioner,
    val fallbackEvent: OmegaState.MoveType,
    val fallbackAction: Int,
    val analyticsApi: StowAnalyticsApi,
    val barcodeSource: String,
) : ScanProcessor {

    /**
     * The null Success is emitted only after the move to fallbackEvent completes; if the move
     * fails, the returned Maybe fails with it.
     */
    override fun executeFallbackEvent(): Maybe<ScanResult> =
        omegaStateTransitioner.move(fallbackEvent).andThen(
            Maybe.just(
                ScanResult.Success(
                    null,
                ),
            ),
        )

    /**
     * Same as the fallback path, but the machine always moves with NEXT.
     */
    override fun executeSuccessEvent(): Maybe<ScanResult> =
        omegaStateTransitioner.move(OmegaState.MoveType.NEXT).andThen(
            Maybe.just(
                ScanResult.Success(
                    null,
                ),
            ),
        )

    /**
     * getProductDetails only runs after processItemScan completes. If the details Maybe completes
     * empty, neither analytics call fires and validate completes empty too.
     */
    override fun validate(barcode: ISBarcode): Maybe<ScanValidation> =
        stowRepo.processItemScan(stowageSessionId, barcode.barcode)
            .andThen(
                stowRepo.getProductDetails(
                    stowageSessionId,
                ),
            )
            .doOnSuccess {
                analyticsApi.trackBarcodeScan(stowageSessionId, barcode.barcode, barcodeSource, "ITEM", "succeeded")
            }
            .doOnError {
                // Fires for an error from either repo call, before onErrorReturnItem below
                // swallows it.
                analyticsApi.trackBarcodeScan(stowageSessionId, barcode.barcode, barcodeSource, "ITEM", "failed")
            }
            .map(ProductDetailsToValidation)
            .onErrorReturnItem(
                ScanValidation.Error(
                    R.string.scan_item_error_title,
                    R.string.scan_item_error_message,
                    fallbackAction,
                ),
            )
}
