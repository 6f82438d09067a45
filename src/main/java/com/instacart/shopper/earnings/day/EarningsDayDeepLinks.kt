/*
 * Handles two deep links that both open ISEarningsDayActivity. Before the intent is built, each
 * entry point makes sure extras holds an "earning_daily" ISDailyEarning. When that key is missing,
 * it is built from a "day" string in yyyy-MM-dd form. An existing earning_daily is left as it is.
 * If neither key is present, extras is not changed.
 */
package com.instacart.shopper.earnings.day

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarning
import com.instacart.shopper.navigation.ShopperDeepLink
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object EarningsDayDeepLinks {

    // Builds the "earning_daily" extra from the "day" extra when it is missing
    @Throws(ParseException::class)
    private fun handleEarningsDayDeepLink(extras: Bundle) {
        val dailyEarning =
            BundleExt.getParcelableCompat(extras, "earning_daily", ISDailyEarning::class.java)
        if (dailyEarning == null) {
            extras.getString("day")?.let {
                extras.putParcelable(
                    "earning_daily",
                    ISDailyEarning(
                        date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it)!!
                    )
                )
            }
        }
    }

    @JvmStatic
    @ShopperDeepLink
    @Keep
    @Throws(ParseException::class)
    fun earningsDay(context: Context, extras: Bundle): Intent {
        // The intent only names the target activity. The extras are changed in place and are not
        // attached here.
        val intent = Intent(context, ISEarningsDayActivity::class.java)
        handleEarningsDayDeepLink(extras)
        return intent
    }

    @JvmStatic
    @ShopperDeepLink
    @Keep
    @Throws(ParseException::class)
    fun earningsDayProgressTracker(context: Context, extras: Bundle): Intent {
        val intent = Intent(context, ISEarningsDayActivity::class.java)
        handleEarningsDayDeepLink(extras)
        return intent
    }
}
