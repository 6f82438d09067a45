/*
 * Holds screen state: a loading flag, optional content, an optional alert and an optional toast,
 * with all of them empty by default.
 */
package com.instacart.shopper.preferences.heavy.order

import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

data class HeavyOrderPreferencesState(
    val loading: Boolean = false,
    val content: HeavyOrderPreferencesServiceModel? = null,
    val alertSpec: AlertSpec? = null,
    val toastEffect: ToastEffectSpec? = null,
)
