/*
 * Registers the consent preferences screen as a shopper deep link. The intent it builds has no
 * origin extra, so the activity falls back to Settings.
 */
package com.instacart.shopper.consent.support.ui.preferences

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ConsentPreferencesDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun consentPreferences(context: Context): Intent {
        return Intent(context, ConsentPreferencesActivity::class.java)
    }
}
