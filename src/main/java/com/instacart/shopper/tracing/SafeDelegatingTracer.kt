/*
 * Wraps a tracer so that tracing failures do not reach the caller. Starting a trace returns the
 * delegate's handle inside a guard, and that guard catches any Throwable from attribute, stop and
 * dispose calls. If starting the trace fails, the no-op handle is returned instead. Each caught
 * failure is wrapped in a TracerException and logged as a warning rather than rethrown.
 */
package com.instacart.shopper.tracing

import com.instacart.shopper.log.Codeowner_sharedshopper_tracingimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

class SafeDelegatingTracer(private val delegate: Tracer) : Tracer {

  override fun startTrace(key: String, level: TracingLevel): TraceHandle {
    return try {
      // Successful handles are wrapped too, so every later call on them is guarded.
      SafeTraceHandle(delegate.startTrace(key, level))
    } catch (e: Throwable) {
      val exception = TracerException("Failed to start trace for key: $key", e)
      exception.logWarning()
      NoopTraceHandle
    }
  }

  private class SafeTraceHandle(private val delegate: TraceHandle) : TraceHandle {
    override fun putAttribute(attribute: String) {
      try {
        delegate.putAttribute(attribute)
      } catch (e: Throwable) {
        // The attribute passed in is not included in this message.
        val exception = TracerException("Failed to set trace attribute: injectable", e)
        exception.logWarning()
      }
    }

    override fun stop() {
      try {
        delegate.stop()
      } catch (e: Throwable) {
        val exception = TracerException("Failed to stop trace", e)
        exception.logWarning()
      }
    }

    override fun dispose() {
      try {
        delegate.dispose()
      } catch (e: Throwable) {
        val exception = TracerException("Failed to dispose trace", e)
        exception.logWarning()
      }
    }
  }
}

// Logs through the code owner's team logger when one is set, else through the default logger.
private fun TracerException.logWarning() {
  val team: Team? = Codeowner_sharedshopper_tracingimpl.CODEOWNER
  val logger: Logger = if (team != null) {
    teamTimberLoggers[team]!!
  } else {
    TimberLogger
  }
  // The format call puts the exception's own message after the prefix, giving for example "Tracing
  // operation failed: Failed to stop trace".
  logger.w(this, "Tracing operation failed: %s".format(message))
}
