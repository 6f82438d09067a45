/*
 * Holds a sealed result type for the animator scale. Default and None carry no data, and Custom
 * carries the value.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.usecase

/**
 * Animation scale taken from the system settings ([Settings.Global.ANIMATOR_DURATION_SCALE]).
 */
class GetAnimationScale {

    sealed class Result {

        /**
         * Scale == 1
         */
        class Default : Result()

        /**
         * Scale == 0
         */
        class None : Result()

        /**
         * Scale is [scale]
         */
        data class Custom(val scale: Float) : Result()

        /**
         * Equality compares runtime classes only, so any two separate Default() instances are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return this::class.java == other?.let { it::class.java }
        }

        /**
         * Hashes the class name, which matches the class-only equality.
         */
        override fun hashCode(): Int {
            return this::class.java.name.hashCode()
        }
    }
}
