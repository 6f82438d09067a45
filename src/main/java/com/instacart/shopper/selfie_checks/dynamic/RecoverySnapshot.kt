/*
 * Groups the app's foreground, network and login state with a recovery kind.
 */
package com.instacart.shopper.selfie_checks.dynamic

data class RecoverySnapshot(
    val isForeground: Boolean,
    val isNetworkAvailable: Boolean,
    val isLoggedIn: Boolean,
    val recoveryType: RecoveryType,
)
