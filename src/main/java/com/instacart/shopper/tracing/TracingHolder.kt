/*
 * A mutable global tracer slot that stays a no-op until something assigns a tracer to it.
 */
package com.instacart.shopper.tracing

object TracingHolder {
    var tracer: Tracer = NoopTracer
}
