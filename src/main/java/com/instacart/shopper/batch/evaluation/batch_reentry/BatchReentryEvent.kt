/*
 * Lists the inputs of batch reentry: tapping back to batch, asking to load the batch, picking a
 * help-center route, and tapping the safety toolkit.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

sealed class BatchReentryEvent {
    class ClickBackToBatchEvent : BatchReentryEvent()
    class LoadBatchEvent : BatchReentryEvent()
    data class RouteEvent(val route: Route.HelpCenter.Screen) : BatchReentryEvent()
    data class SafetyToolkitClickEvent(val helpCenterScreen: ISHelpCenterScreen) : BatchReentryEvent()

    /**
     * Stateless events are equal by runtime class alone, while data events compare their fields.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
