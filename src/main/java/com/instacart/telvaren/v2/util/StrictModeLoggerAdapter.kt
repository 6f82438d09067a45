/*
 * Filters StrictMode violations and reports the rest. Untagged socket violations are dropped, as
 * are disk violations raised from Mockito; all others are written to logcat and to the Sentry tree
 * as warnings.
 */
package com.instacart.telvaren.v2.util

import android.os.strictmode.DiskReadViolation
import android.os.strictmode.DiskWriteViolation
import android.os.strictmode.UntaggedSocketViolation
import android.util.Log
import com.instacart.shopper.log.CompositeTree
import com.instacart.shopper.log.LogAttribute
import com.instacart.shopper.log.LogPriority
import com.instacart.shopper.sentry.SentryTree

class StrictModeLoggerAdapter(val sentryTree: SentryTree) {
    companion object {
        private val TAG = StrictModeLoggerAdapter::class.java.simpleName
        private val MIN_TREE_PRIORITY = SentryTree.MIN_EVENT_LEVEL
    }

    /**
     * Takes a Throwable because the android.os.strictmode violation classes are Throwable
     * subclasses. It returns early for each ignored kind, so both sinks see the same set of
     * violations.
     */
    fun log(violation: Throwable) {
        if (violation is UntaggedSocketViolation) {
            // untagged socket violations are not logged
            return
        }
        if (violation is DiskWriteViolation || violation is DiskReadViolation) {
            // disk violations raised from Mockito are not logged
            for (e in violation.stackTrace) {
                // Matching is case sensitive on the class name, and any single Mockito frame
                // anywhere in the trace is enough to skip the report.
                if (e.className.contains("org.mockito", false)) {
                    return
                }
            }
        }
        val message = "StrictMode: $violation"
        Log.w(TAG, message, violation)
        // Sends the same message and throwable to Sentry at WARNING priority with no extra
        // attributes.
        sentryTree.log(CompositeTree.LogData(LogPriority.WARNING, null, message, violation, emptyArray<LogAttribute>(), false))
    }
}
