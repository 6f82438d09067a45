/*
 * Exposes two deep-link entry points that build explicit intents. reconciliationSurvey opens the
 * survey activity in the v2 package, and reconciliationSurveyOld opens the activity in this
 * package.
 */
package com.instacart.shopper.reconciliation.survey

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReconciliationSurveyDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun reconciliationSurvey(context: Context) = Intent(
        context,
        com.instacart.shopper.reconciliation.survey.v2.ReconciliationSurveyActivity::class.java
    )

    @JvmStatic
    @ShopperDeepLink
    fun reconciliationSurveyOld(context: Context) = Intent(
        context,
        ReconciliationSurveyActivity::class.java
    )
}
