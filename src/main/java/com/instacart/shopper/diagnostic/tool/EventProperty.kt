/*
 * A type-safe wrapper for an event property name, inlined to a plain String.
 */
package com.instacart.shopper.diagnostic.tool

@JvmInline
value class EventProperty(val name: String)
