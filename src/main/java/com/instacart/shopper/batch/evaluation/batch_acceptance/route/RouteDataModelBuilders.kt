/*
 * Converts decoded route data into MapRoute objects for the map, one for each input entry and in
 * the same order, all with the same color resource.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.map.MapRoute
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.log.Codeowner_sharedmaps_utilitiespublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.maps.utilities.models.ISRouteStyle
import java.util.Locale

fun routeToMapRoute(routes: List<Route?>): ArrayList<MapRoute> {
  val mapRoutes = ArrayList<MapRoute>()
  // A null entry still yields a MapRoute, with no points and no style.
  for (route in routes) {
    val latLngPoints = ArrayList<LatLng>()
    // Each path point needs at least two numbers; the first two go to LatLng in that order, and
    // any further ones are ignored.
    route?.route?.path?.forEach { pathPoint -> latLngPoints.add(LatLng(pathPoint[0], pathPoint[1])) }
    val color = R.color.map_route_color
    val style = route?.style?.let { routeStyle ->
      try {
        // Upper-casing lets a lower-case style name match the enum constant. An unknown name makes
        // valueOf throw, and the exception is logged and the style becomes null.
        ISRouteStyle.valueOf(routeStyle.uppercase(Locale.ENGLISH))
      } catch (t: Throwable) {
        // Use the owning team's logger when one is assigned.
        val team = Codeowner_sharedmaps_utilitiespublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("Unknown route style: $routeStyle")
        null
      }
    }
    mapRoutes.add(MapRoute(latLngPoints, color, style))
  }
  return mapRoutes
}
