/*
 * Declares one callback, onClick, that is handed an Intent.
 */
package com.instacart.shopper.notification

import android.content.Intent

interface NotificationClickSideEffect {
    fun onClick(intent: Intent)
}
