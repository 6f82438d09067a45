/*
 * A tracer that never starts anything and always returns the shared no-op handle.
 */
package com.instacart.shopper.tracing

object NoopTracer : Tracer {
  override fun startTrace(key: String, level: TracingLevel): TraceHandle = NoopTraceHandle
}
