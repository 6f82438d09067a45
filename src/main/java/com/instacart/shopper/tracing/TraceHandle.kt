/*
 * Per-trace controls: add an attribute, then either finish the trace or abandon it.
 */
package com.instacart.shopper.tracing

interface TraceHandle {
  fun putAttribute(attribute: String)
  fun stop()
  fun dispose()
}
