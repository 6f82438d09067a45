package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.text.internal.ValueText

/**
 * equals stays generated; the custom hashCode uses the same two fields, so equal results still
 * hash equally.
 */
data class RemoveResults(
    val toastMessage: ValueText?,
    val isFullScreenRefreshNeeded: Boolean
) {
    // The refresh flag comes first in hashing and in the printed form
    override fun hashCode(): Int =
        isFullScreenRefreshNeeded.hashCode() * 31 + (toastMessage?.hashCode() ?: 0)

    override fun toString(): String =
        "RemoveResults(isFullScreenRefreshNeeded=$isFullScreenRefreshNeeded, toastMessage=$toastMessage)"
}
