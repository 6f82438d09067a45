/*
 * Wraps ReceiptPlaceholder as a ContentSlot, so the placeholder can be handed to any API that
 * takes a slot and drawn inside the caller's BoxScope.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.ContentSlot

class ReceiptPlaceholderSpec : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        ReceiptPlaceholder()
    }
}
