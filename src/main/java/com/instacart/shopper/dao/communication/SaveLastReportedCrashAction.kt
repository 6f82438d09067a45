/*
 * Stores a crash timestamp under the key lastReportedCrash in the crash reporter's preferences
 * when run, and applies the edit.
 */
package com.instacart.shopper.dao.communication

import com.instacart.telvaren.v2.internal.error.ISCrashReporter
import io.reactivex.rxjava3.functions.Action

internal class SaveLastReportedCrashAction(
  private val reporter: ISCrashReporter,
  private val timestamp: Long
) : Action {

  override fun run() {
    with(reporter.prefs.edit()) {
      putLong("lastReportedCrash", timestamp)
      apply()
    }
  }
}
