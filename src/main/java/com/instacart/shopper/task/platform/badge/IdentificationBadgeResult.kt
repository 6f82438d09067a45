/*
 * Outcomes the badge view model reduces into state: a loaded badge, which may be null, a
 * navigation effect, or a caught error.
 */
package com.instacart.shopper.task.platform.badge

import com.instacart.shopper.mvi.MviResult

internal sealed class IdentificationBadgeResult : MviResult()  {
    data class ScreenLoaded(val badge: Badge?) : IdentificationBadgeResult()
    data class EffectResult(val effect: IdentificationBadgeEffect.Navigate) : IdentificationBadgeResult()
    data class Error(val throwable: Throwable) : IdentificationBadgeResult()
}
