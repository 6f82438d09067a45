/*
 * Lists the outcomes of handling events, each carrying what the next state needs, such as the
 * loaded batch, driver and staging meta, a route, or a toggled flag.
 */
package com.instacart.shopper.picking.bagstaging.intro

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.OmegaStateStageGroceries

import java.util.Optional

sealed class Result {
    data class ScreenLoad(
        val batch: ISBatch,
        val driver: ISDriver,
        val meta: Optional<OmegaStateStageGroceries.MetaStageGroceries>
    ): Result()

    data class DeliverySelected(val route: Route.Picking.BagStaging): Result()

    data class DeliveryFinished(val deliveryId: Long): Result()

    data class ToggleInstructions(val expandedValue: Boolean): Result()

    data class GoToNextScreen(
        val data: IntroData
    ): Result()

    /**
     * Wraps an Effect so it can be passed wherever a Result is expected.
     */
    data class EffectResult(
        val effect: Effect
    ): Result()
}
