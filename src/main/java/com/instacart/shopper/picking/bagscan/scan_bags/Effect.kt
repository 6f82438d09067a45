/*
 * Defines the one-off effects of the scan-bags screen as a sealed MviEffect hierarchy. Some
 * effects carry no data, while others carry a count, a phone URI, a throwable, an orientation id
 * or a route.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationIdentifier

sealed class Effect() : MviEffect() {
    // Effects without data are equal when they are of the same class
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    class MissingBags : Effect()
    /**
     * Data subclasses generate their own equals and hashCode, which replace the class-only
     * comparison with a field-by-field one.
     */
    data class FinishScanOut(val missingBagCount: Int) : Effect()
    class GoToHelp : Effect()
    class ForceMarkBagLocation : Effect()
    data class CallDispatch(val phoneUri: String) : Effect()
    data class Error(
        val throwable: Throwable? = null
    ) : Effect()

    data class Orientation(val orientationId: OrientationIdentifier?) : Effect()
    data class Navigate(val route: Route) : Effect()

    class UnableToScan : Effect()
}
