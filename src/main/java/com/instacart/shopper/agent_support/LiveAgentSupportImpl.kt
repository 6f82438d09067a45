/*
 * Sends every support call to a delegate chosen from the configured live agent vendor. The vendor
 * is read again on each call, so a config change applies to the next call. UJET logs an error and
 * falls back to the Genesys delegate. UNKNOWN or no vendor gives null, and each call then does
 * nothing.
 */
package com.instacart.shopper.agent_support

import android.content.Context
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.common.SupportVendor
import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.log.legacy.Timber

class LiveAgentSupportImpl(
  private val genesysDelegate: SupportLiveAgentDelegate,
  private val configuration: PreferenceBackedShopperConfig,
) : SupportController, SupportConfigUpdateSupport, SupportInitializer, UserLogoutCallback {

  /**
   * Example: vendor GENESYS returns genesysDelegate. Vendor null returns null, so start(...) then
   * opens nothing.
   */
  fun getSupportDelegate(): SupportLiveAgentDelegate? =
    when (configuration.liveAgentSupportVendor) {
      SupportVendor.UJET -> {
        Timber.e("UJET is no longer supported! Falling back to Genesys")
        genesysDelegate
      }

      SupportVendor.GENESYS -> genesysDelegate
      SupportVendor.UNKNOWN, null -> null
    }

  override fun initialize() {
    getSupportDelegate()?.initialize()
  }

  override fun logout() {
    getSupportDelegate()?.logout()
  }

  override fun start(
    context: Context,
    options: SupportOptions,
  ) {
    getSupportDelegate()?.start(context, options)
  }

  override fun updateWith(driver: ISDriver) {
    getSupportDelegate()?.updateWith(driver)
  }
}
