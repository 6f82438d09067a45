package com.instacart.design.compose.molecules.buttons.specs

import android.content.Context

import com.instacart.shopper.core.utils.android.ext.findActivity

/**
 * The action is typed Nothing?, so it is always null.
 */
data class OnBackPressedCaller(
    val context: Context?,
    val action: Nothing? = null
) : () -> Unit {
    // Dispatches a back press to the activity hosting the context, if any.
    override fun invoke() {
        // This does nothing when the context is null or no activity is found for it.
        context
            .findActivity()
            ?.onBackPressed()
    }
}
