/*
 * Events a shift list adapter emits: navigate to a route, or show an information dialog.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.schedule.models.InformationData

sealed class AdapterEvent {
    data class Dispatch(val route: Route) : AdapterEvent()
    data class InformationDialog(val informationData: InformationData) : AdapterEvent()
}
