/*
 * Draws a letter badge by picking the drawable for the given IdentifierIcons entry and forcing it
 * to the requested IconSize. The optional TextSpec becomes its accessibility label.
 */
package com.instacart.design.shopper.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.shopper.R

@Composable
fun IdentifierIcon(
  id: IdentifierIcons,
  size: IconSize,
  spec: TextSpec? = null,
  modifier: Modifier = Modifier
) {
  // The when has no else branch, so adding an entry to IdentifierIcons stops compilation here
  // until it gets a drawable.
  val iconRes = when (id) {
    IdentifierIcons.A -> R.drawable.cp_id_a
    IdentifierIcons.B -> R.drawable.cp_id_b
    IdentifierIcons.C -> R.drawable.cp_id_c
    IdentifierIcons.D -> R.drawable.cp_id_d
    IdentifierIcons.E -> R.drawable.cp_id_e
    IdentifierIcons.F -> R.drawable.cp_id_f
    IdentifierIcons.G -> R.drawable.cp_id_g
    IdentifierIcons.H -> R.drawable.cp_id_h
    IdentifierIcons.J -> R.drawable.cp_id_j
    IdentifierIcons.K -> R.drawable.cp_id_k
  }
  val painter = painterResource(iconRes)
  // Without a spec the description is null, and accessibility services then treat the image as
  // decorative.
  val contentDescription = spec?.stringValue()
  // requiredSize overrides the parent's constraints, and ContentScale.Fit keeps the drawable's
  // aspect ratio inside that box.
  Image(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier.requiredSize(size.value()),
    contentScale = ContentScale.Fit
  )
}
