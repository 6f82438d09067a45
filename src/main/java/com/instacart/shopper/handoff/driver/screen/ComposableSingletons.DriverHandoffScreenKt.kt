package com.instacart.shopper.handoff.driver.screen

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

// Icon-only close button shared by the driver handoff screen.
internal val lambda1905289947: @Composable () -> Unit = {
    IconButton(IconButtonSpec.close(), IconButtonConfig.IconOnly)
}
