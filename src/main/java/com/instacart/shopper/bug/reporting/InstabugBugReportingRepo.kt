/*
 * Contract for reading and setting whether bug reports go to Instabug.
 */
package com.instacart.shopper.bug.reporting

import io.reactivex.rxjava3.core.Observable

interface InstabugBugReportingRepo {
    fun observeInstabugBugReportingEnabled(): Observable<Boolean>

    fun setInstabugBugReportingEnabled(isEnabled: Boolean)
}
