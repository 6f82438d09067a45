/*
 * Supplies default event properties as a function, and it always returns an empty map.
 */
package com.instacart.shopper.diagnostic.tool

import kotlin.collections.emptyMap

object DiagnosticToolEventDefaultProps : () -> Map<EventProperty, Any> {
    override fun invoke() = emptyMap<EventProperty, Any>()
}
