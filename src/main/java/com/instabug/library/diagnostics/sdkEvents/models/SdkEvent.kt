package com.instabug.library.diagnostics.sdkEvents.models

/**
 * Represents a named SDK event with a recording counter
 * @param key [String] the name of the recorded event
 * @param count [Int] how many times the event was recorded
 */
internal data class SdkEvent(
    val key: String,
    val count: Int
) {
    /**
     * Prints "SDKEvent", the form that appears in the invalid-event log line.
     */
    override fun toString(): String = "SDKEvent(key=$key, count=$count)"
}
