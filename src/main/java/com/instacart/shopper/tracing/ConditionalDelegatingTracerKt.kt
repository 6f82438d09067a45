/*
 * Builds filtering wrappers around a tracer: one keeps only traces of a given level, and one
 * starts a random share of traces.
 */
@file:JvmName("ConditionalDelegatingTracerKt")

package com.instacart.shopper.tracing

import com.instacart.shopper.tracing.impl.SentryTracer
import kotlin.random.Random

fun ConditionalDelegatingTracer.criticality(level: TracingLevel): ConditionalDelegatingTracer {
  // The receiver becomes the delegate, so its own check still runs, but only after this level
  // check passes.
  return ConditionalDelegatingTracer(this) { _, levelParam -> levelParam == level }
}

fun SentryTracer.sampled(sampleRate: () -> Float): ConditionalDelegatingTracer {
  // The rate is read on every call: 0.3 starts about 30% of traces, 0 starts none, and 1 or more
  // starts all.
  return ConditionalDelegatingTracer(this) { _, _ -> sampleRate() > Random.nextFloat() }
}
