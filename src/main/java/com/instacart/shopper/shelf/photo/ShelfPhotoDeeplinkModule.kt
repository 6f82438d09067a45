/*
 * Maps a deep link to an Intent that opens ShelfPhotoViewerActivity.
 */
package com.instacart.shopper.shelf.photo

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.shelf.photo.fullscreen.ShelfPhotoViewerActivity

object ShelfPhotoDeeplinkModule {

    /**
     * JvmStatic exposes it as a static method to Java callers.
     */
    @JvmStatic
    @ShopperDeepLink
    fun shelfPhotoViewer(context: Context): Intent {
        return Intent(context, ShelfPhotoViewerActivity::class.java)
    }
}
