/*
 * Wraps one icon slot; batch cards list these as tag previews.
 */
package com.instacart.shopper.batch.card

import com.instacart.design.compose.atoms.IconSlot

data class BatchTagPreview(
    val icon: IconSlot
)
