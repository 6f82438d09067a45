/*
 * Fans one trace out to several tracers, each guarded so that a failure in one leaves the others
 * working. A start call opens a handle on every tracer in set order. When there are two or more
 * handles, it returns a handle that forwards each call to all of them.
 */
package com.instacart.shopper.tracing.impl

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.tracing.NoopTraceHandle
import com.instacart.shopper.tracing.SafeDelegatingTracer
import com.instacart.shopper.tracing.TraceHandle
import com.instacart.shopper.tracing.Tracer
import com.instacart.shopper.tracing.TracingLevel

class CompositeTracer(
  tracers: ImmutableSet<Tracer>
) : Tracer {

  private val safeTracers: List<Tracer> = tracers.map {
    // Tracers that are already guarded are kept as they are, which avoids wrapping them twice.
    it as? SafeDelegatingTracer ?: SafeDelegatingTracer(it)
  }

  override fun startTrace(key: String, level: TracingLevel): TraceHandle {
    val handles = safeTracers.map {
      it.startTrace(key, level)
    }
    // An empty set gives the no-op handle, and a single tracer's handle is returned without a
    // wrapper.
    return when (handles.size) {
      0 -> NoopTraceHandle
      1 -> handles.first()
      else -> CompositeTraceHandle(handles)
    }
  }

  private class CompositeTraceHandle(private val handles: List<TraceHandle>) : TraceHandle {

    override fun putAttribute(attribute: String) {
      // Every handle here comes from a guarded tracer and swallows its own failures, so one
      // failing handle does not stop the loop.
      handles.forEach {
        it.putAttribute(attribute)
      }
    }

    override fun stop() {
      handles.forEach {
        it.stop()
      }
    }

    override fun dispose() {
      handles.forEach {
        it.dispose()
      }
    }
  }
}
