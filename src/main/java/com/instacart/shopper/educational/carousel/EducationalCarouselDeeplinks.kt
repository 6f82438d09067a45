/*
 * Turns a shopper deep link into an intent that opens the carousel activity, copying each URI
 * query parameter into an intent extra.
 */
package com.instacart.shopper.educational.carousel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri

object EducationalCarouselDeeplinks {
    @ShopperDeepLink
    @JvmStatic
    fun educationalCarousel(context: Context, extras: Bundle?): Intent {
        return Intent(context, EducationalCarouselActivity::class.java).apply {
            // extras must be non-null. Each query value is stored as a string extra, so a "type"
            // parameter becomes the activity's carousel type.
            val uri = getDeepLinkUri(extras!!)
            uri.queryParameterNames.forEach { key -> putExtra(key, uri.getQueryParameter(key)) }
        }
    }
}
