/*
 * Carries the toast configuration used for repositioning reinforcement.
 */
package com.instacart.shopper.head.to.store.models

data class RepositioningReinforcementData(
    val toastConfig: ToastConfig,
)
