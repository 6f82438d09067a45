/*
 * Holds what the find-area screen shows. The defaults describe a loading screen with nothing else
 * set, and FindAreaTransformer builds the loaded form.
 */
package com.instacart.shopper.find.area

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class FindAreaState(
  val isLoading: Boolean = true,
  val errorContentSpec: ErrorContentSpec? = null,

  val title: TextSpec? = null,
  val image: NetworkImage? = null,
  val details: TextSpec? = null,
  val button: ButtonSpec? = null
)
