/*
 * Wraps the resource text shown with the transfer animation.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs

data class TransferAnimationSpec(
    val text: ResourceTextWithFormatArgs,
)
