/*
 * Implements every DatadogLogger method as an empty body, so log entries, attributes and tags are
 * discarded. DatadogTree returns this object when no SDK core is available. Callers can then log
 * without null checks, and the shopper attributes set in newLogger are silently ignored.
 */
package com.instacart.shopper.datadog

import com.google.gson.JsonArray

object NoopDatadogLogger : DatadogLoggerFactory.DatadogLogger {
    override fun d(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
    }

    override fun w(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
    }

    override fun i(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
    }

    override fun e(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
    }

    override fun addAttribute(key: String, value: String?) {
    }

    override fun addAttribute(value: Long, key: String) {
    }

    override fun addTag(key: String, value: String) {
    }

    override fun addAttribute(array: JsonArray) {
    }

    override fun addAttribute() {
    }
}
