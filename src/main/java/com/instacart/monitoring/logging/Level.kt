/*
 * Severity levels used to classify library log entries.
 */
package com.instacart.monitoring.logging

enum class Level {
    VERBOSE,
    INFO,
    DEBUG,
    WARNING,
    ERROR,
}
