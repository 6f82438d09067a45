/*
 * Holds the body text, title and main button label for a dialog.
 */
package com.instacart.shopper.batch_accept_iss

internal data class ISConfirmationDialog(
    val details: String,
    val title: String,
    val primaryBtnText: String
)
