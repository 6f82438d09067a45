/*
 * Builds the Intent that opens SentimentDriversActivity when the deep link is followed. It copies
 * the SentimentDriversData from args under "SURVEY_TYPE_EXTRA", and when that entry is missing it
 * returns the intent without the extra.
 */
package com.instacart.shopper.survey.sentiment_drivers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.navigation.ShopperDeepLink

object SentimentDriversDeepLinks {
    @ShopperDeepLink
    @JvmStatic
    fun screen(context: Context, args: Bundle): Intent {
        return Intent(context, SentimentDriversActivity::class.java).apply {
            BundleExt.getParcelableCompat<SentimentDriversData>(args, "SURVEY_TYPE_EXTRA", SentimentDriversData::class.java)?.let {
                putExtra("SURVEY_TYPE_EXTRA", it)
            }
        }
    }
}
