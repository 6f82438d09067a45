/*
 * Keeps the Instabug flag in memory only, starting at false, so it resets each time this object is
 * created.
 */
package com.instacart.shopper.bug.reporting

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

class InstabugBugReportingRepoImpl : InstabugBugReportingRepo {

    // Non-persistent state for whether bugs should be sent to Instabug
    private val instabugBugReportingEnabledRelay = BehaviorRelay.createDefault(false)

    /**
     * New subscribers get the current value first. After that, repeated sets drop out, so calling
     * set with false at the start emits nothing new.
     */
    override fun observeInstabugBugReportingEnabled(): Observable<Boolean> =
        instabugBugReportingEnabledRelay.distinctUntilChanged()

    override fun setInstabugBugReportingEnabled(isEnabled: Boolean) {
        instabugBugReportingEnabledRelay.accept(isEnabled)
    }
}
