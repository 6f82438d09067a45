/*
 * Shows a medium-size retailer avatar for a row when its spec carries one.
 */
package com.instacart.design.compose.molecules.rows.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.images.RetailerAvatar
import com.instacart.design.compose.atoms.images.RetailerAvatarSize
import com.instacart.design.compose.molecules.rows.specs.RowRetailerAvatarSpec

@Composable
internal fun RowRetailerAvatar(
  option: RowRetailerAvatarSpec,
  modifier: Modifier,
) {
  // A null avatarSpec emits nothing, so the passed modifier has no effect in that case.
  option.avatarSpec?.let { avatarSpec ->
    RetailerAvatar(
      spec = avatarSpec,
      size = RetailerAvatarSize.Medium,
      modifier = modifier
    )
  }
}
