/*
 * Carries the text for a confirm dialog: both titles and both button labels.
 */
package com.instacart.shopper.batch_accept_iss

data class ConfirmDialogViewState(
    val title: String,
    val subtitle: String,
    val confirmCopy: String,
    val cancelCopy: String
)
