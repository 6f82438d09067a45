/*
 * Declares the dependencies the verification screen takes from its parent component.
 * VerificationActivity.inject reads intentProvider directly and passes the other three to the view
 * model factory.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.security.verification.data.VerificationApiImpl

public interface VerificationComponentParent {

    public fun analyticsApi(): AnalyticsApi

    public fun driverProvider(): DriverProvider

    public fun verificationApi(): VerificationApiImpl

    public fun intentProvider(): DefaultIntentProvider
}
