/*
 * Builds Intents for two deep links, one opening the zone change map and one opening the peak pay
 * screen. Both read the deep link Uri from the extras Bundle and copy its zone_id query value onto
 * the Intent under the same key.
 */
package com.instacart.shopper.earnings.peak.pay.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.earnings.peak.pay.PeakPayActivity
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapActivity
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri

object PeakPayDeeplinkModule {

    // Opens the zone map, passing along the optional zone_id query parameter
    @JvmStatic
    @ShopperDeepLink
    fun changeZones(context: Context, extras: Bundle): Intent {
        return Intent(context, ChangeZoneMapActivity::class.java).apply {
            val uri = getDeepLinkUri(extras)

            // getQueryParameter gives null when zone_id is absent, so the extra is then left
            // unset. When present, the value is passed on as a String, not parsed.
            val zoneId = uri.getQueryParameter("zone_id")
            zoneId?.let {
                putExtra("zone_id", it)
            }
        }
    }

    // Opens peak pay, passing along the optional zone_id query parameter
    @JvmStatic
    @ShopperDeepLink
    fun peakPay(context: Context, extras: Bundle): Intent {
        return Intent(context, PeakPayActivity::class.java).apply {
            val uri = getDeepLinkUri(extras)

            // Same handling as changeZones, so both screens receive zone_id in the same form.
            val zoneId = uri.getQueryParameter("zone_id")
            zoneId?.let {
                putExtra("zone_id", it)
            }
        }
    }
}
