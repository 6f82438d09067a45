/*
 * Wraps a property name string so analytics keys have their own type.
 */
package com.instacart.shopper.batch.acceptance.analytics

@JvmInline
value class EventProperty(val name: String)
