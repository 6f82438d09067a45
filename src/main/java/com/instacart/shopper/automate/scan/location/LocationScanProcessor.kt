/*
 * Validates a scanned location barcode during a stow session and advances the session's Omega
 * state afterwards. validate loads the session's locations from StowRepo, requires one whose name
 * equals the scanned text, reports that scan to the repo, and yields success text containing the
 * location name. Any failure becomes a ScanValidation.Error carrying the injected fallback label.
 * Successes and failures are both tracked in analytics as LOCATION scans. executeSuccessEvent
 * moves the state to NEXT and executeFallbackEvent moves it by the injected move type, and both
 * return a result with no route.
 */
package com.instacart.shopper.automate.scan.location

import androidx.annotation.StringRes
import com.instacart.shopper.automate.analytics.StowAnalyticsApi
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.scan.processor.ScanResult
import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.automate.stow.api.StowRepo
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.transitioner.OmegaStateHelper
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Named

/**
 * fallbackEvent is the state move executeFallbackEvent makes, and fallbackAction is the string
 * resource used as the error's fallback label. barcodeSource is passed to analytics unchanged.
 */
internal class LocationScanProcessor(
    @Named("session_id") private val stowageSessionId: Long,
    private val stowRepo: StowRepo,
    private val omegaStateTransitioner: OmegaStateTransitioner,
    private val fallbackEvent: OmegaState.MoveType,
    @StringRes private val fallbackAction: Int,
    private val analyticsApi: StowAnalyticsApi,
    private val barcodeSource: String
) : ScanProcessor {
    override fun validate(barcode: ISBarcode): Maybe<ScanValidation> {
        return stowRepo.getLocations(stowageSessionId)
            .map {
                // Matches the full barcode text exactly against each location's name, and the
                // first match wins. For example, scanning "A-12" in a session with "A-12" and
                // "A-13" yields "A-12". No match throws, which sends the chain to the error path.
                it.firstOrNull { location -> location.location.name == barcode.barcode }
                    ?.location?.name ?: throw Error("Location validation failed")
            }
            .flatMap { locationName ->
                stowRepo.processLocationScan(
                    sessionId = stowageSessionId,
                    locationCode = locationName
                )
                    .andThen(
                        Maybe.just<ScanValidation>(
                            ScanValidation.Success.ResourceText(
                                resourceId = R.string.scan_location_success,
                                formatArgs = *arrayOf(locationName)
                            )
                        )
                    )
            }
            .doOnSuccess {
                // This fires only after the location was found and processLocationScan completed,
                // so "succeeded" means both steps passed.
                analyticsApi.trackBarcodeScan(
                    stowageSessionId = stowageSessionId,
                    barcode = barcode.barcode,
                    barcodeSource = barcodeSource,
                    barcodeType = "LOCATION",
                    validationStatus = "succeeded"
                )
            }
            .doOnError {
                // This sits before onErrorReturnItem, so it still sees the original failure. After
                // that operator the chain no longer fails, and callers get a ScanValidation.Error
                // instead of an exception.
                analyticsApi.trackBarcodeScan(
                    stowageSessionId = stowageSessionId,
                    barcode = barcode.barcode,
                    barcodeSource = barcodeSource,
                    barcodeType = "LOCATION",
                    validationStatus = "failed"
                )
            }
            .onErrorReturnItem(
                ScanValidation.Error(
                    title = R.string.scan_location_error_title,
                    message = R.string.scan_location_error_message,
                    fallbackAction = fallbackAction
                )
            )
    }

    override fun executeFallbackEvent(): Maybe<ScanResult> {
        // The state move must complete before the result is emitted. A failed move makes the
        // returned Maybe fail, because no error handling follows it.
        return omegaStateTransitioner.move(fallbackEvent)
            .andThen(
                Maybe.just(
                    ScanResult.Success(
                        route = null
                    )
                )
            )
    }

    override fun executeSuccessEvent(): Maybe<ScanResult> {
        // This has the same shape as the fallback but always moves NEXT. The result carries a null
        // route, so the caller receives no route to navigate to.
        return omegaStateTransitioner.move(OmegaState.MoveType.NEXT)
            .andThen(Maybe.just(ScanResult.Success(null)))
    }
}
