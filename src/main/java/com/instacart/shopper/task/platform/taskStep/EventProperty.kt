/*
 * Wraps a property name as an inline value class, typed apart from String.
 */
package com.instacart.shopper.task.platform.taskStep

@JvmInline
value class EventProperty(val name: String)
