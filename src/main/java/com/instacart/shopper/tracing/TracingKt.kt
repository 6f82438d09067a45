@file:JvmName("TracingKt")

package com.instacart.shopper.tracing

/**
 * Returns the current value of TracingHolder.tracer on each access.
 */
val Tracing: Tracer get() = TracingHolder.tracer
