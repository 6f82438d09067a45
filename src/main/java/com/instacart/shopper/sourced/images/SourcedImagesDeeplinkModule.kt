/*
 * A deep-link entry that returns an explicit Intent opening SourcedImagesActivity; JvmStatic makes
 * it a real static method.
 */
package com.instacart.shopper.sourced.images

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SourcedImagesDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun sourcedImages(context: Context): Intent =
        Intent(context, SourcedImagesActivity::class.java)
}
