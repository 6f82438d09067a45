/*
 * Converts the location API's closest-warehouse answer into a compliance result and, when the
 * shopper isn't at the routed store, into the bottom sheet to show. It logs the shopper's last
 * location and the candidate ids. It then picks one of three outcomes by comparing the closest id
 * with the destination's warehouse location id, building sheets from the factory's shared address
 * and row pieces. For any not-in-compliance result it also tracks a show event with the sheet's
 * event state, location details and ids, then returns the result unchanged.
 */
package com.instacart.shopper.head.to.store.usecase.warehouselocationcompliance

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.location.ClosestWarehouseLocation
import com.instacart.shopper.head.to.store.impl.R
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig.Action.SeeOtherLocations
import com.instacart.shopper.head.to.store.models.SheetConfig.WarehouseLocationComplianceSheetConfig.Action.StartWorkAction
import com.instacart.shopper.head.to.store.models.WarehouseLocationCompliance
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.toLocation
import com.instacart.shopper.log.Codeowner_sharedshopper_head_to_storeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the warehouse location closest to the shopper to a [WarehouseLocationCompliance],
 * building the sheet to show and tracking an analytics event when not in compliance.
 */
internal class WarehouseLocationComplianceMapper(
    private val impl: CheckWarehouseLocationComplianceImpl,
    private val locations: ArrayList<ClosestWarehouseLocation.Whl>,
    private val work: Work,
) : Function<ClosestWarehouseLocation, WarehouseLocationCompliance> {

    /**
     * Runs once per emission of the closest-location stream, so logging, sheet building and
     * tracking repeat on every update.
     */
    override fun apply(closest: ClosestWarehouseLocation): WarehouseLocationCompliance {
        // A null id, from either a missing warehouse location or a null id, selects the
        // unrecognized-store branch below.
        val closestId = closest.warehouseLocation?.id
        val team = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
        // Uses the team's logger when the code-owner constant is set and TimberLogger otherwise.
        // The !! throws if the map has no entry for that team.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("FUL-37678").i("shopper location: ${impl.locationApi.lastLocation?.latitude},${impl.locationApi.lastLocation?.longitude} and closest warehouse to shopper in the following warehouse locations: ${locations.map { wl -> wl.id }} is $closestId")

        val destination = work.destinations.destination
        // Puts the factory's companion functions in scope so address(), openMapAppRow() and
        // dismissRow() can be called directly.
        val compliance = with(RpcWarehouseLocationComplianceFactory) {
            // Example: potential locations A and B, routed id A. A closest id of A gives
            // InCompliance(A). B gives the different_location sheet. Null gives the
            // powered_location sheet, because there are two potentials.
            if (closestId == null) {
                // With more than one potential location, the sheet offers the batch map for the
                // destination's warehouse. With one or none, it asks the shopper to drive to the
                // address and shows the work's compliance reason, or empty text when that is null.
                val config = if (work.destinations.potential.size > 1) {
                    WarehouseLocationComplianceSheetConfig(
                        header = WarehouseLocationComplianceSheetConfig.Header(
                            title = ResourceText(R.string.whl_compliance_unrecognized_store_title),
                            subtitle = ResourceTextWithFormatArgs(
                                R.string.whl_compliance_unrecognized_store_description,
                                listOf(destination.displayAddress, destination.name)
                            )
                        ),
                        address = work.address(),
                        rows = listOf(
                            work.openMapAppRow(),
                            WarehouseLocationComplianceSheetConfig.Row(
                                label = RowBuilder.Label(
                                    ResourceText(R.string.whl_compliance_see_other_locations),
                                    color = ColorSpec.BrandPrimaryRegular
                                ),
                                action = SeeOtherLocations(
                                    route = Route.Batch.BatchMap(work.batchId, destination.warehouseId)
                                ),
                                analyticsShopperResponse = "other_locations",
                            ),
                            dismissRow(),
                        ),
                        analyticsEventState = "powered_location",
                    )
                } else {
                    val sheetConfig = WarehouseLocationComplianceSheetConfig(
                        header = WarehouseLocationComplianceSheetConfig.Header(
                            title = ResourceText(R.string.whl_compliance_drive_to_address),
                            subtitle = work.storeComplianceReason.orEmpty().toTextSpec()
                        ),
                        address = work.address(),
                        rows = listOf(
                            work.openMapAppRow(),
                            dismissRow(),
                        ),
                        analyticsEventState = "incorrect_location",
                    )
                    val sheetTeam = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
                    val sheetLogger: Logger = if (sheetTeam != null) teamTimberLoggers[sheetTeam]!! else TimberLogger
                    sheetLogger.tag("FUL-37678").i("Shopper is close to a warehouse with id null and the required warehouse location id is ${destination.warehouseLocationId} with only 1 whl in warehouse_locations and will show StoreComplianceRequired (incorrect_location) sheet (for batch ${work.batchId})")
                    sheetConfig
                }
                WarehouseLocationCompliance.NotInCompliance(config)
            } else if (closestId != destination.warehouseLocationId) {
                val config = WarehouseLocationComplianceSheetConfig(
                    header = WarehouseLocationComplianceSheetConfig.Header(
                        title = ResourceText(R.string.whl_compliance_drive_to_address),
                        subtitle = ResourceText(R.string.whl_compliance_allowed_alternative_desc),
                    ),
                    address = work.address(),
                    rows = listOf(
                        work.openMapAppRow(),
                        WarehouseLocationComplianceSheetConfig.Row(
                            label = RowBuilder.Label(
                                ResourceText(R.string.whl_compliance_shop_here_anyway),
                                color = ColorSpec.BrandPrimaryRegular
                            ),
                            action = StartWorkAction(closestId),
                            analyticsShopperResponse = "correct"
                        ),
                        dismissRow(),
                    ),
                    analyticsEventState = "different_location"
                )
                val sheetTeam = Codeowner_sharedshopper_head_to_storeimpl.CODEOWNER
                val sheetLogger: Logger = if (sheetTeam != null) teamTimberLoggers[sheetTeam]!! else TimberLogger
                sheetLogger.tag("FUL-37678").i("Shopper is close to a warehouse with id $closestId and the required warehouse location id is ${destination.warehouseLocationId} with more than 1 whl in warehouse_locations and will show AllowedAlternativeStore (different_location) sheet (for batch ${work.batchId})")
                WarehouseLocationCompliance.NotInCompliance(config)
            } else {
                // Only an exact match with the routed warehouse location id counts as compliant.
                WarehouseLocationCompliance.InCompliance(warehouseLocationId = closestId)
            }
        }

        // Only sheets are tracked; an in-compliance result returns without an event.
        if (compliance is WarehouseLocationCompliance.NotInCompliance) {
            val event = compliance.sheetConfig.analyticsEventState
            val routedId = destination.warehouseLocationId
            val latLng = destination.latLng
            val analytics = impl.analytics
            val properties = buildMap<String, Any> {
                with(analytics) { withBatchId() }
                put("event_state", event)
                // Coordinates, timestamp and distance are added only when the result carries a
                // shopper location snapshot, and accuracy only when the snapshot has it.
                closest.shopperLocation?.let { locationSnapshot ->
                    val latitude = locationSnapshot.latitude
                    put("latitude", latitude)
                    val longitude = locationSnapshot.longitude
                    put("longitude", longitude)
                    put("location_measured_at", locationSnapshot.timeMillis)
                    locationSnapshot.latLonAccuracy?.let {
                        put("lat_lng_accuracy", it)
                    }
                    // Distance runs from the snapshot's coordinates to the destination's
                    // coordinates. These are converted through toLocation and back into LatLng for
                    // distanceTo.
                    val warehouseLocation = latLng.toLocation()
                    put(
                        "distance_to_warehouse_location",
                        LatLng(latitude, longitude)
                            .distanceTo(LatLng(warehouseLocation.latitude, warehouseLocation.longitude))
                    )
                }
                put("has_location_permissions_granted", closest.areLocationPermissionsGranted)
                put("is_location_enabled", closest.isLocationEnabled)
                // A fixed value sent with the event; nothing in this mapper compares the distance
                // against it.
                put("maximum_distance", 700.0)
                put("routed_warehouse_location_id", routedId)
                // Falls back to the routed id when no location was recognized. In the null branch,
                // suggested and routed therefore match, while in the different_location branch
                // they differ.
                put("suggested_warehouse_location_id", closestId ?: routedId)
                put("warehouse_location_id", routedId)
            }
            analytics.analyticsApi.track(
                AnalyticsEvent("batch.start_shopping_location_check.show", null, properties)
            )
        }

        // The same object goes back whether or not an event was tracked.
        return compliance
    }
}
