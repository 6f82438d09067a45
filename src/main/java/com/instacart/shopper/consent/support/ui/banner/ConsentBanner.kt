package com.instacart.shopper.consent.support.ui.banner

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes

/**
 * Only text resources are held here; unlike the sheet spec, this type has no title field.
 */
data class ConsentBanner(
    val description: SpannedRichTextRes,
    val configure: ResourceText,
    val reject: ResourceText,
    val accept: ResourceText,
) {
    // The banner has no title, so it is always printed as null.
    override fun toString(): String =
        "ConsentBanner(title=null, description=$description, configure=$configure, reject=$reject, accept=$accept)"
}
