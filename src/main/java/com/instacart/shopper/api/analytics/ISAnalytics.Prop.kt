package com.instacart.shopper.api.analytics

@JvmInline
value class `ISAnalytics$Prop`(val name: String) {
    /**
     * Prints the wrapped name inside a label, e.g. Prop(name=store_id), not the bare string.
     */
    override fun toString(): String = "Prop(name=$name)"
}
