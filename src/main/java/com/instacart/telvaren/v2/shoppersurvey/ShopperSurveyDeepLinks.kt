/*
 * Builds the launch Intent for the NPS survey deep link. It opens ISShopperSurveyActivity with a
 * string extra naming the survey strategy.
 */
package com.instacart.telvaren.v2.shoppersurvey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.navigation.ShopperDeepLink
import kotlin.jvm.JvmStatic

object ShopperSurveyDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    @Suppress("UNUSED")
    fun npsSurvey(context: Context): Intent {
        return Intent(context, ISShopperSurveyActivity::class.java).apply {
            Bundle().also {
                TimberLogger.d("Building notification intent for NPS Survey")
                // The Bundle is merged into the intent by putExtras. Key and value are plain
                // literals, so any reader must use the same strings.
                it.putString("survey_key_strategy", "NPS Survey")
                putExtras(it)
            }
        }
    }
}
