package com.instacart.shopper.find.staging.area

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

/**
 * The back arrow of the find-staging-area top bar; a tap goes back.
 */
@Composable
internal fun TrailingTitleNavigationIcon() {
    IconButton(IconButtonSpec.up(), IconButtonConfig.IconOnly)
}
