/*
 * Builds a bare intent for the upload screen; the id and image_type extras that inject requires
 * are not set here.
 */
package com.instacart.shopper.evidence_upload.impl

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object EvidenceUploadDeeplinks {

    @ShopperDeepLink
    @JvmStatic
    fun camera(context: Context): Intent {
        return Intent(context, EvidenceUploadActivity::class.java)
    }
}
