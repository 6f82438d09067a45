/*
 * Declares the result values for the find-bags screen as a sealed hierarchy with hand-written
 * equality. The base class counts any two results of the same runtime class as equal, which is all
 * NavigationBack uses because it has no fields. The other subclasses override this to compare
 * their payloads. BatchUpdated carries the same title, description and flags that State holds.
 */
package com.instacart.shopper.picking.bagscan.findbags

import androidx.annotation.StringRes
import com.instacart.shopper.data.delivery.ISOrderDelivery

sealed class Result {
    override fun equals(other: Any?): Boolean = javaClass == other?.javaClass
    override fun hashCode(): Int = javaClass.hashCode()

    class BatchUpdated(
        @StringRes val title: Int,
        val bagsReady: Boolean,
        val isRunnerBatch: Boolean,
        val isSplitOrder: Boolean,
        @StringRes val description: Int,
    ) : Result() {
        // Two instances are equal only when all five fields match, and the order of the checks
        // does not change the outcome.
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is BatchUpdated -> false
            this.bagsReady != other.bagsReady -> false
            this.isRunnerBatch != other.isRunnerBatch -> false
            this.title != other.title -> false
            this.description != other.description -> false
            this.isSplitOrder != other.isSplitOrder -> false
            else -> true
        }

        // Folds the same five fields that equals compares, multiplying by 31 at each step, so
        // equal instances hash alike. The @StringRes ids are added as raw ints.
        override fun hashCode(): Int {
            var result = bagsReady.hashCode()
            result = 31 * result + isRunnerBatch.hashCode()
            result = 31 * result + title
            result = 31 * result + description
            result = 31 * result + isSplitOrder.hashCode()
            return result
        }

        override fun toString(): String {
            return "BatchUpdated(bagsReady=$bagsReady, isRunnerBatch=$isRunnerBatch, title=$title, description=$description, isSplitOrder=$isSplitOrder)"
        }
    }

    class EffectResult(
        val effect: Effect.NextStep,
    ) : Result() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is EffectResult -> false
            else -> effect == other.effect
        }

        override fun hashCode(): Int = effect.route.hashCode()

        override fun toString(): String = "EffectResult(effect=$effect)"
    }

    /**
     * Because it has no fields, base-class equality makes every NavigationBack equal to every
     * other.
     */
    class NavigationBack : Result()

    class ContactShopper(
        val orderDelivery: ISOrderDelivery,
    ) : Result() {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ContactShopper -> false
            else -> orderDelivery == other.orderDelivery
        }

        override fun hashCode(): Int = orderDelivery.hashCode()

        override fun toString(): String = "ContactShopper(orderDelivery=$orderDelivery)"
    }
}
