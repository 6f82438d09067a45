/*
 * Maps raw detail strings and a click callback to a loaded FindAreaState, with the button click
 * wrapped in NextClickAction.
 */
package com.instacart.shopper.find.area

import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.shopper.image.NetworkImage
import javax.inject.Inject

/**
 * Builds the loaded screen from the screen details: title, image, description and the button that
 * moves on.
 */
class FindAreaTransformer @Inject constructor() {

  /**
   * The image is set even when its url is null, leaving NetworkImage and its placeholder to handle
   * that. A null description becomes empty text, so the scaffold still emits a details item.
   */
  fun transform(
    title: String,
    image: String?,
    description: String?,
    buttonTitle: String,
    onButtonClick: (FindAreaEvent) -> Unit,
  ): FindAreaState = FindAreaState(
    isLoading = false,
    title = ValueText(title),
    image = NetworkImage(url = image, null, placeholder = ItemPlaceholderSpec()),
    details = ValueText(description.orEmpty()),
    button = ButtonSpec(
      text = ValueText(buttonTitle),
      onClick = NextClickAction(onButtonClick),
      type = ButtonType.Primary,
    ),
  )
}
