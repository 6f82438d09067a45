/*
 * Pairs recent shopper locations with the nearest known warehouse location as an RxJava map step.
 * For each recent location, warehouses within 700 plus the reported accuracy are kept and reduced
 * to the closest one. The first location in list order that has any warehouse in range supplies
 * the pairing. The result also carries the manager's permission and provider state, read at the
 * time apply runs.
 */
package com.instacart.shopper.data.location

import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CloseWarehouseLocationToRecentLocation(
    private val manager: LocationDependencyManager,
    private val locations: ArrayList<ClosestWarehouseLocation.Whl>
) : Function<List<Location>, ClosestWarehouseLocation> {
    override fun apply(t: List<Location>): ClosestWarehouseLocation {
        val possibleValues = t.map { location ->
            val sortedLocations = locations
                .filter {
                    val distance = location.distanceTo(it.location)

                    // The reported accuracy widens the allowed range
                    val accuracyAdjustedMax = 700.0 +
                        (location.latLonAccuracy ?: 0.0).coerceAtLeast(0.0)

                    distance <= accuracyAdjustedMax
                }

            // Keeps the nearer of each pair, so the warehouse that survives is the closest one. On
            // a tie the earlier entry stays, and an empty filter result gives null.
            val pair = sortedLocations.reduceOrNull { previous, next ->
                var previousDistance = location.distanceTo(previous.location)
                val nextDistance = LatLng(location.latitude, location.longitude).distanceTo(
                    LatLng(
                        next.location.latitude,
                        next.location.longitude
                    )
                )

                if (previousDistance > nextDistance) {
                    next
                } else {
                    previous
                }
            }

            Pair(location, pair)
        }

        // List order decides here: the first recent location with a warehouse in range is used,
        // even if a later location is nearer to its warehouse.
        val warehouseLocation = possibleValues.firstOrNull { it.second != null }

        // This is true only when the chosen warehouse lies past the plain 700 limit, so it was let
        // in by the accuracy allowance. Example: an accuracy of 50 allows up to 750, so a
        // warehouse at 720 is paired and this message is logged.
        if (warehouseLocation?.second?.let { location ->
                warehouseLocation.first.distanceTo(location.location)
            }.let { distance ->
                distance != null && !(distance <= 700.0)
            }
        ) {
            val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.tag("FUL-72311").i("Location accuracy was considered and was needed to pair with the closest WHL; distance to closest WHL was ${
                warehouseLocation?.second?.let {
                    warehouseLocation.first.distanceTo(it.location)
                }
            }")
        }

        // With no pairing, the first recent location is still reported as the shopper location. An
        // empty list gives null.
        val shopperLocation = warehouseLocation?.first ?: t.firstOrNull()
        val storeLocation = warehouseLocation?.second
        // Permission and provider state are read again on each apply call rather than cached.
        val permission = manager.arePermissionsGranted()
        val enabled = manager.areProvidersEnabled()
        return ClosestWarehouseLocation(
            shopperLocation = shopperLocation,
            warehouseLocation = storeLocation,
            areLocationPermissionsGranted = permission,
            isLocationEnabled = enabled
        )
    }
}

/** Maps the recent locations to the closest warehouse location, as [CloseWarehouseLocationToRecentLocation] pairs them. */
fun Single<List<Location>>.closeWarehouseLocationToRecentLocation(
    manager: LocationDependencyManager,
    locations: ArrayList<ClosestWarehouseLocation.Whl>
): Single<ClosestWarehouseLocation> = map(CloseWarehouseLocationToRecentLocation(manager, locations))
