/*
 * Handles a barcode scan in the locate flow by asking LocateRepo to search for inventory item
 * locations matching the barcode, then reading back the observed locations. validate turns the
 * first match into display text, or into an error whose fallback button label depends on
 * FallbackBehavior. executeSuccessEvent reads the same observed locations to choose between a
 * details route and a locations list. executeFallbackEvent routes to manual entry or to another
 * scan and records ULTRAFAST_LOCATE as the last accessed flow.
 */
package com.instacart.shopper.automate.scan.locate

import com.instacart.shopper.automate.common.Flow
import com.instacart.shopper.automate.common.FlowTracker
import com.instacart.shopper.automate.locate.api.LocateRepo
import com.instacart.shopper.automate.scan.impl.R
import com.instacart.shopper.automate.scan.processor.FallbackBehavior
import com.instacart.shopper.automate.scan.processor.ScanProcessor
import com.instacart.shopper.automate.scan.processor.ScanResult
import com.instacart.shopper.automate.scan.processor.ScanValidation
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.core.Maybe

class LocateScanProcessor(
    private val locateRepo: LocateRepo,
    private val fallbackBehavior: FallbackBehavior,
    private val flowTracker: FlowTracker
) : ScanProcessor {

    override fun validate(barcode: ISBarcode): Maybe<ScanValidation> {
        // The search must complete before the observed locations are read, so the mapping sees the
        // result of this barcode's search. If the observe call emits nothing, validation ends
        // empty rather than with an error.
        return locateRepo.searchInventoryItemLocations(barcode.barcode)
            .andThen(locateRepo.observeInventoryItemLocations())
            .map { locations ->
                if (locations.isEmpty()) {
                    // An empty list is thrown so that onErrorReturnItem below turns it into the
                    // same ScanValidation.Error as a failed search.
                    throw Error("Invalid barcode. No location or product found")
                }
                // Uses the first location's product display name, falling back to its location
                // name. If both are null the text is an empty string, so the result is a success
                // with blank text.
                return@map locations.firstOrNull()?.let {
                    it.product?.displayName ?: it.location?.name
                } ?: ""
            }
            .map<ScanValidation> { productOrLocationName ->
                ScanValidation.Success.ValueText(productOrLocationName)
            }
            .onErrorReturnItem(
                ScanValidation.Error(
                    title = R.string.locate_scan_error_title,
                    message = R.string.locate_scan_error_message,
                    fallbackAction = when (fallbackBehavior) {
                        // The error's fallback label follows FallbackBehavior, matching the route
                        // that executeFallbackEvent returns for the same setting.
                        FallbackBehavior.ENTER_MANUALLY -> R.string.enter_barcode_manually
                        FallbackBehavior.SCAN -> R.string.locate_scan_again
                    }
                )
            )
    }

    override fun executeSuccessEvent(): Maybe<ScanResult> {
        return locateRepo.observeInventoryItemLocations()
            .map<ScanResult> { locations ->
                val route = if (locations.size == 1) {
                    Route.Automate.Locate.Details(0)
                } else {
                    Route.Automate.Locate.Locations("locate/locations", emptyList())
                }
                return@map ScanResult.Success(route)
            }
    }

    override fun executeFallbackEvent(): Maybe<ScanResult> {
        return when (fallbackBehavior) {
            // Manual entry is opened with query parameters naming the locate processor type,
            // accepting any barcode type and not skippable.
            FallbackBehavior.ENTER_MANUALLY -> Maybe.just<ScanResult>(
                ScanResult.Success(
                    route = Route.Automate.Locate.ManualEntry(
                        subPath = "manual_entry",
                        queryParams = listOf(
                            "scan_processor_type" to "scan_processor_locate",
                            "barcode_type" to "any",
                            "skippable" to "false"
                        )
                    )
                )
            )
            FallbackBehavior.SCAN -> Maybe.just<ScanResult>(
                ScanResult.Success(
                    route = Route.Automate.Locate.Scan()
                )
            )
        }.doOnSuccess {
            // Both branches always emit, so every fallback call records the flow before the route
            // reaches the caller.
            flowTracker.setLastAccessedFlow(
                flow = Flow.ULTRAFAST_LOCATE
            )
        }
    }
}
