/*
 * Status label data: an icon, a color in two forms, label text and optional trailing text.
 */
package com.instacart.shopper.picking.utils

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons

internal data class StatusLabel(
    val icon: Icons,
    val color: Int,
    val colorSpec: ColorSpec,
    val label: String,
    val trailingText: String?
)
