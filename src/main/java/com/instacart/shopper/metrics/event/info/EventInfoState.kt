/*
 * Immutable state for the event info screen: loading flag, card specs, initial expansion,
 * screenshot request, optional toast and error.
 */
package com.instacart.shopper.metrics.event.info

import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

data class EventInfoState(
    val isLoading: Boolean = false,
    val spec: List<EventInfoSpec> = emptyList(),
    val startExpanded: Boolean = false,
    val takeScreenshot: Boolean = false,
    val toastEffectSpec: ToastEffectSpec? = null,
    val throwable: Throwable? = null,
)
