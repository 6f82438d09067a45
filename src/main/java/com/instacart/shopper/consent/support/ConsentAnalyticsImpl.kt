/*
 * Holds the analytics, session, driver and device-id services that ConsentedCategoriesRepoImpl
 * reads when it reports consent.
 */
package com.instacart.shopper.consent.support

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.core.utils.android.DeviceIdHolderImpl
import com.instacart.shopper.core.utils.android.LoggedInSessionIdImpl
import com.instacart.shopper.data.driver.DriverProvider

import javax.inject.Inject

class ConsentAnalyticsImpl @Inject constructor(
  val analytics: AnalyticsApi,
  val loggedInSessionId: LoggedInSessionIdImpl,
  val driverProvider: DriverProvider,
  val deviceIdHolder: DeviceIdHolderImpl,
) {

  companion object {

    /**
     * Converts categories to ascending Long ids, so {Analytics, StrictlyNecessary} becomes [1, 2].
     */
    @JvmStatic
    fun Collection<Consent.Category>.toIds() =
      map { it.id.toLong() }.sorted()
  }
}
