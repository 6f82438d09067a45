package com.instacart.shopper.picking.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Single

/**
 * isValid takes the state's context and onInvalidAction the activity. The optional fields default
 * to null, meaning unset.
 */
data class DependencyCheck(
    val analyticsId: String,
    val checkInterval: Int,
    val isValid: (Context) -> Single<Boolean>,
    val onInvalidAction: ((FragmentActivity) -> Unit)? = null,
    val handlePermissionRequest: Boolean? = null
)
