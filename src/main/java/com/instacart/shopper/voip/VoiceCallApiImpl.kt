/*
 * Opens the in-app VoIP call screen only when the cached driver is flagged wifi-only, passing the
 * delivery id and the target as extras; the Boolean result tells the caller whether the call was
 * started here.
 */
package com.instacart.shopper.voip

import android.content.Intent

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.voip.ui.VoIPCallActivity

class VoiceCallApiImpl(
    private val context: ContextThemeWrapper,
    private val driverProvider: DriverProvider
) {

    fun startCallMaybe(orderDeliveryId: Long, callTarget: VoiceCallTarget): Boolean {
        val driver = driverProvider.cachedDriver()
        // A null cached driver counts as not wifi-only, so the method returns false.
        if (driver != null && driver.isWifiOnly) {
            context.startActivity(
                Intent(context, VoIPCallActivity::class.java).apply {
                    putExtra("order_delivery_id", orderDeliveryId)
                    putExtra("target", callTarget)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
            return true
        }
        return false
    }
}
