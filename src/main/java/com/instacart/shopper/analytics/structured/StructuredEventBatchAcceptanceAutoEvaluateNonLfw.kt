package com.instacart.shopper.analytics.structured

/**
 * Carries no state, so equality depends only on the type.
 */
class StructuredEventBatchAcceptanceAutoEvaluateNonLfw() : StructuredEvent {

    // The argument is not used; all instances are equal.
    constructor(ignored: Int) : this()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is StructuredEventBatchAcceptanceAutoEvaluateNonLfw
    }

    // The batch id is always 0.
    override fun hashCode(): Int = 0L.hashCode()

    /**
     * batchId=0 is fixed text, not a property.
     */
    override fun toString(): String = "StructuredEventBatchAcceptanceAutoEvaluateNonLfw(batchId=0)"
}
