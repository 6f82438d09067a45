/*
 * A ShopperDeepLink handler that returns an explicit Intent opening ModalityPickerActivity from
 * the given context.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ModalityPickerDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun modalityPicker(context: Context): Intent =
        Intent(context, ModalityPickerActivity::class.java)
}
