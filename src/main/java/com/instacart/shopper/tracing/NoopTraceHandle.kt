/*
 * A handle whose methods all do nothing, used for traces that were not started.
 */
package com.instacart.shopper.tracing

object NoopTraceHandle : TraceHandle {
  override fun putAttribute(attribute: String) = Unit

  override fun stop() = Unit

  override fun dispose() = Unit
}
