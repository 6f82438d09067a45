/*
 * Maps the feedback intro deep link to an Intent for FeedbackIntroActivity, which adds no ids;
 * missing id extras become -1.
 */
package com.instacart.shopper.delivery.feedback.intro

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object FeedbackIntroDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun feedbackIntro(context: Context): Intent {
        return Intent(context, FeedbackIntroActivity::class.java)
    }
}
