/*
 * Declares the logging surface that DatadogTree writes through, with four severity methods taking
 * a message, an optional throwable and an attribute map. It also has setters for logger-wide
 * attributes and tags. In this code it is implemented by DatadogLoggerImpl and NoopDatadogLogger.
 */
package com.instacart.shopper.datadog

import com.google.gson.JsonArray

interface DatadogLoggerFactory {
    interface DatadogLogger {
        fun d(message: String, throwable: Throwable?, attributes: Map<String, Any?>)
        fun w(message: String, throwable: Throwable?, attributes: Map<String, Any?>)
        fun i(message: String, throwable: Throwable?, attributes: Map<String, Any?>)
        fun e(message: String, throwable: Throwable?, attributes: Map<String, Any?>)
        fun addAttribute(key: String, value: String?)
        /**
         * Takes the value before the key, the reverse of the String overload.
         */
        fun addAttribute(value: Long, key: String)
        fun addTag(key: String, value: String)
        fun addAttribute(array: JsonArray)
        fun addAttribute()
    }
}
