package com.instacart.shopper.batch.card

sealed class HidingBatchesOrientationState {

    /**
     * Has no fields, so it relies on the class-based equals and hashCode below.
     */
    object None : HidingBatchesOrientationState()
    data class ShouldStart(val config: HidingBatchesOrientationConfig) : HidingBatchesOrientationState()

    // States are equal when they are of the same class.
    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    /**
     * Hashes the class name, so instances of one class share a hash.
     */
    override fun hashCode(): Int {
        return this::class.java.name.hashCode()
    }
}
