/*
 * Maps deep links to intents for the two image screens: the fullscreen viewer gets a bare intent,
 * while the images screen also receives the receipts list from the link arguments.
 */
package com.instacart.shopper.images

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.images.fullscreen.FullscreenImageViewerActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object ImagesDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun fullscreenImageViewer(context: Context): Intent =
        Intent(context, FullscreenImageViewerActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun images(context: Context, args: Bundle): Intent =
        Intent(context, ImagesActivity::class.java).apply {
            // A missing list becomes an empty one, so the intent carries this extra in every case.
            putStringArrayListExtra(
                "receipts_images",
                args.getStringArrayList("receipts_images") ?: arrayListOf()
            )
        }
}
