/*
 * Wraps an analytics property key's name in an inline value class.
 */
package com.instacart.shopper.health_care_subsidy

@JvmInline
value class EventProperty(val name: String) {
}
