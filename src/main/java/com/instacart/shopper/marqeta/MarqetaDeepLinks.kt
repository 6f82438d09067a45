/*
 * Builds the deep link targets for the card setup screens. Each function is marked
 * @ShopperDeepLink and made a static method by @JvmStatic. Each one returns an explicit Intent for
 * one activity from the given Context. None of them adds extras or flags, so the target screen
 * gets no arguments from here.
 */
package com.instacart.shopper.marqeta

import android.content.Context
import android.content.Intent

import com.instacart.shopper.marqeta.activation.updated.MarqetaActivationActivity
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayActivity
import com.instacart.shopper.marqeta.landing.addToGPay.UseGPayInterstitialActivity
import com.instacart.shopper.marqeta.landing.cardNotFound.VirtualMarqetaNotFoundActivity
import com.instacart.shopper.marqeta.landing.interstitial.MarqetaInterstitialActivity
import com.instacart.shopper.marqeta.landing.nfcNotSupported.NfcNotSupportedActivity
import com.instacart.shopper.marqeta.virtualMarqeta.AddVirtualMarqetaActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object MarqetaDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun addVirtualMarqeta(context: Context) = Intent(context, AddVirtualMarqetaActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun marqetaSetup(context: Context) = Intent(context, MarqetaActivationActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun marqetaInterstitial(context: Context) = Intent(context, MarqetaInterstitialActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun vmNotFound(context: Context) = Intent(context, VirtualMarqetaNotFoundActivity::class.java)

    /**
     * The function name does not match the screen it opens, which is AddToGooglePayActivity, so
     * look up links by function name, not by screen name.
     */
    @JvmStatic
    @ShopperDeepLink
    fun provision(context: Context) = Intent(context, AddToGooglePayActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun useGooglePay(context: Context) = Intent(context, UseGPayInterstitialActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun nfcNotSupported(context: Context) = Intent(context, NfcNotSupportedActivity::class.java)
}
