package com.instacart.shopper.batch_nudge

import android.app.Activity
import com.instacart.shopper.navigation.DefaultIntentProvider

class BatchNudgeDelegateImpl(
    val intentProvider: DefaultIntentProvider
) {
    /**
     * batch_id may arrive as a Long or a numeric String, for example "42" becomes 42. A missing or
     * non-numeric value gives -1.
     */
    fun batchId(activity: Activity): Long {
        return activity.intent.extras?.get("batch_id").let { it as? Long } ?: activity.intent.extras?.get("batch_id").let { it as? String }?.toLongOrNull() ?: -1L
    }
}
