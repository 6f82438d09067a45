/*
 * Adapts Sentry transactions to the tracing interface. Each trace opens a transaction through the
 * injected function, and the handle finishes that transaction with status OK or CANCELLED.
 */
package com.instacart.shopper.tracing.impl

import com.instacart.shopper.tracing.TraceHandle
import com.instacart.shopper.tracing.Tracer
import com.instacart.shopper.tracing.TracingLevel
import io.sentry.ITransaction
import io.sentry.SpanStatus

class SentryTracer(
  private val startTransaction: (String, String) -> ITransaction
) : Tracer {

  override fun startTrace(key: String, level: TracingLevel): TraceHandle {
    // The level is ignored here, and every trace uses the same operation name.
    return SentryTraceHandle(startTransaction(key, "performance.trace"))
  }

  private class SentryTraceHandle(private val transaction: ITransaction) : TraceHandle {

    override fun putAttribute(attribute: String) {
      transaction.setData(attribute, "injectable")
    }

    override fun stop() {
      transaction.finish(SpanStatus.OK)
    }

    override fun dispose() {
      // Dispose also finishes the transaction, but with a cancelled status.
      transaction.finish(SpanStatus.CANCELLED)
    }
  }
}
