package com.instacart.shopper.picking.utils

import androidx.fragment.app.FragmentActivity

/**
 * Both lambdas take the activity. The optional fields default to null, meaning unset.
 */
data class DependencyCheck(
    val analyticsId: String,
    val isValid: (FragmentActivity) -> Boolean,
    val onInvalidAction: ((FragmentActivity) -> Unit)? = null,
    val handlePermissionRequest: Boolean? = null
)
