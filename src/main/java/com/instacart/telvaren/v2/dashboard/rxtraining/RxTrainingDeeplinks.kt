/*
 * Builds the Intent that opens RxTrainingActivity through a static factory carrying the
 * ShopperDeepLink annotation.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object RxTrainingDeeplinks {
    @ShopperDeepLink
    @JvmStatic
    fun rxTraining(context: Context): Intent {
        return Intent(context, RxTrainingActivity::class.java)
    }
}
