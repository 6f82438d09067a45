/*
 * Keeps the analytics API together with the last stepper state seen, which starts as null.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.instacart.shopper.analytics.AnalyticsApi

class ComplianceMaxDeliveryDistanceAnalyticsImpl(val analyticsApi: AnalyticsApi) {

  var previousStepperState: StepperState? = null
}
