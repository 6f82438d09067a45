/*
 * Holds everything CalloutBanner draws. Each field defaults to null, and any null field is simply
 * left out of the banner.
 */
package com.instacart.shopper.compliance.common.ui.composable

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

data class CalloutBannerSpec(
    val leadingImage: ContentSlot? = null,
    val title: RichTextSpec? = null,
    val subtitle: RichTextSpec? = null,
    val backgroundColor: ColorSpec? = null
)
