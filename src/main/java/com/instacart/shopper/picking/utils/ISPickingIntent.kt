/*
 * Holds an intent's action and extras as plain data with equality.
 */
package com.instacart.shopper.picking.utils

import android.content.Intent
import com.instacart.shopper.core.utils.android.ext.BundleExt

data class ISPickingIntent(val action: String?, val extras: LinkedHashMap<String, Any?>?) {
    /**
     * A null intent, or one without extras, gives nulls.
     */
    constructor(intent: Intent?) : this(intent?.action, intent?.extras?.let { LinkedHashMap(BundleExt.toMap(it)) })
}
