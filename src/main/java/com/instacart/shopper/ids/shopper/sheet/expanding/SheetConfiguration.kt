/*
 * Content for a sheet: a required title, with the subtitle and icon left out by default.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import com.instacart.design.compose.atoms.text.RichTextSpec

internal data class SheetConfiguration(
    val title: RichTextSpec,
    val subtitle: RichTextSpec? = null,
    val icon: IconSpec? = null,
)
