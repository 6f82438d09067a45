/*
 * Groups three text parts of delivery meta info, and each part may be null independently.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.composite_text.spanned.SpannedRichText

data class MetaInfoSpec(
    val society: SpannedRichText?,
    val code: ResourceTextWithFormatArgs?,
    val lastLine: ResourceTextWithFormatArgs?
)
