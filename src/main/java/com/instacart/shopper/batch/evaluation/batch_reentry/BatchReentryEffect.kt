/*
 * Models the one-off outputs of batch reentry: showing an error, routing to a help-center screen,
 * reporting that there is no active batch or that fetching it failed, returning to a batch by id,
 * or opening the safety toolkit with a help-center screen.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

sealed class BatchReentryEffect {
    // Carries no state: all instances are equal and the throwable always prints as null.
    class ErrorEffect : BatchReentryEffect() {
        override fun equals(other: Any?): Boolean {
            return this === other || other is ErrorEffect
        }

        override fun hashCode(): Int = javaClass.name.hashCode()

        override fun toString(): String = "ErrorEffect(throwable=null)"
    }
    data class RouteEffect(val route: Route.HelpCenter.Screen) : BatchReentryEffect()
    class FetchActiveBatchErrorEffect : BatchReentryEffect()
    class NoActiveBatchEffect : BatchReentryEffect()
    data class BackToBatchEffect(val batchId: Long) : BatchReentryEffect()
    data class LaunchSafetyToolkitEffect(val helpCenterScreen: ISHelpCenterScreen) : BatchReentryEffect()

    /**
     * Two effects are equal when their runtime classes match, and a null argument gives false.
     * Data subclasses still generate field-based equals because this one is open, so class-only
     * equality covers only the stateless ones.
     */
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
