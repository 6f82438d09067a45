@file:JvmName("TracingKt")

package com.instacart.shopper.tracing

/**
 * Takes the value of TracingHolder.tracer when this file's class is initialized.
 */
val Tracing: Tracer = TracingHolder.tracer
