/*
 * How important a trace is; the filters use it to decide which traces to start.
 */
package com.instacart.shopper.tracing

enum class TracingLevel {
  CRITICAL,
  NORMAL
}
