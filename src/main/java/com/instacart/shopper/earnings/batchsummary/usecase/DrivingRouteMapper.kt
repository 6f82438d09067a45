/*
 * Turns a list of route points into a route model plus styled polyline options. The polyline's own
 * point list is cleared and then refilled, so it holds exactly the input. For example, three
 * points give a three-point grey line of width 12, alongside the original list.
 */
package com.instacart.shopper.earnings.batchsummary.usecase

import com.instacart.design.R
import com.instacart.shopper.earnings.batchsummary.data.DrivingRoute
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.ISPolylineOptions
import io.reactivex.rxjava3.functions.Function

object DrivingRouteMapper : Function<List<LatLng>, DrivingRoute> {
    /**
     * Applies this function to the given argument.
     *
     * @param points the function argument
     * @return the function result
     */
    override fun apply(points: List<LatLng>): DrivingRoute {
        val polyline = ISPolylineOptions()

        val latLngs = polyline.latLngList
        latLngs.clear()
        latLngs.addAll(points)
        polyline.colorResId = R.color.ds_system_grayscale_80
        polyline.width = 12f

        return DrivingRoute(points, polyline)
    }
}
