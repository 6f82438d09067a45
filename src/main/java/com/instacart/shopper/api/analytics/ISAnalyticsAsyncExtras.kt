/*
 * Copies an Intent's extras into a map once, at construction.
 */
package com.instacart.shopper.api.analytics

import android.content.Intent
import com.instacart.shopper.core.utils.android.ext.BundleExt

class ISAnalyticsAsyncExtras(intent: Intent) {
    /**
     * Falls back to an empty map when the intent has no extras.
     */
    val extrasMap: Map<*, *> = intent.extras?.let { BundleExt.toMap(it) } ?: mapOf<Any, Any>()
}
