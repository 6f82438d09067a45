/*
 * The entry point that opens a trace for a key at a given level.
 */
package com.instacart.shopper.tracing

interface Tracer {
  fun startTrace(key: String, level: TracingLevel): TraceHandle
}
