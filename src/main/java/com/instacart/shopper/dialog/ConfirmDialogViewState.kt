package com.instacart.shopper.dialog

import com.instacart.design.atoms.ResourceText
import com.instacart.design.atoms.Text

/**
 * The resource strings for a confirmation dialog
 */
data class ConfirmDialogViewState(
    val title: ResourceText,
    val subtitle: Text? = null,
    val confirmCopy: ResourceText,
    val cancelCopy: Text? = null
)
