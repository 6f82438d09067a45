/*
 * Describes an address row with call and message actions as plain values and click callbacks, for
 * a compose layer to render.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.PluralsText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.shopper.composite_text.spanned.SpannedRichText

/**
 * messagesSpec may be null, so the row can show no counter badge. canCall and isMessageEnabled are
 * kept apart from their click lambdas, which must always be supplied.
 */
data class AddressActionSpec(
    val leadingIconSlot: IconSlot,
    val addressLine1: SpannedRichText,
    val addressLine2: SpannedRichText,
    val addressClick: () -> Unit,

    val canCall: Boolean,
    val callClick: () -> Unit,
    val callContentDescription: ResourceTextWithFormatArgs,

    val isMessageEnabled: Boolean,
    val messageContentDescription: PluralsText,
    val messagesSpec: BadgeSpec.Counter?,
    val messageClick: () -> Unit
)
