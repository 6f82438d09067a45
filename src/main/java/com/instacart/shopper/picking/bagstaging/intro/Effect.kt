/*
 * Models four kinds of effect as a sealed hierarchy: show staging-area help with warehouse
 * details, go to a bag-staging route, show orientation, or maybe show education.
 */
package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationIdentifier

sealed class Effect {
    data class ShowStagingAreaHelp(
        val warehouseName: String,
        val warehouseUrl: String,
        val warehouseInstructions: String,
    ) : Effect()

    data class GoToDelivery(val route: Route.Picking.BagStaging) : Effect()
    data class ShowOrientation(
        val identifier: OrientationIdentifier
    ) : Effect()

    data class ShowEducationMaybe(
        val batch: ISBatch,
        val orderDeliveries: List<ISOrderDelivery>
    ) : Effect()

    /**
     * Compares runtime classes only, ignoring properties; a null other gives false.
     */
    override fun equals(other: Any?): Boolean {
        return this::class.java == other?.let { it::class.java }
    }

    /**
     * Hashes the class, matching equals, so equal instances share hashes.
     */
    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
