package com.instacart.shopper.rpc

import com.instacart.shopper.log.Codeowner_sharedshopper_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * The require functions throw an RpcValidationException prefixed with context. The log functions
 * only log an error under rpcResponseClassName and then return, so callers continue with the bad
 * value.
 */
class ValidationScope(
    val context: String,
    val rpcResponseClassName: String? = null,
) {
    /**
     * This prefix is applied to every log line through logger().tag.
     */
    val tag: String get() = "[RpcValidation] [$context]"

    // region requireNotNull

    /**
     * Throws [RpcValidationException] if [value] is null
     *
     * @param name field name for error message
     * @param value the value to validate for null
     * @return the value, not null
     * @throws RpcValidationException if value is null
     */
    fun <T : Any> requireNotNull(value: T?, name: String): T {
        if (value == null) {
            throw RpcValidationException("$name is required but was null", context)
        }
        return value
    }

    /**
     * Throws [RpcValidationException] if [value] is null or blank.
     *
     * @param name field name for error message
     * @param value the value to validate for null or blank
     * @return the value, neither null nor blank
     * @throws RpcValidationException if value is null or blank
     */
    fun requireNotNullOrBlank(value: String?, name: String): String {
        if (value.isNullOrBlank()) {
            // The message tells null apart from blank. For example, name "id" with value "  "
            // gives "[ctx] id is required but was blank".
            throw RpcValidationException("$name is required but was ${if (value == null) "null" else "blank"}", context)
        }
        return value
    }

    /** Receiver form of [requireNotNull], as the scope's callers use it on a response field. */
    @JvmName("requireReceiverNotNull")
    fun <T : Any> T?.requireNotNull(title: String): T = requireNotNull(this, title)

    /** Receiver form of [requireNotNullOrBlank]. */
    @JvmName("requireReceiverNotNullOrBlank")
    fun String?.requireNotNullOrBlank(title: String): String = requireNotNullOrBlank(this, title)

    // endregion

    // region logIfNull

    /**
     * Logs an error if [value] is null.
     *
     * @param name field name for error message
     * @param value the value to validate
     */
    fun logIfNull(value: Any?, name: String) {
        if (value == null) {
            logger().e("[$rpcResponseClassName] $name is required but was null")
        }
    }

    /**
     * Logs an error if this value is null; the form used on a value inside the scope.
     *
     * @param name field name for error message
     */
    @JvmName("logReceiverIfNull")
    fun Any?.logIfNull(name: String) = logIfNull(this, name)

    /**
     * Logs an error if [value] is null or blank.
     *
     * @param name field name for error message
     * @param value the value to validate
     */
    fun logIfNullOrBlank(value: String?, name: String) {
        if (value.isNullOrBlank()) {
            val logger = logger()
            val state = if (value == null) "null" else "blank"
            logger.e("[$rpcResponseClassName] $name is required but was $state")
        }
    }

    /** Logs as [logIfNullOrBlank] does and gives the value back, so callers can fall back on it. */
    @JvmName("logReceiverIfNullOrBlank")
    fun String?.logIfNullOrBlank(title: String): String? = also { logIfNullOrBlank(it, title) }

    // endregion

    // region logIfEmpty

    /**
     * Logs an error if [value] has zero elements.
     *
     * @param name field name for error message
     * @param value the value to validate
     */
    fun logIfEmpty(name: String, value: List<*>) {
        if (value.isEmpty()) {
            logger().e("[$rpcResponseClassName] $name cannot be empty")
        }
    }

    // endregion

    // region logIfFalse

    /**
     * Logs an error if [condition] is false; called on the value that the condition is about.
     *
     * @param condition the condition to check
     * @param name description of what condition is being checked
     */
    fun Float?.logIfFalse(condition: Boolean, name: String) {
        // Only condition decides whether to log; name just describes the check in the message.
        if (!condition) {
            logger().e("[$rpcResponseClassName] $name does not meet the required condition")
        }
    }

    // endregion

    // region requireNotEmpty

    /**
     * Throws [RpcValidationException] if [value] has zero elements.
     *
     * @param name field name for error message
     * @param value the value to validate
     * @throws RpcValidationException if value has zero elements
     */
    fun requireNotEmpty(name: String, value: List<*>) {
        if (value.isEmpty()) {
            throw RpcValidationException("$name cannot be empty", context)
        }
    }

    /** Receiver form of [requireNotEmpty]; gives the list back. */
    fun <T> List<T>.requireNotEmpty(title: String): List<T> = also { requireNotEmpty(title, it) }

    // endregion

    // region requireGreaterThanZero

    /**
     * Throws [RpcValidationException] if [value] is null or <= 0.
     *
     * @param id field name for error message
     * @param value the ID value to validate
     * @throws RpcValidationException if value is null or <= 0
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun requireGreaterThanZero(id: String, value: Long?): Long {
        // Returns the value as a non-null Long so callers can use the result directly. For
        // example, 5 returns 5, 0 throws "must be greater than 0", and null throws "required but
        // was null".
        if (value == null) {
            throw RpcValidationException("$id is required but was null", context)
        }
        if (value <= 0L) {
            throw RpcValidationException("$id must be greater than 0", context)
        }
        return value
    }

    // endregion

    // Uses the code owner's team logger when one is set, otherwise the default Timber logger
    private fun logger(): Logger {
        val team = Codeowner_sharedshopper_rpcpublic.CODEOWNER
        val logger: Logger = if (team != null) {
            // When CODEOWNER is set, teamTimberLoggers must contain that team; a missing entry
            // throws NullPointerException.
            teamTimberLoggers[team]!!
        } else {
            TimberLogger
        }
        return logger.tag(tag)
    }
}
