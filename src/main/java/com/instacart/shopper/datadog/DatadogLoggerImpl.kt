/*
 * Adapts the DatadogLogger interface to a Datadog Logger that is stored untyped. Each call casts
 * the stored object and forwards the arguments, so a wrong object fails only when first used.
 */
package com.instacart.shopper.datadog

import com.google.gson.JsonArray

/**
 * Each method casts the logger to the Datadog Logger type and throws ClassCastException if it is
 * anything else.
 */
class DatadogLoggerImpl(internal val logger: Any) : DatadogLoggerFactory.DatadogLogger {
    override fun d(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        (logger as com.datadog.android.log.Logger).d(
            message,
            throwable,
            attributes
        )
    }

    override fun w(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        (logger as com.datadog.android.log.Logger).w(
            message,
            throwable,
            attributes
        )
    }

    override fun i(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        (logger as com.datadog.android.log.Logger).i(
            message,
            throwable,
            attributes
        )
    }

    override fun e(message: String, throwable: Throwable?, attributes: Map<String, Any?>) {
        (logger as com.datadog.android.log.Logger).e(
            message,
            throwable,
            attributes
        )
    }

    override fun addAttribute(key: String, value: String?) {
        (logger as com.datadog.android.log.Logger).addAttribute(key, value)
    }

    /**
     * Swaps the arguments back to the key-first order the SDK call takes.
     */
    override fun addAttribute(value: Long, key: String) {
        (logger as com.datadog.android.log.Logger).addAttribute(key, value)
    }

    override fun addTag(key: String, value: String) {
        (logger as com.datadog.android.log.Logger).addTag(key, value)
    }

    /**
     * The array is always stored under the fixed key "roles".
     */
    override fun addAttribute(array: JsonArray) {
        (logger as com.datadog.android.log.Logger).addAttribute("roles", array)
    }

    /**
     * Sets the fixed key is_carrotwork_associate to true. There is no way to set it to false
     * through this method.
     */
    override fun addAttribute() {
        (logger as com.datadog.android.log.Logger).addAttribute("is_carrotwork_associate", true)
    }
}
