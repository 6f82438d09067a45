/*
 * Result for the driving map: a loading flag plus route and marker lists. By default it is not
 * loading and both lists are empty.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.evaluation.map.MapMarker
import com.instacart.shopper.batch.evaluation.map.MapRoute

data class LoadDrivingDetailsResult(
    val loading: Boolean = false,
    val routes: List<MapRoute> = listOf(),
    val mapMarkers: List<MapMarker> = listOf(),
) : ViewResult()
