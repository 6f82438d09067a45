/*
 * Immutable scan-code screen snapshot; its defaults describe a loading screen with no data, toast
 * or timer, where continuing is not yet allowed.
 */
package com.instacart.shopper.checkout.bypass.scan_code

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import kotlin.time.Duration

data class ScanCodeState(
    val isLoading : Boolean = true,
    val data: ScanCodeData? = null,
    val warehouseLogoUrl: String = "",
    val toast: ToastEffectSpec? = null,
    val canContinue: Boolean = false,
    val scanTimerDuration: Duration? = null
)
