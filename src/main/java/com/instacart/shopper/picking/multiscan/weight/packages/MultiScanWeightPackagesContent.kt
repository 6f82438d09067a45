/*
 * Screen state for the weight packages screen: an optional title, subtitle, picked info and
 * buttons, plus one action row per package. Every field has an empty default, so the default
 * instance shows nothing.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.molecules.rows.specs.ActionRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class MultiScanWeightPackagesContent(
    val title: AttributedTextSpec? = null,
    val subTitle: AttributedTextSpec? = null,
    val pickedInfo: PickedInfoComponentSpec? = null,
    val packages: List<ActionRowSpec> = emptyList(),
    val addPackageButton: ButtonSpec? = null,
    val footerButton: ButtonSpec? = null,
)
