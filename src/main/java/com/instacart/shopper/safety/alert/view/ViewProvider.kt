/*
 * Holds the SafetyAlertActivity so other code can reach it.
 */
package com.instacart.shopper.safety.alert.view

import com.instacart.shopper.safety.alert.SafetyAlertActivity

class ViewProvider(
    val activity: SafetyAlertActivity
)
