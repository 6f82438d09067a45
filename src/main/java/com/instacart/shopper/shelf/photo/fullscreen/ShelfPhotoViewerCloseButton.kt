/*
 * Holds a composable lambda that draws the design system's close icon as an icon-only button. It
 * is kept as a value so it can be passed wherever a composable slot is expected.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import androidx.compose.runtime.Composable

import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec

internal val shelfPhotoViewerCloseButton = @Composable {
    IconButton(
        spec = IconButtonSpec.close(),
        config = IconButtonConfig.IconOnly,
    )
}
