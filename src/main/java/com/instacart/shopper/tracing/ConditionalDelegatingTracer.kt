/*
 * Starts a trace on the delegate only when the predicate accepts the key and level; otherwise it
 * returns a handle that does nothing.
 */
package com.instacart.shopper.tracing

class ConditionalDelegatingTracer(
  private val delegate: Tracer,
  private val condition: (String, TracingLevel) -> Boolean
) : Tracer {
  override fun startTrace(key: String, level: TracingLevel): TraceHandle {
    return if (condition(key, level)) {
      delegate.startTrace(key, level)
    } else {
      NoopTraceHandle
    }
  }
}
