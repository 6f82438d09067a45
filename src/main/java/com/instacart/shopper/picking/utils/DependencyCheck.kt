package com.instacart.shopper.picking.utils

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single

/**
 * Both lambdas take the activity. The optional fields default to null, meaning unset.
 */
data class DependencyCheck(
    val analyticsId: String,
    val checkInterval: Int,
    val isValid: (FragmentActivity) -> Single<Boolean>,
    val onInvalidAction: ((FragmentActivity) -> Unit)? = null,
    val handlePermissionRequest: Boolean? = null
)
