/*
 * Deep link entry for the photo screen. It returns an intent for `ReimbursementViewPhotoActivity`
 * with no extras attached.
 */
package com.instacart.shopper.reimbursement.view.photo

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object ReimbursementViewPhotoDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun reimbursementViewPhoto(context: Context) : Intent {
        return Intent(context, ReimbursementViewPhotoActivity::class.java)
    }
}
