package com.instacart.design.compose.molecules.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig

/**
 * Every call throws NullPointerException before drawing anything. Neither modifier nor config is
 * ever read.
 */
@Composable
public fun CartButton(
    modifier: Modifier = Modifier,
    config: IconButtonConfig = IconButtonConfig.Primary,
) {
    // No cart button spec is ever supplied, so this always fails on the missing spec.
    throw NullPointerException("spec")
}
