/*
 * Parent contract: it supplies the factory from which `BugReportingActivity.inject` takes its app
 * component.
 */
package com.instacart.shopper.bug.reporting

import com.instacart.telvaren.v2.DaggerISAppComponent.BugReportingComponentFactory

interface BugReportingComponent {
  interface Parent {
    fun bugReportingComponentFactory(): BugReportingComponentFactory
  }
}
