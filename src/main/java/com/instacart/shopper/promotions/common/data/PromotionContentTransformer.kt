/*
 * Defines how promotion content reports user actions outward: a factory builds the transformer
 * around one event callback, which receives navigate requests and alert show or dismiss signals.
 */
package com.instacart.shopper.promotions.common.data

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.navigation.Route

interface PromotionContentTransformer {
    fun interface Factory {
        fun create(events: (Event) -> Unit): PromotionContentTransformerImpl
    }

    sealed interface Event {
        data class Navigate(val route: Route.DeepLink) : Event
        sealed interface Alert : Event {
            data class Show(val alertSpec: AlertSpec) : Event
            data object Dismiss : Event
        }
    }
}
