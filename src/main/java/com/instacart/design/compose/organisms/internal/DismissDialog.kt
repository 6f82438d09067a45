package com.instacart.design.compose.organisms.internal

/**
 * Sealed, so the when in AlertBuilder.build() stays exhaustive.
 */
internal sealed class DismissDialog {

    /**
     * Description: Dismiss Handler that prevents Dialog from being dismissed
     */
    data object NonDismissable : DismissDialog()

    /**
     * Description: Handler that Closes the Dialog
     */
    class Dismissable(val onDismissRequest: () -> Unit): DismissDialog()
}
