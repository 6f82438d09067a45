/*
 * Registers a deep link whose handler returns an Intent that opens ISShiftFeedbackActivity from
 * the given context.
 */
package com.instacart.shopper.shift_feedback

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ShiftFeedbackDeepLinks {
    @ShopperDeepLink
    @JvmStatic
    fun shiftFeedback(context: Context): Intent = Intent(context, ISShiftFeedbackActivity::class.java)
}
