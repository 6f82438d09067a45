/*
 * Sealed set of click outcomes: a confirmation sheet whose buttons nest further OnClick values, a
 * deep link, removal of a method by its id, or dismissal.
 */
package com.instacart.shopper.earnings.payment.methods.data

sealed class OnClick {
    data class ConfirmationSheet(
        val imageUrl: String?,
        val title: String,
        val description: String?,
        val buttons: List<Button>,
    ) : OnClick()

    data class DeepLink(val deepLink: String) : OnClick()

    data class RemoveMethod(val methodId: String) : OnClick()

    data object Dismiss : OnClick() {
        override fun toString(): String = "Dismiss"
    }
}
